/*
 * Holds one row of stock dated by ASAT_DATE. It carries STK_QTY and STK_VALUE, the retail list and
 * net amounts, and classification columns for the item (CAT, STKATTR, brand, supplier), the store
 * (STORECAT, STORETYPE, WH, ZONE) and the shop (SHOP_CAT, SHOP_ID). As in the other beans of this
 * package, there is no @Entity annotation, only @Column names on private fields behind plain
 * getters and setters. No accessor validates, converts or derives anything, so each field holds
 * exactly what was last set, or null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Declares no equals or hashCode, so two rows with the same REC_KEY are still distinct objects in
 * sets and maps.
 */
public class Storeasat implements Serializable {

    /**
     * Held fixed at 1; changing a field's type makes copies serialized before the change fail to
     * read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal, so match keys with compareTo: equals treats 12 and 12.00 as
     * different because their scales differ.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * STATUS_FLG, SHOP_STATUS_FLG and STORE_STATUS_FLG are three separate boxed flags; setting one
     * leaves the others untouched.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * TIMESTAMP keeps the time of day. A row stamped 14:30 therefore compares after midnight of
     * the same day, so matching by calendar day needs both sides truncated first.
     */
    @Column(name = "ASAT_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date asatDate;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * CAT1_ID to CAT8_ID are 16 characters each and independent of the SHOP_CAT and STORECAT sets
     * below.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    /**
     * The four REF_FLG columns are boxed Characters and are null until set.
     */
    @Column(name = "REF_FLG1")
    private Character refFlg1;
    @Column(name = "REF_FLG2")
    private Character refFlg2;
    @Column(name = "REF_FLG3")
    private Character refFlg3;
    @Column(name = "REF_FLG4")
    private Character refFlg4;
    /**
     * RETAIL_LIST_VALUE and RETAIL_NET_AMT are stored as given. Neither is derived from STK_QTY or
     * STK_VALUE, nor from the other.
     */
    @Column(name = "RETAIL_LIST_VALUE")
    private BigDecimal retailListValue;
    @Column(name = "RETAIL_NET_AMT")
    private BigDecimal retailNetAmt;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    /**
     * The SHOP_CAT columns give no length, so the default of 255 applies, while the STORECAT
     * columns are capped at 32.
     */
    @Column(name = "SHOP_CAT1_ID")
    private String shopCat1Id;
    @Column(name = "SHOP_CAT2_ID")
    private String shopCat2Id;
    @Column(name = "SHOP_CAT3_ID")
    private String shopCat3Id;
    @Column(name = "SHOP_CAT4_ID")
    private String shopCat4Id;
    @Column(name = "SHOP_CAT5_ID")
    private String shopCat5Id;
    @Column(name = "SHOP_CAT6_ID")
    private String shopCat6Id;
    @Column(name = "SHOP_CAT7_ID")
    private String shopCat7Id;
    @Column(name = "SHOP_CAT8_ID")
    private String shopCat8Id;
    /**
     * SHOP_ID is mapped at 64 characters, wider than STORE_ID's 32.
     */
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOP_STATUS_FLG")
    private Character shopStatusFlg;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * SKU_ID allows 128 characters, the widest column in this class.
     */
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "SOURCE")
    private Character source;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STK_QTY and STK_VALUE are set independently; the class never computes one from the other.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;
    /**
     * Each STKATTR column has a matching _ID column, both 16 characters. Nothing keeps a name and
     * its id in step, so set them together.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * STORE_STATUS_FLG and STORE_TYPE are boxed Characters; unboxing either when unset throws
     * NullPointerException.
     */
    @Column(name = "STORE_STATUS_FLG")
    private Character storeStatusFlg;
    @Column(name = "STORE_TYPE")
    private Character storeType;
    /**
     * STORECAT1_ID to STORECAT8_ID are eight independent 32-character levels.
     */
    @Column(name = "STORECAT1_ID", length = 32)
    private String storecat1Id;
    @Column(name = "STORECAT2_ID", length = 32)
    private String storecat2Id;
    @Column(name = "STORECAT3_ID", length = 32)
    private String storecat3Id;
    @Column(name = "STORECAT4_ID", length = 32)
    private String storecat4Id;
    @Column(name = "STORECAT5_ID", length = 32)
    private String storecat5Id;
    @Column(name = "STORECAT6_ID", length = 32)
    private String storecat6Id;
    @Column(name = "STORECAT7_ID", length = 32)
    private String storecat7Id;
    @Column(name = "STORECAT8_ID", length = 32)
    private String storecat8Id;
    /**
     * STORETYPE_ID is a 32-character String, separate from the single-character STORE_TYPE above
     * and from TYPE below.
     */
    @Column(name = "STORETYPE_ID", length = 32)
    private String storetypeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    /**
     * TYPE is its own 32-character column and is not tied to STORE_TYPE or STORETYPE_ID.
     */
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VALAREA_ID", length = 32)
    private String valareaId;
    /**
     * WH_ID and ZONE_ID are stored separately; nothing here checks that a zone belongs to the
     * warehouse.
     */
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    public Storeasat() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * Returns the field's own Date object. Mutating it changes this row's ASAT_DATE without going
     * through the setter.
     */
    public Date getAsatDate() {
        return asatDate;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later edits to the argument show up in
     * this row.
     */
    public void setAsatDate(Date asatDate) {
        this.asatDate = asatDate;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public Character getRefFlg1() {
        return refFlg1;
    }

    public void setRefFlg1(Character refFlg1) {
        this.refFlg1 = refFlg1;
    }

    public Character getRefFlg2() {
        return refFlg2;
    }

    public void setRefFlg2(Character refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public Character getRefFlg3() {
        return refFlg3;
    }

    public void setRefFlg3(Character refFlg3) {
        this.refFlg3 = refFlg3;
    }

    public Character getRefFlg4() {
        return refFlg4;
    }

    public void setRefFlg4(Character refFlg4) {
        this.refFlg4 = refFlg4;
    }

    public BigDecimal getRetailListValue() {
        return retailListValue;
    }

    public void setRetailListValue(BigDecimal retailListValue) {
        this.retailListValue = retailListValue;
    }

    public BigDecimal getRetailNetAmt() {
        return retailNetAmt;
    }

    public void setRetailNetAmt(BigDecimal retailNetAmt) {
        this.retailNetAmt = retailNetAmt;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public String getShopCat1Id() {
        return shopCat1Id;
    }

    public void setShopCat1Id(String shopCat1Id) {
        this.shopCat1Id = shopCat1Id;
    }

    public String getShopCat2Id() {
        return shopCat2Id;
    }

    public void setShopCat2Id(String shopCat2Id) {
        this.shopCat2Id = shopCat2Id;
    }

    public String getShopCat3Id() {
        return shopCat3Id;
    }

    public void setShopCat3Id(String shopCat3Id) {
        this.shopCat3Id = shopCat3Id;
    }

    public String getShopCat4Id() {
        return shopCat4Id;
    }

    public void setShopCat4Id(String shopCat4Id) {
        this.shopCat4Id = shopCat4Id;
    }

    public String getShopCat5Id() {
        return shopCat5Id;
    }

    public void setShopCat5Id(String shopCat5Id) {
        this.shopCat5Id = shopCat5Id;
    }

    public String getShopCat6Id() {
        return shopCat6Id;
    }

    public void setShopCat6Id(String shopCat6Id) {
        this.shopCat6Id = shopCat6Id;
    }

    public String getShopCat7Id() {
        return shopCat7Id;
    }

    public void setShopCat7Id(String shopCat7Id) {
        this.shopCat7Id = shopCat7Id;
    }

    public String getShopCat8Id() {
        return shopCat8Id;
    }

    public void setShopCat8Id(String shopCat8Id) {
        this.shopCat8Id = shopCat8Id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Character getShopStatusFlg() {
        return shopStatusFlg;
    }

    public void setShopStatusFlg(Character shopStatusFlg) {
        this.shopStatusFlg = shopStatusFlg;
    }

    /**
     * A null SITE_NUM unboxed to int throws NullPointerException.
     */
    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Character getSource() {
        return source;
    }

    public void setSource(Character source) {
        this.source = source;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * Returns null when STK_QTY was never set, so check for null before arithmetic such as
     * multiply.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getStkValue() {
        return stkValue;
    }

    public void setStkValue(BigDecimal stkValue) {
        this.stkValue = stkValue;
    }

    /**
     * STKATTR1 and STKATTR1_ID are read and written through separate accessor pairs.
     */
    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Character getStoreStatusFlg() {
        return storeStatusFlg;
    }

    public void setStoreStatusFlg(Character storeStatusFlg) {
        this.storeStatusFlg = storeStatusFlg;
    }

    /**
     * Returns the one-character STORE_TYPE, not the String held by getStoretypeId or getType.
     */
    public Character getStoreType() {
        return storeType;
    }

    public void setStoreType(Character storeType) {
        this.storeType = storeType;
    }

    public String getStorecat1Id() {
        return storecat1Id;
    }

    public void setStorecat1Id(String storecat1Id) {
        this.storecat1Id = storecat1Id;
    }

    public String getStorecat2Id() {
        return storecat2Id;
    }

    public void setStorecat2Id(String storecat2Id) {
        this.storecat2Id = storecat2Id;
    }

    public String getStorecat3Id() {
        return storecat3Id;
    }

    public void setStorecat3Id(String storecat3Id) {
        this.storecat3Id = storecat3Id;
    }

    public String getStorecat4Id() {
        return storecat4Id;
    }

    public void setStorecat4Id(String storecat4Id) {
        this.storecat4Id = storecat4Id;
    }

    public String getStorecat5Id() {
        return storecat5Id;
    }

    public void setStorecat5Id(String storecat5Id) {
        this.storecat5Id = storecat5Id;
    }

    public String getStorecat6Id() {
        return storecat6Id;
    }

    public void setStorecat6Id(String storecat6Id) {
        this.storecat6Id = storecat6Id;
    }

    public String getStorecat7Id() {
        return storecat7Id;
    }

    public void setStorecat7Id(String storecat7Id) {
        this.storecat7Id = storecat7Id;
    }

    public String getStorecat8Id() {
        return storecat8Id;
    }

    public void setStorecat8Id(String storecat8Id) {
        this.storecat8Id = storecat8Id;
    }

    public String getStoretypeId() {
        return storetypeId;
    }

    public void setStoretypeId(String storetypeId) {
        this.storetypeId = storetypeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    /**
     * Returns the TYPE column as stored, up to 32 characters or null.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Stores ZONE_ID unchanged, like every setter in this class, with no trimming or length check.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}

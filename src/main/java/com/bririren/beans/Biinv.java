/*
 * Carries one row of a wide set of columns, mostly grouping codes plus BigDecimal quantity and
 * value amounts, as a plain serializable bean. Setters store their arguments as given and getters
 * return them, so no amount is derived from another here; any relation between the stored amounts
 * is left to whatever fills the bean. Every field is a reference type and starts null, so callers
 * summing amounts must handle null before calling add. It has no REC_KEY field and no @Entity or
 * @Table annotation.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Biinv implements Serializable {

    /**
     * Fixed version stamp. Older serialized copies still read after fields are added, with the new
     * fields null, but not after a field's type changes.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * CAT1_ID to CAT8_ID are eight separate fields rather than an array, so code that walks the
     * levels must call each getter by name. The same holds for STORECAT1_ID to STORECAT8_ID.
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
     * Flags are Character so a NULL column maps to null. Unboxing a null flag into a char throws
     * NullPointerException.
     */
    @Column(name = "COMPUTE_TOTAL_FLG")
    private Character computeTotalFlg;
    /**
     * BigDecimal amounts with no precision or scale set keep whatever scale they were given.
     * Because BigDecimal.equals also compares scale, 2.5 and 2.50 differ under equals but match
     * under compareTo.
     */
    @Column(name = "CR_QTY")
    private BigDecimal crQty;
    @Column(name = "CR_VALUE")
    private BigDecimal crValue;
    @Column(name = "DR_QTY")
    private BigDecimal drQty;
    @Column(name = "DR_VALUE")
    private BigDecimal drValue;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * No length is given, so JPA's default of 255 applies in schema generation, unlike the
     * explicit lengths on the other String columns.
     */
    @Column(name = "PSEG_ID")
    private String psegId;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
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
    @Column(name = "STORETYPE_ID", length = 32)
    private String storetypeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * DOC_DATE is kept as a mutable java.util.Date, and getDocDate returns this same object, so
     * changing the returned Date changes the bean.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * Integer may be null when the column is NULL.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * These field names start with one lowercase letter and then a capital. The JavaBeans property
     * behind getCStkQty is therefore named CStkQty, not cStkQty, because java.beans.Introspector
     * leaves a name unchanged when its first two letters are capitals. Tools that bind by property
     * name must use that spelling.
     */
    @Column(name = "C_STK_QTY")
    private BigDecimal cStkQty;
    @Column(name = "C_STK_VALUE")
    private BigDecimal cStkValue;
    @Column(name = "O_STK_QTY")
    private BigDecimal oStkQty;
    @Column(name = "O_STK_VALUE")
    private BigDecimal oStkValue;

    public Biinv() {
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

    public Character getComputeTotalFlg() {
        return computeTotalFlg;
    }

    public void setComputeTotalFlg(Character computeTotalFlg) {
        this.computeTotalFlg = computeTotalFlg;
    }

    /**
     * Returns null when no value was set. BigDecimal.add(null) throws NullPointerException, so
     * callers summing amounts must check first.
     */
    public BigDecimal getCrQty() {
        return crQty;
    }

    public void setCrQty(BigDecimal crQty) {
        this.crQty = crQty;
    }

    public BigDecimal getCrValue() {
        return crValue;
    }

    public void setCrValue(BigDecimal crValue) {
        this.crValue = crValue;
    }

    public BigDecimal getDrQty() {
        return drQty;
    }

    public void setDrQty(BigDecimal drQty) {
        this.drQty = drQty;
    }

    public BigDecimal getDrValue() {
        return drValue;
    }

    public void setDrValue(BigDecimal drValue) {
        this.drValue = drValue;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPsegId() {
        return psegId;
    }

    public void setPsegId(String psegId) {
        this.psegId = psegId;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date reference without copying, so later changes to that Date show
     * through this bean.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    /**
     * Bean tools see this getter as property CStkQty, so a lookup for property cStkQty finds no
     * getter.
     */
    public BigDecimal getCStkQty() {
        return cStkQty;
    }

    public void setCStkQty(BigDecimal cStkQty) {
        this.cStkQty = cStkQty;
    }

    public BigDecimal getCStkValue() {
        return cStkValue;
    }

    public void setCStkValue(BigDecimal cStkValue) {
        this.cStkValue = cStkValue;
    }

    /**
     * Seen by bean tools as property OStkQty, following the same capitalisation rule as CStkQty.
     */
    public BigDecimal getOStkQty() {
        return oStkQty;
    }

    public void setOStkQty(BigDecimal oStkQty) {
        this.oStkQty = oStkQty;
    }

    public BigDecimal getOStkValue() {
        return oStkValue;
    }

    /**
     * Like the other setters, stores the amount without rounding or changing its scale, so a value
     * set with scale 4 comes back with scale 4.
     */
    public void setOStkValue(BigDecimal oStkValue) {
        this.oStkValue = oStkValue;
    }
}

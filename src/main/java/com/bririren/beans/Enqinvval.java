/*
 * Holds one row of the columns named in its @Column annotations as a flat bean, with private
 * fields behind getters and setters that store and return values unchanged. It shares the REC_KEY,
 * ORG_ID, LOC_ID, DOC_ID, DOC_DATE, STATUS_FLG, CAT and several STK columns with Enqinvcrn. It
 * adds AMOUNT, COST_TYPE, the OPEN_* and TRN_OPEN_VALUE values, the SHOP_* columns, SOURCE,
 * VALAREA_ID and STK_RETAIL_NET_PRICE. No method computes or checks anything, so related
 * quantities and values are never kept in step. Every field starts null after the no-argument
 * constructor.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqinvval implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable across changes to the field list; any
     * missing field comes back null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps both the date and the time of day. The getter and setter pass the same
     * mutable Date object in and out without copying it.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * AMOUNT is a BigDecimal, so compare it with compareTo rather than equals. For example, 5.0
     * and 5.00 compare as 0 but differ under equals.
     */
    @Column(name = "AMOUNT")
    private BigDecimal amount;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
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
     * COST_TYPE is a single nullable Character. Compare it with equals, or unbox it only after a
     * null check.
     */
    @Column(name = "COST_TYPE")
    private Character costType;
    /**
     * OPEN_STK_QTY and OPEN_VALUE are stored side by side with no per-unit figure. Anyone dividing
     * value by quantity has to handle a zero or null quantity. They also need a MathContext or
     * scale, since BigDecimal.divide throws ArithmeticException for non-terminating results; 10
     * divided by 3 is one case.
     */
    @Column(name = "OPEN_STK_QTY")
    private BigDecimal openStkQty;
    @Column(name = "OPEN_VALUE")
    private BigDecimal openValue;
    /**
     * SHOP_CAT1_ID to SHOP_CAT8_ID declare no length, so JPA's default length of 255 applies to
     * them. The CAT1_ID to CAT8_ID columns above are declared at 16.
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
     * SHOP_ID allows 64 characters, while STORE_ID allows 32. The setters do not check either
     * limit.
     */
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * SOURCE is a nullable one-character column, handled like COST_TYPE and STATUS_FLG.
     */
    @Column(name = "SOURCE")
    private Character source;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Here STKATTR1 and STKATTR2 appear only in plain form, while attributes 3 to 5 have both
     * plain and _ID columns. Enqinvcrn maps the _ID forms of 1 to 5 and the plain forms of only 1
     * and 2.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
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
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * VALAREA_ID is a length-32 string column mapped only in this bean, not in Enqinvcrn.
     */
    @Column(name = "VALAREA_ID", length = 32)
    private String valareaId;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * TRN_OPEN_VALUE is held separately from OPEN_VALUE, and nothing converts or copies one into
     * the other. Each keeps whatever value its own setter last received.
     */
    @Column(name = "TRN_OPEN_VALUE")
    private BigDecimal trnOpenValue;
    /**
     * STK_RETAIL_NET_PRICE is stored as set. Nothing multiplies it by OPEN_STK_QTY or compares it
     * with OPEN_VALUE.
     */
    @Column(name = "STK_RETAIL_NET_PRICE")
    private BigDecimal stkRetailNetPrice;

    /**
     * No-argument constructor that leaves every property null, so a mapper can create an instance
     * reflectively and then apply the setters.
     */
    public Enqinvval() {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date itself, so mutating the result also changes this bean's DOC_DATE.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object are seen
     * here too.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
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

    public Character getCostType() {
        return costType;
    }

    public void setCostType(Character costType) {
        this.costType = costType;
    }

    public BigDecimal getOpenStkQty() {
        return openStkQty;
    }

    public void setOpenStkQty(BigDecimal openStkQty) {
        this.openStkQty = openStkQty;
    }

    public BigDecimal getOpenValue() {
        return openValue;
    }

    public void setOpenValue(BigDecimal openValue) {
        this.openValue = openValue;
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

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getTrnOpenValue() {
        return trnOpenValue;
    }

    /**
     * Accepts null or any BigDecimal of any scale, and the value is kept exactly as given.
     */
    public void setTrnOpenValue(BigDecimal trnOpenValue) {
        this.trnOpenValue = trnOpenValue;
    }

    public BigDecimal getStkRetailNetPrice() {
        return stkRetailNetPrice;
    }

    /**
     * Stores the price as given, and it has no effect on AMOUNT, OPEN_VALUE or TRN_OPEN_VALUE.
     */
    public void setStkRetailNetPrice(BigDecimal stkRetailNetPrice) {
        this.stkRetailNetPrice = stkRetailNetPrice;
    }
}

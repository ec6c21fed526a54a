/*
 * Holds one summary row: a key and orgId, a line key, a brand and eight category slots, model, SKU
 * and stock ids with five stkattr slots, cust3plId and supp3plId, three wh ids, and a quantity
 * with units. Unlike TrnWhbintrnFromDoc, it has no locId, docId, statusFlg or lineType. Values
 * pass through plain getters and setters with no checks and no derived fields. No @Entity, @Table
 * or @Id annotation appears, so the @Column names and lengths are metadata only.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Equality is object identity because equals and hashCode are not overridden. Grouping rows by
 * brand or category therefore needs an explicit key, not the bean itself.
 */
public class TrnWhbintrnFromWhSummary implements Serializable {

    /**
     * This stays at 1L across field changes, so fields absent from an older stream deserialize as
     * null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, while lineRecKey is a BigInteger. Comparing them needs a conversion
     * such as toBigInteger, and BigDecimal.equals also checks scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * cat1Id to cat8Id are eight separate fields, not a list. Code that walks them must call each
     * getter by name, and any slot may be null.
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
     * cust3plId and supp3plId are independent fields of length 32. Either or both may be null, and
     * no relation between them is kept here.
     */
    @Column(name = "CUST3PL_ID", length = 32)
    private String cust3plId;
    /**
     * lineRecKey is the only BigInteger key in this class. It is not tied to recKey.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * skuId allows 128 characters while stkId allows 32. Neither is derived from the other, and
     * both are stored as given.
     */
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * The five stkattr fields are set independently. A null in one slot does not affect the
     * others.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "SUPP3PL_ID", length = 32)
    private String supp3plId;
    /**
     * trnQty compares by scale under equals, so 5.0 and 5.00 differ. compareTo returns 0 for them.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * whId, whbinId and whownerId are three independent ids. Nothing here ensures that whbinId
     * belongs to whId.
     */
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "WHBIN_ID", length = 32)
    private String whbinId;
    @Column(name = "WHOWNER_ID", length = 32)
    private String whownerId;

    /**
     * Every field starts null, including trnQty, so code summing quantities must skip or replace
     * nulls before calling add.
     */
    public TrnWhbintrnFromWhSummary() {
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

    public String getCust3plId() {
        return cust3plId;
    }

    public void setCust3plId(String cust3plId) {
        this.cust3plId = cust3plId;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getSupp3plId() {
        return supp3plId;
    }

    public void setSupp3plId(String supp3plId) {
        this.supp3plId = supp3plId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhbinId() {
        return whbinId;
    }

    public void setWhbinId(String whbinId) {
        this.whbinId = whbinId;
    }

    public String getWhownerId() {
        return whownerId;
    }

    /**
     * Like the other setters, this stores null or any length of string without a check.
     */
    public void setWhownerId(String whownerId) {
        this.whownerId = whownerId;
    }
}

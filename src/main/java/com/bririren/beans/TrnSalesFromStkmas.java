/*
 * Holds one row of column values in serializable form, with private fields each tagged by a column
 * name and exposed through getter and setter pairs. It computes nothing and validates nothing, so
 * data enters only through the setters and leaves unchanged through the getters. The constructor
 * leaves every field null, instances share no state, and the setters may be called in any order.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Relies on Object identity for equality because it declares no equals or hashCode, so two beans
 * copied from the same row compare unequal.
 */
public class TrnSalesFromStkmas implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across rebuilds. If a field is
     * added later, older streams deserialize with that field left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal key that may be null, while lineRecKey below is a BigInteger, so code matching
     * the two must convert one side first.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * statusFlg, headDiscFlg, lineType, source and vipDiscFlg are single Character values that may
     * be null. Reading them into a primitive char without a null check throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * cat1Id through cat8Id are eight independent columns, each declared with length 16. Filling
     * cat3Id does not require cat1Id or cat2Id to be set.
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
    @Column(name = "HEAD_DISC_FLG")
    private Character headDiscFlg;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Kept separately from netPrice. Setting netPrice to 9.90 leaves retailNetPrice unchanged, and
     * the class never relates the two.
     */
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "SOURCE")
    private Character source;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Declares no length, so schema tools would size it at the JPA default of 255, whereas orgId
     * is given 8. The setter accepts any length in either case.
     */
    @Column(name = "STKMASSUPP_ORG_ID")
    private String stkmassuppOrgId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    /**
     * The field and its accessors are named type and map to column TYPE with length 32. It is a
     * plain String with no fixed set of values.
     */
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;

    /**
     * Leaves every field null. A caller reading trnQty from a fresh instance gets null, not zero.
     */
    public TrnSalesFromStkmas() {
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

    public Character getHeadDiscFlg() {
        return headDiscFlg;
    }

    public void setHeadDiscFlg(Character headDiscFlg) {
        this.headDiscFlg = headDiscFlg;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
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

    public String getStkmassuppOrgId() {
        return stkmassuppOrgId;
    }

    public void setStkmassuppOrgId(String stkmassuppOrgId) {
        this.stkmassuppOrgId = stkmassuppOrgId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    /**
     * Returns the stored BigDecimal, whose scale is preserved, so a quantity set as 2.000 comes
     * back as 2.000 and is not equal, under equals, to 2.
     */
    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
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

    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    /**
     * The final setter, and like the others it accepts null, which clears vipDiscFlg.
     */
    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }
}

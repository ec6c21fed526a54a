/*
 * Holds one row of a report dated by ASAT, built around thirteen numbered AGE_QTY columns, each
 * matched by an AGE_VAL column with the same number. Beside them sit OPEN_QTY and OPEN_VALUE, item
 * classification columns, and the last DO and GR reference ids. Like the other beans in this
 * package, it has no @Entity annotation and carries only @Column names, private fields and plain
 * accessors. It also has no REC_KEY column, unlike Stkvalsum and Storeasat. Nothing is computed or
 * checked: the class never totals the buckets or ties them to OPEN_QTY, and every field is null
 * until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * No equals or hashCode is declared, so instances compare by identity only.
 */
public class Storeageenq implements Serializable {

    /**
     * Held fixed at 1; a renamed field reads back as null from copies serialized before the
     * rename.
     */
    private static final long serialVersionUID = 1L;
    /**
     * ORG_ID is capped at 8 characters in the mapping, which is narrower than every other id
     * column here.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * STATUS_FLG, ATTR_FLG, RPT_TYPE and STK_TYPE are single boxed Characters; unboxing one that
     * is unset throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * ABC_TYPE is a 32-character String, not a single Character like the flag columns.
     */
    @Column(name = "ABC_TYPE", length = 32)
    private String abcType;
    /**
     * The AGE_QTY fields are declared in text order 1, 10, 11, 12, 13, 2 through 9, so source
     * order is not bucket order. Bucket 2 is the sixth field, so code that walks these columns
     * should go by the numeric suffix.
     */
    @Column(name = "AGE_QTY1")
    private BigDecimal ageQty1;
    @Column(name = "AGE_QTY10")
    private BigDecimal ageQty10;
    @Column(name = "AGE_QTY11")
    private BigDecimal ageQty11;
    @Column(name = "AGE_QTY12")
    private BigDecimal ageQty12;
    @Column(name = "AGE_QTY13")
    private BigDecimal ageQty13;
    @Column(name = "AGE_QTY2")
    private BigDecimal ageQty2;
    @Column(name = "AGE_QTY3")
    private BigDecimal ageQty3;
    @Column(name = "AGE_QTY4")
    private BigDecimal ageQty4;
    @Column(name = "AGE_QTY5")
    private BigDecimal ageQty5;
    @Column(name = "AGE_QTY6")
    private BigDecimal ageQty6;
    @Column(name = "AGE_QTY7")
    private BigDecimal ageQty7;
    @Column(name = "AGE_QTY8")
    private BigDecimal ageQty8;
    @Column(name = "AGE_QTY9")
    private BigDecimal ageQty9;
    /**
     * AGE_VAL fields use the same text order. Pair them with the AGE_QTY fields by suffix,
     * AGE_QTY7 with AGE_VAL7; nothing here keeps a pair's quantity and value consistent.
     */
    @Column(name = "AGE_VAL1")
    private BigDecimal ageVal1;
    @Column(name = "AGE_VAL10")
    private BigDecimal ageVal10;
    @Column(name = "AGE_VAL11")
    private BigDecimal ageVal11;
    @Column(name = "AGE_VAL12")
    private BigDecimal ageVal12;
    @Column(name = "AGE_VAL13")
    private BigDecimal ageVal13;
    @Column(name = "AGE_VAL2")
    private BigDecimal ageVal2;
    @Column(name = "AGE_VAL3")
    private BigDecimal ageVal3;
    @Column(name = "AGE_VAL4")
    private BigDecimal ageVal4;
    @Column(name = "AGE_VAL5")
    private BigDecimal ageVal5;
    @Column(name = "AGE_VAL6")
    private BigDecimal ageVal6;
    @Column(name = "AGE_VAL7")
    private BigDecimal ageVal7;
    @Column(name = "AGE_VAL8")
    private BigDecimal ageVal8;
    @Column(name = "AGE_VAL9")
    private BigDecimal ageVal9;
    /**
     * ATTR_FLG is stored as given; no shown code reads it to choose which other columns apply.
     */
    @Column(name = "ATTR_FLG")
    private Character attrFlg;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * CAT1_ID to CAT8_ID are eight independent 16-character levels that are set one by one.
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
     * The four LAST_ columns give no length, so the annotation default of 255 applies, though the
     * id columns elsewhere are capped at 16 or 32.
     */
    @Column(name = "LAST_DO_CURR_ID")
    private String lastDoCurrId;
    @Column(name = "LAST_DO_CUST_ID")
    private String lastDoCustId;
    @Column(name = "LAST_GR_CURR_ID")
    private String lastGrCurrId;
    @Column(name = "LAST_GR_SUPP_ID")
    private String lastGrSuppId;
    /**
     * MODEL and SKU_ID are the widest columns here at 128 characters.
     */
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * OPEN_QTY and OPEN_VALUE are stored as given. The class never checks them against the sum of
     * the AGE_QTY or AGE_VAL buckets.
     */
    @Column(name = "OPEN_QTY")
    private BigDecimal openQty;
    @Column(name = "OPEN_VALUE")
    private BigDecimal openValue;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "SEG_ID", length = 32)
    private String segId;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    /**
     * STK_ID and STORE_ID are 32-character Strings; the setters do not trim them or check their
     * width.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * SUPP_ID is 16 characters while SUPPLIERCAT_ID is 32; they are separate columns set
     * separately.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ASAT")
    private Date asat;
    /**
     * SITE_NUM is a boxed Integer and is null, not 0, when unset.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public Storeageenq() {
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

    public String getAbcType() {
        return abcType;
    }

    public void setAbcType(String abcType) {
        this.abcType = abcType;
    }

    /**
     * Returns null for an unset bucket. Summing buckets with add therefore needs a null check or a
     * BigDecimal.ZERO default.
     */
    public BigDecimal getAgeQty1() {
        return ageQty1;
    }

    public void setAgeQty1(BigDecimal ageQty1) {
        this.ageQty1 = ageQty1;
    }

    public BigDecimal getAgeQty10() {
        return ageQty10;
    }

    public void setAgeQty10(BigDecimal ageQty10) {
        this.ageQty10 = ageQty10;
    }

    public BigDecimal getAgeQty11() {
        return ageQty11;
    }

    public void setAgeQty11(BigDecimal ageQty11) {
        this.ageQty11 = ageQty11;
    }

    public BigDecimal getAgeQty12() {
        return ageQty12;
    }

    public void setAgeQty12(BigDecimal ageQty12) {
        this.ageQty12 = ageQty12;
    }

    public BigDecimal getAgeQty13() {
        return ageQty13;
    }

    public void setAgeQty13(BigDecimal ageQty13) {
        this.ageQty13 = ageQty13;
    }

    public BigDecimal getAgeQty2() {
        return ageQty2;
    }

    public void setAgeQty2(BigDecimal ageQty2) {
        this.ageQty2 = ageQty2;
    }

    public BigDecimal getAgeQty3() {
        return ageQty3;
    }

    public void setAgeQty3(BigDecimal ageQty3) {
        this.ageQty3 = ageQty3;
    }

    public BigDecimal getAgeQty4() {
        return ageQty4;
    }

    public void setAgeQty4(BigDecimal ageQty4) {
        this.ageQty4 = ageQty4;
    }

    public BigDecimal getAgeQty5() {
        return ageQty5;
    }

    public void setAgeQty5(BigDecimal ageQty5) {
        this.ageQty5 = ageQty5;
    }

    public BigDecimal getAgeQty6() {
        return ageQty6;
    }

    public void setAgeQty6(BigDecimal ageQty6) {
        this.ageQty6 = ageQty6;
    }

    public BigDecimal getAgeQty7() {
        return ageQty7;
    }

    public void setAgeQty7(BigDecimal ageQty7) {
        this.ageQty7 = ageQty7;
    }

    public BigDecimal getAgeQty8() {
        return ageQty8;
    }

    public void setAgeQty8(BigDecimal ageQty8) {
        this.ageQty8 = ageQty8;
    }

    public BigDecimal getAgeQty9() {
        return ageQty9;
    }

    public void setAgeQty9(BigDecimal ageQty9) {
        this.ageQty9 = ageQty9;
    }

    public BigDecimal getAgeVal1() {
        return ageVal1;
    }

    public void setAgeVal1(BigDecimal ageVal1) {
        this.ageVal1 = ageVal1;
    }

    public BigDecimal getAgeVal10() {
        return ageVal10;
    }

    public void setAgeVal10(BigDecimal ageVal10) {
        this.ageVal10 = ageVal10;
    }

    public BigDecimal getAgeVal11() {
        return ageVal11;
    }

    public void setAgeVal11(BigDecimal ageVal11) {
        this.ageVal11 = ageVal11;
    }

    public BigDecimal getAgeVal12() {
        return ageVal12;
    }

    public void setAgeVal12(BigDecimal ageVal12) {
        this.ageVal12 = ageVal12;
    }

    public BigDecimal getAgeVal13() {
        return ageVal13;
    }

    public void setAgeVal13(BigDecimal ageVal13) {
        this.ageVal13 = ageVal13;
    }

    public BigDecimal getAgeVal2() {
        return ageVal2;
    }

    public void setAgeVal2(BigDecimal ageVal2) {
        this.ageVal2 = ageVal2;
    }

    public BigDecimal getAgeVal3() {
        return ageVal3;
    }

    public void setAgeVal3(BigDecimal ageVal3) {
        this.ageVal3 = ageVal3;
    }

    public BigDecimal getAgeVal4() {
        return ageVal4;
    }

    public void setAgeVal4(BigDecimal ageVal4) {
        this.ageVal4 = ageVal4;
    }

    public BigDecimal getAgeVal5() {
        return ageVal5;
    }

    public void setAgeVal5(BigDecimal ageVal5) {
        this.ageVal5 = ageVal5;
    }

    public BigDecimal getAgeVal6() {
        return ageVal6;
    }

    public void setAgeVal6(BigDecimal ageVal6) {
        this.ageVal6 = ageVal6;
    }

    public BigDecimal getAgeVal7() {
        return ageVal7;
    }

    public void setAgeVal7(BigDecimal ageVal7) {
        this.ageVal7 = ageVal7;
    }

    public BigDecimal getAgeVal8() {
        return ageVal8;
    }

    public void setAgeVal8(BigDecimal ageVal8) {
        this.ageVal8 = ageVal8;
    }

    public BigDecimal getAgeVal9() {
        return ageVal9;
    }

    public void setAgeVal9(BigDecimal ageVal9) {
        this.ageVal9 = ageVal9;
    }

    public Character getAttrFlg() {
        return attrFlg;
    }

    public void setAttrFlg(Character attrFlg) {
        this.attrFlg = attrFlg;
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

    public String getLastDoCurrId() {
        return lastDoCurrId;
    }

    public void setLastDoCurrId(String lastDoCurrId) {
        this.lastDoCurrId = lastDoCurrId;
    }

    public String getLastDoCustId() {
        return lastDoCustId;
    }

    public void setLastDoCustId(String lastDoCustId) {
        this.lastDoCustId = lastDoCustId;
    }

    public String getLastGrCurrId() {
        return lastGrCurrId;
    }

    public void setLastGrCurrId(String lastGrCurrId) {
        this.lastGrCurrId = lastGrCurrId;
    }

    public String getLastGrSuppId() {
        return lastGrSuppId;
    }

    public void setLastGrSuppId(String lastGrSuppId) {
        this.lastGrSuppId = lastGrSuppId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigDecimal getOpenQty() {
        return openQty;
    }

    public void setOpenQty(BigDecimal openQty) {
        this.openQty = openQty;
    }

    public BigDecimal getOpenValue() {
        return openValue;
    }

    public void setOpenValue(BigDecimal openValue) {
        this.openValue = openValue;
    }

    /**
     * Returns the boxed flag; a switch on it unboxes and throws NullPointerException when it is
     * null.
     */
    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public String getSegId() {
        return segId;
    }

    public void setSegId(String segId) {
        this.segId = segId;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    /**
     * Returns the Date held in the field, not a copy. Calling setTime on the result changes this
     * row's ASAT as well.
     */
    public Date getAsat() {
        return asat;
    }

    /**
     * Stores the caller's Date reference, so later changes to that object show up here. Pass new
     * Date(d.getTime()) to keep the two independent.
     */
    public void setAsat(Date asat) {
        this.asat = asat;
    }

    /**
     * Unboxing the result to int throws NullPointerException when SITE_NUM is unset.
     */
    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }
}

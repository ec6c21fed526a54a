/*
 * Holds one row of twenty-nine columns as a serializable JavaBean: a BigDecimal key, text ids,
 * eight cat ids, five single-character codes, two dates and an Integer. All accessors only read or
 * write their own field, so nothing is derived, validated or kept consistent between fields. A new
 * instance has every field null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class MrpmasShortage implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Compare recKey with compareTo, because BigDecimal.equals treats 3 and 3.0 as different
     * through their scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * The five Character fields, statusFlg, altFlg, qtyType, source and stkType, are wrappers.
     * Each may be null, and unboxing a null one to char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ALT_FLG")
    private Character altFlg;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * cat1Id to cat8Id are separate fields with separate accessors, each declared with length 16.
     * There is no array or indexed method, so code that goes through all of them must call each
     * getter by name.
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
     * TIMESTAMP keeps the time of day, so comparing dueDate values orders them by instant rather
     * than by calendar day alone.
     */
    @Column(name = "DUE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;
    /**
     * PO_CATEGORY and PR_CATEGORY are free text with a declared length of 256 each, and this class
     * neither parses nor compares them.
     */
    @Column(name = "PO_CATEGORY", length = 256)
    private String poCategory;
    @Column(name = "PR_CATEGORY", length = 256)
    private String prCategory;
    @Column(name = "QTY_TYPE")
    private Character qtyType;
    /**
     * siteNum is an Integer, not an int, so it starts null, and unboxing it in arithmetic throws
     * NullPointerException until a value is set.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "SOURCE")
    private Character source;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * NAME is declared up to 512 characters, and setName stores longer strings without cutting
     * them.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PUR_DATE")
    private Date purDate;

    public MrpmasShortage() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getAltFlg() {
        return altFlg;
    }

    /**
     * Any Character is accepted, null included, and the allowed values of altFlg are not checked
     * here.
     */
    public void setAltFlg(Character altFlg) {
        this.altFlg = altFlg;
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

    public Date getDueDate() {
        return dueDate;
    }

    /**
     * Stores the caller's Date object itself, so changing that object afterwards, or the one
     * getDueDate returns, changes this bean's dueDate.
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getPoCategory() {
        return poCategory;
    }

    public void setPoCategory(String poCategory) {
        this.poCategory = poCategory;
    }

    public String getPrCategory() {
        return prCategory;
    }

    public void setPrCategory(String prCategory) {
        this.prCategory = prCategory;
    }

    public Character getQtyType() {
        return qtyType;
    }

    public void setQtyType(Character qtyType) {
        this.qtyType = qtyType;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    /**
     * Accepts any Integer, so zero, negative values and null all pass through unchanged.
     */
    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getPurDate() {
        return purDate;
    }

    /**
     * Like every other setter here, this changes only purDate and leaves dueDate and all other
     * fields as they were.
     */
    public void setPurDate(Date purDate) {
        this.purDate = purDate;
    }
}

/*
 * Holds one row of price data as a plain serializable bean. The row has a record key, organisation
 * and location, document number, date and status, then brand, eight category levels, SKU and stock
 * identifiers with two attribute pairs, a unit and user id, an as-at date, and four groups of five
 * price fields. Values go in only through the no-argument constructor and the setters, and come
 * out only through the getters. No method computes, validates or links one field to another. The
 * class has no @Entity or @Table annotation, so JPA does not manage it as an entity by itself; the
 * @Column names record which result column each field corresponds to.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Equality and hashing are inherited from Object, so two instances holding identical column values
 * are still unequal and count as distinct keys in sets and maps.
 */
public class Enqskupriceasat implements Serializable {

    /**
     * Fixed at 1, so Java serialization accepts streams written before fields were added or
     * removed and leaves missing fields null. A field whose type changed still fails on read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal keeps any numeric key value at full precision. Compare keys with compareTo,
     * because equals also compares scale and treats 1 and 1.0 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * This length and the others below only describe column size for schema generation. No setter
     * checks them, so a nine-character orgId is held in memory unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP maps both the date and the time of day, not the date alone.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A Character wrapper, so a null column arrives as null, and unboxing it into a char without a
     * check throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * The eight category levels are independent nullable strings. Nothing here requires a lower
     * level to be filled when a higher one is.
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
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Each stock attribute comes as a value field and an id field. The two are set separately and
     * nothing keeps them in step.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * The getter returns this Date object itself, so a caller that mutates it changes the bean as
     * well.
     */
    @Column(name = "ASAT_DATE")
    private Date asatDate;
    /**
     * This field starts the first of four price groups: plain, retail, sku and sku retail. Each
     * group has DiscChr, DiscNum, ListPrice, MinPrice and NetPrice fields. No field is derived
     * from another, so netPrice does not follow a later change to listPrice or discNum.
     */
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * This is the only DiscChr field with an explicit length (32). The other three declare none,
     * so schema generation falls back to the JPA default of 255.
     */
    @Column(name = "RETAIL_DISC_CHR", length = 32)
    private String retailDiscChr;
    @Column(name = "RETAIL_DISC_NUM")
    private BigDecimal retailDiscNum;
    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;
    @Column(name = "RETAIL_MIN_PRICE")
    private BigDecimal retailMinPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    /**
     * Fields match columns only through these name strings. Renaming a Java field leaves its
     * column unchanged, while editing a name string changes which column fills it.
     */
    @Column(name = "SKU_DISC_CHR")
    private String skuDiscChr;
    @Column(name = "SKU_DISC_NUM")
    private BigDecimal skuDiscNum;
    @Column(name = "SKU_LIST_PRICE")
    private BigDecimal skuListPrice;
    @Column(name = "SKU_MIN_PRICE")
    private BigDecimal skuMinPrice;
    @Column(name = "SKU_NET_PRICE")
    private BigDecimal skuNetPrice;
    @Column(name = "SKU_RETAIL_DISC_CHR")
    private String skuRetailDiscChr;
    @Column(name = "SKU_RETAIL_DISC_NUM")
    private BigDecimal skuRetailDiscNum;
    @Column(name = "SKU_RETAIL_LIST_PRICE")
    private BigDecimal skuRetailListPrice;
    @Column(name = "SKU_RETAIL_MIN_PRICE")
    private BigDecimal skuRetailMinPrice;
    @Column(name = "SKU_RETAIL_NET_PRICE")
    private BigDecimal skuRetailNetPrice;

    /**
     * This is the only constructor, and it leaves every field null. Each getter therefore returns
     * null until its setter has run.
     */
    public Enqskupriceasat() {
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
     * Returns the stored Date rather than a copy, so changes the caller makes to it show up in
     * this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object, so later changes the caller makes to that object also change
     * this field.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Accepts null, which is how a missing status is represented.
     */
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

    public Date getAsatDate() {
        return asatDate;
    }

    public void setAsatDate(Date asatDate) {
        this.asatDate = asatDate;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    /**
     * Like every price getter here, this returns whatever was last set, including null. Callers
     * doing arithmetic must check for null first.
     */
    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getRetailDiscChr() {
        return retailDiscChr;
    }

    public void setRetailDiscChr(String retailDiscChr) {
        this.retailDiscChr = retailDiscChr;
    }

    public BigDecimal getRetailDiscNum() {
        return retailDiscNum;
    }

    public void setRetailDiscNum(BigDecimal retailDiscNum) {
        this.retailDiscNum = retailDiscNum;
    }

    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public BigDecimal getRetailMinPrice() {
        return retailMinPrice;
    }

    public void setRetailMinPrice(BigDecimal retailMinPrice) {
        this.retailMinPrice = retailMinPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public String getSkuDiscChr() {
        return skuDiscChr;
    }

    public void setSkuDiscChr(String skuDiscChr) {
        this.skuDiscChr = skuDiscChr;
    }

    public BigDecimal getSkuDiscNum() {
        return skuDiscNum;
    }

    public void setSkuDiscNum(BigDecimal skuDiscNum) {
        this.skuDiscNum = skuDiscNum;
    }

    public BigDecimal getSkuListPrice() {
        return skuListPrice;
    }

    public void setSkuListPrice(BigDecimal skuListPrice) {
        this.skuListPrice = skuListPrice;
    }

    public BigDecimal getSkuMinPrice() {
        return skuMinPrice;
    }

    public void setSkuMinPrice(BigDecimal skuMinPrice) {
        this.skuMinPrice = skuMinPrice;
    }

    public BigDecimal getSkuNetPrice() {
        return skuNetPrice;
    }

    public void setSkuNetPrice(BigDecimal skuNetPrice) {
        this.skuNetPrice = skuNetPrice;
    }

    public String getSkuRetailDiscChr() {
        return skuRetailDiscChr;
    }

    public void setSkuRetailDiscChr(String skuRetailDiscChr) {
        this.skuRetailDiscChr = skuRetailDiscChr;
    }

    public BigDecimal getSkuRetailDiscNum() {
        return skuRetailDiscNum;
    }

    public void setSkuRetailDiscNum(BigDecimal skuRetailDiscNum) {
        this.skuRetailDiscNum = skuRetailDiscNum;
    }

    public BigDecimal getSkuRetailListPrice() {
        return skuRetailListPrice;
    }

    public void setSkuRetailListPrice(BigDecimal skuRetailListPrice) {
        this.skuRetailListPrice = skuRetailListPrice;
    }

    public BigDecimal getSkuRetailMinPrice() {
        return skuRetailMinPrice;
    }

    public void setSkuRetailMinPrice(BigDecimal skuRetailMinPrice) {
        this.skuRetailMinPrice = skuRetailMinPrice;
    }

    public BigDecimal getSkuRetailNetPrice() {
        return skuRetailNetPrice;
    }

    /**
     * Like every setter in this class, this stores the value as given, with no null, sign or range
     * check. A negative or zero price is therefore kept as is.
     */
    public void setSkuRetailNetPrice(BigDecimal skuRetailNetPrice) {
        this.skuRetailNetPrice = skuRetailNetPrice;
    }
}

/*
 * Holds one set of values under the column names ORG_ID through BULK_FLG as a plain serializable
 * bean. Every field starts null, changes only through its own setter, and is handed back unchanged
 * by its getter. Nothing in the class validates, converts or links one field to another, so
 * setting one price or flag never fills in any other. The class declares no @Entity or @Id, so it
 * is not a JPA entity by itself, and its @Column names and lengths matter only to code that reads
 * those annotations.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * Default serialization writes every non-static field below, since there is no writeObject or
 * readObject. String, Character and BigDecimal are all serializable themselves.
 */
public class StkmasGinput implements Serializable {

    /**
     * This value is fixed at 1L, so the runtime never derives a version from the field layout. If
     * it were changed, instances serialized under the old value would fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * The Character wrapper is used rather than char, so an unset flag stays null instead of
     * holding the char zero value. Callers must check for null before unboxing, or they get a
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BOOK_ID", length = 32)
    private String bookId;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * CAT1_ID to CAT8_ID are eight separate 16-character Strings. The class imposes no order or
     * dependency among them, so any subset may be set, for example CAT3_ID without CAT1_ID.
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
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * DISC_CHR is a String of up to 32 characters, kept beside the numeric DISC_NUM. The class
     * does nothing to keep the two consistent.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    /**
     * The numeric columns use BigDecimal with no precision or scale declared, so whatever scale
     * the caller sets is kept. Compare them with compareTo, because equals treats 1.0 and 1.00 as
     * different.
     */
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "HS_ID", length = 32)
    private String hsId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * LINE_TYPE is a nullable Character like the other single-character columns, and no allowed
     * values are enforced here.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * NAME allows 512 characters, the longest String column in this class.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * The RETAIL_* fields mirror DISC_CHR, DISC_NUM, LIST_PRICE and NET_PRICE as separate storage.
     * Setting one of them leaves its non-retail counterpart untouched.
     */
    @Column(name = "RETAIL_DISC_CHR", length = 32)
    private String retailDiscChr;
    @Column(name = "RETAIL_DISC_NUM")
    private BigDecimal retailDiscNum;
    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Each STKATTRn_FLG / STKATTRn_ID pair, for n from 1 to 5, is stored independently. A flag can
     * be set without its id, and an id without its flag.
     */
    @Column(name = "STKATTR1_FLG")
    private Character stkattr1Flg;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_FLG")
    private Character stkattr2Flg;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3_FLG")
    private Character stkattr3Flg;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_FLG")
    private Character stkattr4Flg;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_FLG")
    private Character stkattr5Flg;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "SUOM_ID", length = 32)
    private String suomId;
    /**
     * UNIT_WEIGHT_UOM allows 256 characters, while UOM_ID and SUOM_ID allow 16 and 32. The code
     * draws no link between the three.
     */
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "BULK_FLG")
    private Character bulkFlg;

    /**
     * The explicit public no-argument constructor lets frameworks create the bean reflectively and
     * then fill it through setters. It leaves every field null.
     */
    public StkmasGinput() {
    }

    /**
     * Getters return the stored reference itself. String, Character and BigDecimal are immutable,
     * so a caller cannot change this bean through a value it gets back.
     */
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

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    /**
     * This returns null until setListPrice has been called, so arithmetic on the result needs a
     * null check first.
     */
    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * NET_PRICE is not computed from LIST_PRICE, DISC_NUM or DISC_CHR. It holds only what the
     * caller last set.
     */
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

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    /**
     * STK_ID has length 32 here, as it does in Stkmascust, Stkmassupp and Stktakelocks. This class
     * does not reference those classes itself.
     */
    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getStkattr1Flg() {
        return stkattr1Flg;
    }

    public void setStkattr1Flg(Character stkattr1Flg) {
        this.stkattr1Flg = stkattr1Flg;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public Character getStkattr2Flg() {
        return stkattr2Flg;
    }

    public void setStkattr2Flg(Character stkattr2Flg) {
        this.stkattr2Flg = stkattr2Flg;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public Character getStkattr3Flg() {
        return stkattr3Flg;
    }

    public void setStkattr3Flg(Character stkattr3Flg) {
        this.stkattr3Flg = stkattr3Flg;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public Character getStkattr4Flg() {
        return stkattr4Flg;
    }

    public void setStkattr4Flg(Character stkattr4Flg) {
        this.stkattr4Flg = stkattr4Flg;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public Character getStkattr5Flg() {
        return stkattr5Flg;
    }

    public void setStkattr5Flg(Character stkattr5Flg) {
        this.stkattr5Flg = stkattr5Flg;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getSuomId() {
        return suomId;
    }

    public void setSuomId(String suomId) {
        this.suomId = suomId;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Character getBulkFlg() {
        return bulkFlg;
    }

    /**
     * Like every setter in the class, this accepts null and overwrites the previous value without
     * any check.
     */
    public void setBulkFlg(Character bulkFlg) {
        this.bulkFlg = bulkFlg;
    }
}

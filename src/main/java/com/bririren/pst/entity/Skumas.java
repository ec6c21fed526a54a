/*
 * Holds one record's worth of column values as a plain mutable Java bean that other code fills and
 * reads through getters and setters. Each field carries a javax.persistence @Column annotation
 * giving its column name and, for text fields, a maximum length. The class does no work on the
 * values. It does not derive prices, check lengths or link dates, so whatever a caller sets is
 * exactly what a later getter returns. Every field starts null, and only the key can be set
 * through a constructor.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * Every field type used here (BigDecimal, String, Character, Date) is itself Serializable, so
 * default Java serialization can write out a whole instance. No equals or hashCode is overridden,
 * so two instances with the same values still compare unequal under equals.
 */
public class Skumas implements Serializable {

    /**
     * The key column is declared as BigDecimal with no precision or scale in its annotation. It is
     * the only field the one-argument constructor sets.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Kept as a String of up to 64 characters rather than a Date, so nothing in this class parses
     * or compares it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * Character rather than char lets the field hold null when no value is set. It has no length
     * attribute, unlike the String columns.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * The stkattr fields come in pairs, an id and a value, each limited to 16 characters. Pairs 1
     * and 2 are declared here and pairs 3 to 5 further down, after the audit fields.
     */
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * Eight parallel category id slots of 16 characters each. Nothing here enforces that cat2Id is
     * set only when cat1Id is.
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
     * The list, discount, net and minimum price fields are stored independently. Setting listPrice
     * or discNum does not change netPrice, so a caller that changes one must set the others
     * itself.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * The discount is kept both as text (discChr, up to 32 characters) and as a number (discNum).
     * This class never reads either one to produce the other.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    /**
     * These fields repeat the four-price group above under RETAIL_ column names and follow the
     * same rule: nothing is computed between them.
     */
    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;
    @Column(name = "RETAIL_DISC_CHR", length = 32)
    private String retailDiscChr;
    @Column(name = "RETAIL_DISC_NUM")
    private BigDecimal retailDiscNum;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "RETAIL_MIN_PRICE")
    private BigDecimal retailMinPrice;
    /**
     * The ref fields hold four free text slots of up to 512 characters, followed by four Date
     * slots and four Character slots.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF_DATE1")
    private Date refDate1;
    @Column(name = "REF_DATE2")
    private Date refDate2;
    @Column(name = "REF_DATE3")
    private Date refDate3;
    @Column(name = "REF_DATE4")
    private Date refDate4;
    @Column(name = "REF_FLG1")
    private Character refFlg1;
    @Column(name = "REF_FLG2")
    private Character refFlg2;
    @Column(name = "REF_FLG3")
    private Character refFlg3;
    @Column(name = "REF_FLG4")
    private Character refFlg4;
    /**
     * At 2000 characters this is the longest length declared in the class.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "ATTACH")
    private Character attach;
    /**
     * The create and last-update fields hold a date and a user id each. No code here sets them
     * automatically or checks that lastupdate falls after createDate.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * These fields continue the stkattr pairs 1 and 2 above with the same 16-character length.
     * Their place in the declaration order has no effect on the accessors.
     */
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "BAR_CODE1", length = 32)
    private String barCode1;
    @Column(name = "BAR_CODE2", length = 32)
    private String barCode2;
    @Column(name = "URL_ADDR", length = 128)
    private String urlAddr;
    /**
     * The cost, pack quantity, weight and volume fields are all BigDecimal with no precision or
     * scale declared, so they keep whatever scale the caller supplies.
     */
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    @Column(name = "PACK_QTY")
    private BigDecimal packQty;
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "GROSS_WEIGHT")
    private BigDecimal grossWeight;
    /**
     * The field and its accessors use the spelling volumn, matching the column name. Renaming the
     * getter or setter changes the bean property name that reflection-based tools see.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    /**
     * unitWeightUom allows 256 characters, which is much longer than the 16 allowed for uomId.
     */
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;

    /**
     * Leaves every field null, including recKey, so a caller has to set the key before relying on
     * it.
     */
    public Skumas() {
    }

    /**
     * Sets only the key. All other fields stay null until their setters are called.
     */
    public Skumas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return this.recKey;
    }

    /**
     * No null check is made, so passing null clears the key.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * The value is stored exactly as given, and its length is not checked against the 64 declared
     * in the annotation.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Character getLineType() {
        return this.lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNameLang() {
        return this.nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getUomId() {
        return this.uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    /**
     * This getter may return null. Assigning the result to a primitive char unboxes it and throws
     * a NullPointerException when the field is unset.
     */
    public Character getStatusFlg() {
        return this.statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkId() {
        return this.stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1Id() {
        return this.stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr1() {
        return this.stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2Id() {
        return this.stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr2() {
        return this.stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getBrandId() {
        return this.brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return this.cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return this.cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return this.cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return this.cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return this.cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return this.cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return this.cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return this.cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    /**
     * BigDecimal.equals also compares scale, so 10.5 and 10.50 are not equal by equals. Use
     * compareTo when comparing prices read from this bean.
     */
    public BigDecimal getListPrice() {
        return this.listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getDiscChr() {
        return this.discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return this.discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getNetPrice() {
        return this.netPrice;
    }

    /**
     * This setter stores the given value only. It is not checked against minPrice or recomputed
     * from listPrice and the discount.
     */
    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getMinPrice() {
        return this.minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getRetailListPrice() {
        return this.retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public String getRetailDiscChr() {
        return this.retailDiscChr;
    }

    public void setRetailDiscChr(String retailDiscChr) {
        this.retailDiscChr = retailDiscChr;
    }

    public BigDecimal getRetailDiscNum() {
        return this.retailDiscNum;
    }

    public void setRetailDiscNum(BigDecimal retailDiscNum) {
        this.retailDiscNum = retailDiscNum;
    }

    public BigDecimal getRetailNetPrice() {
        return this.retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigDecimal getRetailMinPrice() {
        return this.retailMinPrice;
    }

    public void setRetailMinPrice(BigDecimal retailMinPrice) {
        this.retailMinPrice = retailMinPrice;
    }

    public String getRef1() {
        return this.ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return this.ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return this.ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return this.ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    /**
     * The getter returns the stored Date object itself and not a copy. Calling setTime on the
     * result therefore changes the value this bean holds.
     */
    public Date getRefDate1() {
        return this.refDate1;
    }

    /**
     * The setter keeps the caller's Date reference, so later changes the caller makes to that
     * object also show up here.
     */
    public void setRefDate1(Date refDate1) {
        this.refDate1 = refDate1;
    }

    public Date getRefDate2() {
        return this.refDate2;
    }

    public void setRefDate2(Date refDate2) {
        this.refDate2 = refDate2;
    }

    public Date getRefDate3() {
        return this.refDate3;
    }

    public void setRefDate3(Date refDate3) {
        this.refDate3 = refDate3;
    }

    public Date getRefDate4() {
        return this.refDate4;
    }

    public void setRefDate4(Date refDate4) {
        this.refDate4 = refDate4;
    }

    public Character getRefFlg1() {
        return this.refFlg1;
    }

    public void setRefFlg1(Character refFlg1) {
        this.refFlg1 = refFlg1;
    }

    public Character getRefFlg2() {
        return this.refFlg2;
    }

    public void setRefFlg2(Character refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public Character getRefFlg3() {
        return this.refFlg3;
    }

    public void setRefFlg3(Character refFlg3) {
        this.refFlg3 = refFlg3;
    }

    public Character getRefFlg4() {
        return this.refFlg4;
    }

    public void setRefFlg4(Character refFlg4) {
        this.refFlg4 = refFlg4;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getAttach() {
        return this.attach;
    }

    public void setAttach(Character attach) {
        this.attach = attach;
    }

    /**
     * This returns the same mutable Date object that was set, as the ref date getters do.
     */
    public Date getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return this.createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return this.lastupdate;
    }

    /**
     * No ordering against createDate is enforced, so any Date, or null, is accepted.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return this.lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getStkattr3Id() {
        return this.stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr3() {
        return this.stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4Id() {
        return this.stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr4() {
        return this.stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5Id() {
        return this.stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkattr5() {
        return this.stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getBarCode1() {
        return this.barCode1;
    }

    /**
     * The 32-character limit in the annotation is not applied here. A longer string is kept as it
     * is in the object.
     */
    public void setBarCode1(String barCode1) {
        this.barCode1 = barCode1;
    }

    public String getBarCode2() {
        return this.barCode2;
    }

    public void setBarCode2(String barCode2) {
        this.barCode2 = barCode2;
    }

    public String getUrlAddr() {
        return this.urlAddr;
    }

    public void setUrlAddr(String urlAddr) {
        this.urlAddr = urlAddr;
    }

    /**
     * This getter reads the field without the this prefix. The result is the same as for the
     * accessors above.
     */
    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public BigDecimal getPackQty() {
        return packQty;
    }

    public void setPackQty(BigDecimal packQty) {
        this.packQty = packQty;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public BigDecimal getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(BigDecimal grossWeight) {
        this.grossWeight = grossWeight;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    /**
     * The setter accepts any BigDecimal, including negative values and null.
     */
    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    /**
     * This is the last setter, and like every setter above it only assigns the field. It has no
     * side effects on other fields.
     */
    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }
}

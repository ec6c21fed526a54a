/*
 * Holds the column values of one row as private fields, each tied by its @Column annotation to a
 * named column and reached only through a getter and setter that read or assign it unchanged. No
 * method derives, validates or converts a value, so every field starts null and keeps whatever the
 * last setter call or the persistence mapping wrote. Keys come in two numeric types: BigDecimal
 * for recKey and lineNo, and BigInteger for mainRecKey, masRecKey and oriRecKey, so code that
 * matches one against another has to convert first. The class implements Serializable, so a filled
 * instance can also travel through Java serialization as a plain value holder.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Gcontractmat implements Serializable {

    /**
     * Declared explicitly so deserialization matches on this number instead of one computed from
     * the field list; with it fixed, a stream written before a field was added still reads, and
     * the new field comes back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal equality counts scale, so new BigDecimal("5").equals(new BigDecimal("5.0")) is
     * false while compareTo returns 0; look rows up by recKey with compareTo, not equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * BigInteger, unlike recKey; to compare, convert recKey with toBigInteger(), which drops any
     * fraction so that 42.7 and 42 both give 42, or wrap this value in new BigDecimal(mainRecKey).
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * Sorting lines by lineNo through compareTo gives numeric order 1, 2, 10, whereas sorting
     * their toString() forms would give 1, 10, 2.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * The length values on these annotations are metadata for the persistence layer; the setters
     * take strings of any length, and nothing in this class trims or rejects them.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LINE_MAT_COST")
    private BigDecimal lineMatCost;

    /**
     * Boxed, so it is null until set; unboxing a null lineType into a char throws
     * NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * Quantities and amounts stay BigDecimal end to end; no rounding or scale is applied here, so
     * a value set as 2.50 is returned as 2.50 with scale 2.
     */
    @Column(name = "MAT_QTY")
    private BigDecimal matQty;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "OPT_ID", length = 32)
    private String optId;

    /**
     * A third BigInteger key on the row, set and read independently of mainRecKey and masRecKey;
     * nothing here links the three.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "PUR_ACC_ID", length = 32)
    private String purAccId;

    @Column(name = "PUR_ACC_NAME", length = 256)
    private String purAccName;

    @Column(name = "PUR_CURR_ID", length = 32)
    private String purCurrId;

    /**
     * When filling this from a double, BigDecimal.valueOf(0.1) gives 0.1, while new
     * BigDecimal(0.1) keeps the binary expansion 0.1000000000000000055511151231257827...; the
     * setter stores whichever it is given.
     */
    @Column(name = "PUR_CURR_RATE")
    private BigDecimal purCurrRate;

    /**
     * Kept beside purDiscNum as a separate String; setting one never updates the other, so a
     * caller that changes a discount must set both.
     */
    @Column(name = "PUR_DISC_CHR", length = 256)
    private String purDiscChr;

    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;

    /**
     * Stored independently of purPrice; no method here computes a net price from price, discount
     * or rate.
     */
    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;

    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * Each of the five stkattr slots has three parallel fields (the value, its Id and its Name),
     * each with its own setter; nothing keeps the three fields of a slot consistent.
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

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;

    @Column(name = "STKATTR1_NAME", length = 256)
    private String stkattr1Name;

    @Column(name = "STKATTR2_NAME", length = 256)
    private String stkattr2Name;

    @Column(name = "STKATTR3_NAME", length = 256)
    private String stkattr3Name;

    /**
     * No length is given here, so the annotation default of 255 applies, while stkattr1Name to
     * stkattr3Name declare 256.
     */
    @Column(name = "STKATTR4_NAME")
    private String stkattr4Name;

    @Column(name = "STKATTR5_NAME")
    private String stkattr5Name;

    /**
     * Leaves every field null; JPA-style mapping and other reflective tools create instances
     * through this constructor and then fill them with setters.
     */
    public Gcontractmat() {
    }

    /**
     * Sets only recKey; all other fields stay null until their setters run.
     */
    public Gcontractmat(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getLineMatCost() {
        return lineMatCost;
    }

    public void setLineMatCost(BigDecimal lineMatCost) {
        this.lineMatCost = lineMatCost;
    }

    public Character getLineType() {
        return lineType;
    }

    /**
     * Accepts null, which clears the value; no character range is checked.
     */
    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getMatQty() {
        return matQty;
    }

    public void setMatQty(BigDecimal matQty) {
        this.matQty = matQty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getPurAccName() {
        return purAccName;
    }

    public void setPurAccName(String purAccName) {
        this.purAccName = purAccName;
    }

    public String getPurCurrId() {
        return purCurrId;
    }

    public void setPurCurrId(String purCurrId) {
        this.purCurrId = purCurrId;
    }

    public BigDecimal getPurCurrRate() {
        return purCurrRate;
    }

    public void setPurCurrRate(BigDecimal purCurrRate) {
        this.purCurrRate = purCurrRate;
    }

    public String getPurDiscChr() {
        return purDiscChr;
    }

    public void setPurDiscChr(String purDiscChr) {
        this.purDiscChr = purDiscChr;
    }

    public BigDecimal getPurDiscNum() {
        return purDiscNum;
    }

    public void setPurDiscNum(BigDecimal purDiscNum) {
        this.purDiscNum = purDiscNum;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getStkattr1Name() {
        return stkattr1Name;
    }

    public void setStkattr1Name(String stkattr1Name) {
        this.stkattr1Name = stkattr1Name;
    }

    public String getStkattr2Name() {
        return stkattr2Name;
    }

    public void setStkattr2Name(String stkattr2Name) {
        this.stkattr2Name = stkattr2Name;
    }

    public String getStkattr3Name() {
        return stkattr3Name;
    }

    public void setStkattr3Name(String stkattr3Name) {
        this.stkattr3Name = stkattr3Name;
    }

    public String getStkattr4Name() {
        return stkattr4Name;
    }

    public void setStkattr4Name(String stkattr4Name) {
        this.stkattr4Name = stkattr4Name;
    }

    public String getStkattr5Name() {
        return stkattr5Name;
    }

    public void setStkattr5Name(String stkattr5Name) {
        this.stkattr5Name = stkattr5Name;
    }
}

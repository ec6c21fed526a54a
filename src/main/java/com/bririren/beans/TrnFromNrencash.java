/*
 * Holds one record's values as a plain mutable bean: each field has a getter that returns it as
 * stored and a setter that replaces it, with no checks, conversion or derived values. The @Column
 * annotations pair each field with a column name and, for strings, a declared length, and the two
 * dates are marked TIMESTAMP so that time of day is part of the mapped value. Every field starts
 * null after the no-argument constructor, and no call order is required. Nothing relates one field
 * to another, so amounts, rates and keys agree only if the code that fills the bean makes them
 * agree.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Serializable with no equals or hashCode override, so two instances holding the same recKey still
 * compare unequal and count as separate entries in a HashSet or as HashMap keys.
 */
public class TrnFromNrencash implements Serializable {

    /**
     * Fixed at 1, so Java serialization does not reject a stream written before fields were added
     * or removed; a field absent from the stream is left null on read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal while the other keys are BigInteger, so comparing it with one of them
     * needs a conversion such as new BigDecimal(lineRecKey); BigDecimal.equals also weighs scale,
     * so 1 and 1.0 are unequal while compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * LINE_REC_KEY, MAIN_REC_KEY, MAS_REC_KEY and DTL_REC_KEY are held independently; no code here
     * compares them or keeps them consistent with each other.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "DTL_REC_KEY")
    private BigInteger dtlRecKey;
    /**
     * lineNo is a BigDecimal rather than an int, so a value with a fractional part or a large
     * precision is kept unchanged instead of being truncated.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * TIMESTAMP makes the time of day part of the mapped value, unlike TemporalType.DATE, which
     * would keep only the day.
     */
    @Column(name = "ITEM_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date itemDate;
    /**
     * The declared lengths are metadata only: the setters accept strings of any length, so a
     * 20-character accId stays in the bean as given, because nothing in this class trims or
     * rejects it.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * currDr, currCr, dr and cr are separate values, and the bean never applies currRate to them,
     * so setting currDr leaves dr as it was.
     */
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    /**
     * currOpenAmt and openAmt are also set independently and are not recomputed when the amounts
     * above change.
     */
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    /**
     * REMARK declares 2000 characters, the widest text column in this bean.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "REF_ID", length = 32)
    private String refId;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    /**
     * REF1 to REF4 share a declared length of 512 and are otherwise unrelated slots.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * srcRecKey is a BigInteger while recKey is a BigDecimal, so matching one bean's srcRecKey
     * against another's recKey needs a conversion before comparing.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "BASELINE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date baselineDate;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;
    /**
     * currAmt, homeAmt and the two bank amounts below are further independent values; none of them
     * is derived here from currDr, currCr, dr, cr or currRate.
     */
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    @Column(name = "BANK_CURR_AMT")
    private BigDecimal bankCurrAmt;
    @Column(name = "BANK_HOME_AMT")
    private BigDecimal bankHomeAmt;
    /**
     * bankCurrId is stored apart from currId, and the class does not require the two to match.
     */
    @Column(name = "BANK_CURR_ID", length = 8)
    private String bankCurrId;

    /**
     * Leaves every field null, including the amounts, so code that sums them must handle null
     * rather than assume zero; a public no-argument constructor is also what reflective creation,
     * such as JPA's, requires.
     */
    public TrnFromNrencash() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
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

    public BigInteger getDtlRecKey() {
        return dtlRecKey;
    }

    public void setDtlRecKey(BigInteger dtlRecKey) {
        this.dtlRecKey = dtlRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result also changes
     * this bean.
     */
    public Date getItemDate() {
        return itemDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up here; passing
     * null clears the value.
     */
    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Returns null if the rate was never set, and BigDecimal arithmetic on that result then throws
     * NullPointerException.
     */
    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getCurrDr() {
        return currDr;
    }

    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    /**
     * Like getItemDate, returns a Date that is shared with the bean, so changing it changes the
     * stored baseline value.
     */
    public Date getBaselineDate() {
        return baselineDate;
    }

    public void setBaselineDate(Date baselineDate) {
        this.baselineDate = baselineDate;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public BigDecimal getBankCurrAmt() {
        return bankCurrAmt;
    }

    public void setBankCurrAmt(BigDecimal bankCurrAmt) {
        this.bankCurrAmt = bankCurrAmt;
    }

    public BigDecimal getBankHomeAmt() {
        return bankHomeAmt;
    }

    public void setBankHomeAmt(BigDecimal bankHomeAmt) {
        this.bankHomeAmt = bankHomeAmt;
    }

    public String getBankCurrId() {
        return bankCurrId;
    }

    /**
     * Overwrites without validation, like every setter here, so null or an over-length code is
     * accepted.
     */
    public void setBankCurrId(String bankCurrId) {
        this.bankCurrId = bankCurrId;
    }
}

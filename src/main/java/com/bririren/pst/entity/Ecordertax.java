/*
 * Holds one tax row as a mutable JavaBean. Its fields carry javax.persistence @Column names and
 * lengths, combining account, tax-rate and amount columns with the same key, audit and line-number
 * columns as the payment row bean. Values enter through the no-argument constructor and setters or
 * through the key constructor, and leave through getters. No method checks, rounds or derives
 * anything, so each field is null until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Ecordertax implements Serializable {

    /**
     * Fixed at 1. Changing it makes instances serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The row key is a BigDecimal while MAIN_REC_KEY, MAS_REC_KEY and OINV_REC_KEY are BigInteger,
     * so joining on them needs a conversion such as toBigInteger(). BigDecimal.equals also
     * compares scale, so 7 and 7.00 are unequal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * ACC_ID (up to 16 characters) and ACC_NAME (up to 256) are set independently. Nothing keeps
     * the name in step with the id.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * AMT, CURR_AMT, SRC_AMT and SRC_CURR_AMT are four independent BigDecimal fields, and none is
     * computed here from TAX_RATE or CURR_RATE. A caller that changes a rate or a source amount
     * must recompute and set the dependent amounts itself.
     */
    @Column(name = "AMT")
    private BigDecimal amt;

    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "OINV_REC_KEY")
    private BigInteger oinvRecKey;

    /**
     * REF_DATE stores the caller's Date reference without copying it, so later mutation of that
     * Date shows through getRefDate.
     */
    @Column(name = "REF_DATE")
    private Date refDate;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;

    @Column(name = "SRC_CURR_AMT")
    private BigDecimal srcCurrAmt;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    /**
     * TAX_RATE is stored exactly as given, with no scale fixed. For example, 0.1 and 0.10 stay
     * different values: equals reports them unequal, while compareTo returns 0.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    /**
     * TAX_SIGN is a boxed Character and may be null. Auto-unboxing a null value into a char throws
     * NullPointerException.
     */
    @Column(name = "TAX_SIGN")
    private Character taxSign;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    /**
     * Leaves every field null. Reflective mapping tools typically create instances this way and
     * then fill them through the setters.
     */
    public Ecordertax() {
    }

    /**
     * Sets only the row key; all other columns stay null until their setters run.
     */
    public Ecordertax(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigInteger getOinvRecKey() {
        return oinvRecKey;
    }

    public void setOinvRecKey(BigInteger oinvRecKey) {
        this.oinvRecKey = oinvRecKey;
    }

    public Date getRefDate() {
        return refDate;
    }

    public void setRefDate(Date refDate) {
        this.refDate = refDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public BigDecimal getSrcCurrAmt() {
        return srcCurrAmt;
    }

    public void setSrcCurrAmt(BigDecimal srcCurrAmt) {
        this.srcCurrAmt = srcCurrAmt;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Character getTaxSign() {
        return taxSign;
    }

    /**
     * Accepts null, which is how an unset TAX_SIGN is represented.
     */
    public void setTaxSign(Character taxSign) {
        this.taxSign = taxSign;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getAccName() {
        return accName;
    }

    /**
     * Stores the name as passed. The 256-character length in the mapping is not enforced by this
     * setter.
     */
    public void setAccName(String accName) {
        this.accName = accName;
    }
}

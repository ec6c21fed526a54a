/*
 * Holds one record's amounts, interest figures, dates, currency, remark and source-document
 * references as a serializable bean whose twenty-one fields each map through @Column to a named
 * column. Values move only through the key constructor and the setter and getter pairs. A setter
 * stores the given reference and the getter hands the same reference back, with no validation,
 * rounding or defaulting. A fresh instance has every field null, and equality is Object's identity
 * check because equals and hashCode are not overridden.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Bankloanline implements Serializable {

    /**
     * Under this fixed version a stream that lacks a field such as lineNo still deserializes, and
     * the missing field comes back null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The three key fields mainRecKey, masRecKey and loanRecKey are BigInteger while recKey is
     * BigDecimal, so comparing across them needs a conversion such as new BigDecimal(mainRecKey)
     * first.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * The money fields are BigDecimal with no scale set here, so equals treats 5.0 and 5.00 as
     * different while compareTo returns 0 for that pair. Compare amounts with compareTo.
     */
    @Column(name = "EST_INT_AMT")
    private BigDecimal estIntAmt;

    @Column(name = "EST_INT_DATE")
    private Date estIntDate;

    @Column(name = "INT_AMT")
    private BigDecimal intAmt;

    @Column(name = "INT_PAID_DATE")
    private Date intPaidDate;

    /**
     * A boxed Character, so it is null until set, and unboxing it to a char in that state throws
     * NullPointerException.
     */
    @Column(name = "INT_PAID_FLG")
    private Character intPaidFlg;

    @Column(name = "LOAN_AMT")
    private BigDecimal loanAmt;

    @Column(name = "LOAN_REC_KEY")
    private BigInteger loanRecKey;

    @Column(name = "LOAN_START_DATE")
    private Date loanStartDate;

    @Column(name = "LOAN_STOP_DATE")
    private Date loanStopDate;

    @Column(name = "PAID_INT_AMT")
    private BigDecimal paidIntAmt;

    @Column(name = "REFUND_AMT")
    private BigDecimal refundAmt;

    /**
     * The 2000-character length is declared on the column only. setRemark stores a longer string
     * unchanged, and whether that string is accepted is left to the database.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * A BigDecimal rather than an int, so lines sorted by this value should use compareTo. Nothing
     * here assigns or renumbers it; it holds whatever the caller set.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Bankloanline() {
    }

    /**
     * Sets only recKey, and every other field keeps its null default until its setter runs.
     */
    public Bankloanline(BigDecimal recKey) {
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getEstIntAmt() {
        return estIntAmt;
    }

    public void setEstIntAmt(BigDecimal estIntAmt) {
        this.estIntAmt = estIntAmt;
    }

    public Date getEstIntDate() {
        return estIntDate;
    }

    public void setEstIntDate(Date estIntDate) {
        this.estIntDate = estIntDate;
    }

    public BigDecimal getIntAmt() {
        return intAmt;
    }

    public void setIntAmt(BigDecimal intAmt) {
        this.intAmt = intAmt;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that modifies it also changes
     * this object's value. The same holds for every Date getter here.
     */
    public Date getIntPaidDate() {
        return intPaidDate;
    }

    public void setIntPaidDate(Date intPaidDate) {
        this.intPaidDate = intPaidDate;
    }

    public Character getIntPaidFlg() {
        return intPaidFlg;
    }

    public void setIntPaidFlg(Character intPaidFlg) {
        this.intPaidFlg = intPaidFlg;
    }

    public BigDecimal getLoanAmt() {
        return loanAmt;
    }

    public void setLoanAmt(BigDecimal loanAmt) {
        this.loanAmt = loanAmt;
    }

    public BigInteger getLoanRecKey() {
        return loanRecKey;
    }

    public void setLoanRecKey(BigInteger loanRecKey) {
        this.loanRecKey = loanRecKey;
    }

    public Date getLoanStartDate() {
        return loanStartDate;
    }

    public void setLoanStartDate(Date loanStartDate) {
        this.loanStartDate = loanStartDate;
    }

    public Date getLoanStopDate() {
        return loanStopDate;
    }

    public void setLoanStopDate(Date loanStopDate) {
        this.loanStopDate = loanStopDate;
    }

    public BigDecimal getPaidIntAmt() {
        return paidIntAmt;
    }

    public void setPaidIntAmt(BigDecimal paidIntAmt) {
        this.paidIntAmt = paidIntAmt;
    }

    public BigDecimal getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(BigDecimal refundAmt) {
        this.refundAmt = refundAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}

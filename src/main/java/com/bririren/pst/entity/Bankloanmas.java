/*
 * Holds one record's header values as a serializable bean with twenty-four @Column-mapped fields.
 * These cover bank and account identifiers, currency, credit limit, used, balance and interest
 * amounts, a rate, start and stop dates and three single-character codes. No method derives one
 * amount from another: balanceAmt, usedAmt and loanCreditLimit each hold exactly what was last
 * set. All fields start null, and Object's identity-based equals and hashCode apply.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Bankloanmas implements Serializable {

    /**
     * With the version fixed at 1, serialized instances stay readable across added fields, which
     * come back null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Amounts keep whatever scale the caller gives. 100 and 100.00 are unequal under equals, but
     * compareTo returns 0 for them, so compare amounts with compareTo.
     */
    @Column(name = "BALANCE_AMT")
    private BigDecimal balanceAmt;

    /**
     * bankAccId, intAccId, expIntAccId and loanAccId are free text limited only by the declared
     * column length of 32. The setters do not trim or check them.
     */
    @Column(name = "BANK_ACC_ID", length = 32)
    private String bankAccId;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "EXP_INT_ACC_ID", length = 32)
    private String expIntAccId;

    @Column(name = "INT_ACC_ID", length = 32)
    private String intAccId;

    @Column(name = "INT_AMT")
    private BigDecimal intAmt;

    @Column(name = "LOAN_ACC_ID", length = 32)
    private String loanAccId;

    @Column(name = "LOAN_CREDIT_LIMIT")
    private BigDecimal loanCreditLimit;

    @Column(name = "LOAN_ID", length = 32)
    private String loanId;

    /**
     * statusFlg, loanMethod and loanType are boxed Character values that read as null until set.
     * The code assigns no default code, and unboxing a null one throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "USED_AMT")
    private BigDecimal usedAmt;

    /**
     * Combining this BigInteger with the BigDecimal fields needs new BigDecimal(yeardays) first,
     * since BigDecimal arithmetic takes no BigInteger operand.
     */
    @Column(name = "YEARDAYS")
    private BigInteger yeardays;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * The rate is stored as given, with no scale or range check, and no method in this class
     * applies it to an amount.
     */
    @Column(name = "LOAN_INT_RATE")
    private BigDecimal loanIntRate;

    @Column(name = "LOAN_METHOD")
    private Character loanMethod;

    /**
     * The start and stop dates are independent fields with no ordering enforced between them. Both
     * getters return the stored Date object itself.
     */
    @Column(name = "LOAN_START_DATE")
    private Date loanStartDate;

    @Column(name = "LOAN_STOP_DATE")
    private Date loanStopDate;

    @Column(name = "LOAN_TYPE")
    private Character loanType;

    public Bankloanmas() {
    }

    /**
     * Only recKey is set, so amounts, dates and codes remain null until their setters run.
     */
    public Bankloanmas(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(BigDecimal balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public String getBankAccId() {
        return bankAccId;
    }

    public void setBankAccId(String bankAccId) {
        this.bankAccId = bankAccId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getExpIntAccId() {
        return expIntAccId;
    }

    public void setExpIntAccId(String expIntAccId) {
        this.expIntAccId = expIntAccId;
    }

    public String getIntAccId() {
        return intAccId;
    }

    public void setIntAccId(String intAccId) {
        this.intAccId = intAccId;
    }

    public BigDecimal getIntAmt() {
        return intAmt;
    }

    public void setIntAmt(BigDecimal intAmt) {
        this.intAmt = intAmt;
    }

    public String getLoanAccId() {
        return loanAccId;
    }

    public void setLoanAccId(String loanAccId) {
        this.loanAccId = loanAccId;
    }

    public BigDecimal getLoanCreditLimit() {
        return loanCreditLimit;
    }

    public void setLoanCreditLimit(BigDecimal loanCreditLimit) {
        this.loanCreditLimit = loanCreditLimit;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getUsedAmt() {
        return usedAmt;
    }

    public void setUsedAmt(BigDecimal usedAmt) {
        this.usedAmt = usedAmt;
    }

    public BigInteger getYeardays() {
        return yeardays;
    }

    public void setYeardays(BigInteger yeardays) {
        this.yeardays = yeardays;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public BigDecimal getLoanIntRate() {
        return loanIntRate;
    }

    public void setLoanIntRate(BigDecimal loanIntRate) {
        this.loanIntRate = loanIntRate;
    }

    public Character getLoanMethod() {
        return loanMethod;
    }

    public void setLoanMethod(Character loanMethod) {
        this.loanMethod = loanMethod;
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

    public Character getLoanType() {
        return loanType;
    }

    public void setLoanType(Character loanType) {
        this.loanType = loanType;
    }
}

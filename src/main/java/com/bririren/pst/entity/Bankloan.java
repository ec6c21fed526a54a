/*
 * Holds one row of column values keyed by REC_KEY that covers amounts, currency, debit and credit
 * account ids, loan terms, voucher references and audit columns. Every field is bound through
 * @Column to a column name and, where stated, a length, and it is accessed only through a getter
 * and setter that store the value as given. No method derives one amount from another, converts
 * between currencies, or checks dates, limits or codes, so any consistency among balanceAmt,
 * usedAmt, currAmt, homeAmt and the loan terms rests entirely with the code that fills the object.
 * Unset fields stay null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Bankloan implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    /**
     * balanceAmt holds whatever was last set; nothing here recomputes it from usedAmt, intAmt or
     * loanCreditLimit.
     */
    @Column(name = "BALANCE_AMT")
    private BigDecimal balanceAmt;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;

    /**
     * currAmt, currRate and homeAmt are stored independently. If a caller derives homeAmt as
     * currAmt.multiply(currRate), the result's scale is the sum of the inputs' scales, so 100.00
     * times 1.35 gives 135.0000, which matches a stored 135.00 under compareTo but not under
     * equals.
     */
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * DR_ACC_ID declares length 32, while CR_ACC_ID above declares 16, so the two account ids have
     * different column sizes.
     */
    @Column(name = "DR_ACC_ID", length = 32)
    private String drAccId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;

    @Column(name = "INT_AMT")
    private BigDecimal intAmt;

    @Column(name = "LOAN_ID", length = 32)
    private String loanId;

    /**
     * REMARK declares length 2000; the setter stores a longer string unchanged.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * type is a String of declared length 32 here, separate from the Character loanType further
     * down.
     */
    @Column(name = "TYPE", length = 32)
    private String type;

    @Column(name = "USED_AMT")
    private BigDecimal usedAmt;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * vouPostKey is a BigInteger, unlike the BigDecimal recKey, so relating the two needs a
     * conversion such as new BigDecimal(vouPostKey).
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;

    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "DOC_ID")
    private String docId;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    /**
     * Nothing here compares loanCreditLimit with usedAmt or balanceAmt; each holds its own set
     * value.
     */
    @Column(name = "LOAN_CREDIT_LIMIT")
    private BigDecimal loanCreditLimit;

    /**
     * loanIntRate is a BigDecimal with no scale or range restriction in this class.
     */
    @Column(name = "LOAN_INT_RATE")
    private BigDecimal loanIntRate;

    @Column(name = "LOAN_METHOD")
    private Character loanMethod;

    /**
     * loanStartDate and loanStopDate are set independently, and no method checks that the start
     * comes before the stop.
     */
    @Column(name = "LOAN_START_DATE")
    private Date loanStartDate;

    @Column(name = "LOAN_STOP_DATE")
    private Date loanStopDate;

    @Column(name = "LOAN_TYPE")
    private Character loanType;

    public Bankloan() {
    }

    /**
     * Sets only recKey, so every amount, id and date starts null, and arithmetic on an unset
     * amount throws NullPointerException.
     */
    public Bankloan(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public BigDecimal getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(BigDecimal balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDrAccId() {
        return drAccId;
    }

    public void setDrAccId(String drAccId) {
        this.drAccId = drAccId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public BigDecimal getIntAmt() {
        return intAmt;
    }

    public void setIntAmt(BigDecimal intAmt) {
        this.intAmt = intAmt;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getUsedAmt() {
        return usedAmt;
    }

    public void setUsedAmt(BigDecimal usedAmt) {
        this.usedAmt = usedAmt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The same BigInteger reference is returned; since BigInteger is immutable, callers cannot
     * change the stored key through it.
     */
    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getLoanCreditLimit() {
        return loanCreditLimit;
    }

    public void setLoanCreditLimit(BigDecimal loanCreditLimit) {
        this.loanCreditLimit = loanCreditLimit;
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

    /**
     * loanType accepts any Character, including null; no set of allowed codes is enforced here.
     */
    public void setLoanType(Character loanType) {
        this.loanType = loanType;
    }
}

/*
 * Holds one detail record as serializable column values: its key, two BigInteger keys, a line
 * number, bank fields, account, currency, department and project codes, amounts and audit fields.
 * It has no logic: each setter stores its argument and each getter returns it. Amounts in
 * different currencies are never converted or reconciled here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Arrecdtl implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal key; compare keys with compareTo, since equals treats 3 and 3.00 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Two keys held as BigInteger, unlike the BigDecimal recKey; matching them needs a conversion
     * such as new BigDecimal(masRecKey).
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Bank-currency and home amounts are set separately; bankHomeAmt is not derived from
     * bankCurrAmt, and this record stores no rate that could derive it.
     */
    @Column(name = "BANK_CURR_AMT")
    private BigDecimal bankCurrAmt;

    @Column(name = "BANK_CURR_ID", length = 8)
    private String bankCurrId;

    @Column(name = "BANK_HOME_AMT")
    private BigDecimal bankHomeAmt;

    @Column(name = "CHK_BANK_ACC", length = 256)
    private String chkBankAcc;

    @Column(name = "CHK_BANK_ID", length = 32)
    private String chkBankId;

    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;

    /**
     * currAmt and homeAmt likewise stand alone; with no rate field on this record, converting
     * between them needs a rate supplied by the caller.
     */
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * Audit fields are plain values that callers must set; no constructor or setter fills them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * No-argument constructor leaves all fields null; persistence frameworks that build objects
     * reflectively depend on it.
     */
    public Arrecdtl() {
    }

    /**
     * Sets only recKey; amounts stay null, so callers summing them must handle null.
     */
    public Arrecdtl(BigDecimal recKey) {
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

    public BigDecimal getBankCurrAmt() {
        return bankCurrAmt;
    }

    public void setBankCurrAmt(BigDecimal bankCurrAmt) {
        this.bankCurrAmt = bankCurrAmt;
    }

    public String getBankCurrId() {
        return bankCurrId;
    }

    public void setBankCurrId(String bankCurrId) {
        this.bankCurrId = bankCurrId;
    }

    public BigDecimal getBankHomeAmt() {
        return bankHomeAmt;
    }

    public void setBankHomeAmt(BigDecimal bankHomeAmt) {
        this.bankHomeAmt = bankHomeAmt;
    }

    public String getChkBankAcc() {
        return chkBankAcc;
    }

    public void setChkBankAcc(String chkBankAcc) {
        this.chkBankAcc = chkBankAcc;
    }

    public String getChkBankId() {
        return chkBankId;
    }

    public void setChkBankId(String chkBankId) {
        this.chkBankId = chkBankId;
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

    /**
     * Stores the amount unchanged; scale and sign are whatever the caller passes, and homeAmt is
     * not updated.
     */
    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the stored Date itself; changes made through the returned object alter this record.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference, not a copy.
     */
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
}

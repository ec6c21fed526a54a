/*
 * Holds one row of key, bank, check, amount, account and audit columns as a plain serializable
 * bean. Each private field is reached only through its own getter and setter, and no method
 * computes, validates or links values. The no-argument constructor leaves every field null, and
 * the other constructor sets recKey alone. All fields are object types, so callers must handle
 * null before unboxing or arithmetic.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Appaydtl implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal while mainRecKey, masRecKey, chkRecKey and oriRecKey are BigInteger.
     * Matching them needs a conversion such as new BigDecimal(chkRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * Order by lineNo with compareTo, since equals counts 3 and 3.0 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * amtSpell is stored as given text of up to 256 characters. Nothing here produces it from
     * currAmt or any other amount, so the caller must update it when an amount changes.
     */
    @Column(name = "AMT_SPELL", length = 256)
    private String amtSpell;

    /**
     * bankCurrAmt and bankHomeAmt are held apart from currAmt and homeAmt. The class converts
     * nothing between currencies, so each pair must be set explicitly.
     */
    @Column(name = "BANK_CURR_AMT")
    private BigDecimal bankCurrAmt;

    @Column(name = "BANK_CURR_ID", length = 8)
    private String bankCurrId;

    @Column(name = "BANK_HOME_AMT")
    private BigDecimal bankHomeAmt;

    /**
     * blockFlg and grioFlg are boxed Characters and are null until set. Unboxing either one to
     * char while it is null throws NullPointerException.
     */
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;

    /**
     * CHK_BANK_ACC declares 256 characters, while Appaybank.bankAcc declares 32. Copying a long
     * value from here into Appaybank can exceed that column's declared size.
     */
    @Column(name = "CHK_BANK_ACC", length = 256)
    private String chkBankAcc;

    @Column(name = "CHK_BANK_ID", length = 32)
    private String chkBankId;

    /**
     * java.util.Date is mutable, and the setter and getter pass the same reference through.
     * Changing a Date after calling setChkDate changes this object's check date too.
     */
    @Column(name = "CHK_DATE")
    private Date chkDate;

    @Column(name = "CHK_ID", length = 32)
    private String chkId;

    /**
     * chkRecKey is a BigInteger key with no scale, like oriRecKey below.
     */
    @Column(name = "CHK_REC_KEY")
    private BigInteger chkRecKey;

    @Column(name = "CHK_TITLE", length = 256)
    private String chkTitle;

    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * DR_ACC_ID declares 32 characters, while Appaybank.crAccId and Appaybankline.accId declare
     * 16, so values copied from here can exceed those sizes.
     */
    @Column(name = "DR_ACC_ID", length = 32)
    private String drAccId;

    @Column(name = "GRIO_FLG")
    private Character grioFlg;

    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;

    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SUB_BANK_ID", length = 32)
    private String subBankId;

    @Column(name = "SUB_BANK_NAME", length = 256)
    private String subBankName;

    /**
     * The four audit fields are filled only through their setters; no constructor sets them.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * dueDate is stored as given, with nothing computing it from other dates.
     */
    @Column(name = "DUE_DATE")
    private Date dueDate;

    /**
     * Every field starts null, including all amounts, flags and keys.
     */
    public Appaydtl() {
    }

    public Appaydtl(BigDecimal recKey) {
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

    public String getAmtSpell() {
        return amtSpell;
    }

    public void setAmtSpell(String amtSpell) {
        this.amtSpell = amtSpell;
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

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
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

    public Date getChkDate() {
        return chkDate;
    }

    public void setChkDate(Date chkDate) {
        this.chkDate = chkDate;
    }

    public String getChkId() {
        return chkId;
    }

    public void setChkId(String chkId) {
        this.chkId = chkId;
    }

    public BigInteger getChkRecKey() {
        return chkRecKey;
    }

    public void setChkRecKey(BigInteger chkRecKey) {
        this.chkRecKey = chkRecKey;
    }

    public String getChkTitle() {
        return chkTitle;
    }

    public void setChkTitle(String chkTitle) {
        this.chkTitle = chkTitle;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDrAccId() {
        return drAccId;
    }

    public void setDrAccId(String drAccId) {
        this.drAccId = drAccId;
    }

    public Character getGrioFlg() {
        return grioFlg;
    }

    public void setGrioFlg(Character grioFlg) {
        this.grioFlg = grioFlg;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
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

    public String getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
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

    public Date getDueDate() {
        return dueDate;
    }

    /**
     * The caller's Date reference is kept rather than copied, and passing null clears the due
     * date.
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }
}

/*
 * Holds one row of document columns as a serializable JavaBean, with a private @Column field per
 * column and a plain getter and setter for each. Compared with Enqnpout, it has CR_ACC_TYPE,
 * CR_GL_ACC_ID, TERM_ID, COST_AMT and TRN_COST_AMT, and lacks BANK_ID, PAY_BANK_ID, DR_ACC_TYPE
 * and DR_GL_ACC_ID. The methods only store and return values, so there is no shared state,
 * required call order or validation, and a new instance is all null.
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
 * Equality is Object's identity check, so two beans with identical columns are distinct keys in a
 * map.
 */
public class Enqnrin implements Serializable {

    /**
     * The UID stays 1, so a stream written before a field was added still deserializes, leaving
     * that field null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * As a BigDecimal, REC_KEY compares by scale under equals, so 8 and 8.00 differ; compareTo
     * ignores scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "BANK_CURR_ID", length = 8)
    private String bankCurrId;
    /**
     * BLOCK_FLG, CR_ACC_TYPE and PAY_MODE are boxed and nullable; unboxing a null throws
     * NullPointerException.
     */
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    @Column(name = "CHK_BANK_ID", length = 64)
    private String chkBankId;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    @Column(name = "CONT_ACC_ID", length = 32)
    private String contAccId;
    /**
     * CR_ACC_ID is 16 wide and DR_ACC_ID is 32. Setters do not check either width.
     */
    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;
    @Column(name = "CR_ACC_TYPE")
    private Character crAccType;
    /**
     * CR_GL_ACC_ID allows 64 characters, four times the 16 given to DR_GL_ACC_ID in Enqnpout.
     */
    @Column(name = "CR_GL_ACC_ID", length = 64)
    private String crGlAccId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DR_ACC_ID", length = 32)
    private String drAccId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "PAY_MODE")
    private Character payMode;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * SRC_REC_KEY is a BigInteger, while REC_KEY is a BigDecimal, so the two cannot be compared
     * with equals directly.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;
    /**
     * No length is given, so VOUTYPE_ID takes the JPA default of 255.
     */
    @Column(name = "VOUTYPE_ID")
    private String voutypeId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    /**
     * COST_AMT and TRN_COST_AMT are independent BigDecimals; nothing here derives one from the
     * other or rounds them.
     */
    @Column(name = "COST_AMT")
    private BigDecimal costAmt;
    @Column(name = "TRN_COST_AMT")
    private BigDecimal trnCostAmt;

    /**
     * Assigns nothing, so all fields start null.
     */
    public Enqnrin() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * The caller's Date object is stored without copying, so mutating it later changes this bean's
     * DOC_DATE.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getBankCurrId() {
        return bankCurrId;
    }

    public void setBankCurrId(String bankCurrId) {
        this.bankCurrId = bankCurrId;
    }

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public String getChkBankId() {
        return chkBankId;
    }

    public void setChkBankId(String chkBankId) {
        this.chkBankId = chkBankId;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public Character getCrAccType() {
        return crAccType;
    }

    public void setCrAccType(Character crAccType) {
        this.crAccType = crAccType;
    }

    public String getCrGlAccId() {
        return crGlAccId;
    }

    public void setCrGlAccId(String crGlAccId) {
        this.crGlAccId = crGlAccId;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getPayMode() {
        return payMode;
    }

    public void setPayMode(Character payMode) {
        this.payMode = payMode;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getVoutypeId() {
        return voutypeId;
    }

    public void setVoutypeId(String voutypeId) {
        this.voutypeId = voutypeId;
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

    public BigDecimal getCostAmt() {
        return costAmt;
    }

    public void setCostAmt(BigDecimal costAmt) {
        this.costAmt = costAmt;
    }

    public BigDecimal getTrnCostAmt() {
        return trnCostAmt;
    }

    /**
     * The last setter; it stores the BigDecimal with its own scale, and null clears the field.
     */
    public void setTrnCostAmt(BigDecimal trnCostAmt) {
        this.trnCostAmt = trnCostAmt;
    }
}

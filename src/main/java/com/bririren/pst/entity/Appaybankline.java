/*
 * Holds one row of key, bank, amount and source columns as a plain serializable bean. Each field
 * has only its own getter and setter, and no method computes, validates or links values. The
 * no-argument constructor leaves every field null, and the other constructor sets recKey alone.
 * All fields are object types, so each may be null and must be tested before arithmetic or
 * unboxing.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Appaybankline implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * mainRecKey and masRecKey are BigInteger while recKey is BigDecimal. Matching one against a
     * recKey needs a conversion, for example new BigDecimal(masRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * Use compareTo to order by lineNo: BigDecimal.equals also compares scale, so 1 and 1.00 are
     * unequal.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * ACC_ID declares 16 characters, while Appaydtl.drAccId declares 32, so a value copied from
     * there can exceed this column's declared size.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * The declared lengths are not checked by any setter, so strings longer than 32 characters are
     * held here unchanged.
     */
    @Column(name = "BANK_ACC", length = 32)
    private String bankAcc;

    @Column(name = "BANK_ACC_NAME", length = 256)
    private String bankAccName;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    @Column(name = "BANK_NAME", length = 256)
    private String bankName;

    /**
     * currAmt, homeAmt, gainlossAmt, otherHomeAmt and otherCurrAmt are stored independently.
     * Nothing here derives one from another, so each must be set explicitly. A null amount is not
     * zero: calling add on it throws NullPointerException.
     */
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;

    /**
     * Like the other key fields except recKey, this key is a BigInteger with no scale, and nothing
     * in the class checks its value.
     */
    @Column(name = "DTL_REC_KEY")
    private BigInteger dtlRecKey;

    @Column(name = "GAINLOSS_AMT")
    private BigDecimal gainlossAmt;

    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;

    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "OTHER_HOME_AMT")
    private BigDecimal otherHomeAmt;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * srcCode is limited to 32 characters, srcDocId to 64 and srcLocId to 8. These match
     * Appaybank.docId at 64 and Appaybank.locId at 8, so values copied from there fit.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * subBankId at 32 and subBankName at 256 have the same declared lengths as the fields of the
     * same names in Appaydtl.
     */
    @Column(name = "SUB_BANK_ID", length = 32)
    private String subBankId;

    /**
     * The field is free text up to 256 characters, and the setter applies no format check.
     */
    @Column(name = "SWIFT", length = 256)
    private String swift;

    @Column(name = "OTHER_CURR_AMT")
    private BigDecimal otherCurrAmt;

    @Column(name = "SUB_BANK_NAME", length = 256)
    private String subBankName;

    /**
     * Every field starts null, including all amounts and keys.
     */
    public Appaybankline() {
    }

    public Appaybankline(BigDecimal recKey) {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getBankAccName() {
        return bankAccName;
    }

    public void setBankAccName(String bankAccName) {
        this.bankAccName = bankAccName;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigInteger getDtlRecKey() {
        return dtlRecKey;
    }

    public void setDtlRecKey(BigInteger dtlRecKey) {
        this.dtlRecKey = dtlRecKey;
    }

    public BigDecimal getGainlossAmt() {
        return gainlossAmt;
    }

    public void setGainlossAmt(BigDecimal gainlossAmt) {
        this.gainlossAmt = gainlossAmt;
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

    public BigDecimal getOtherHomeAmt() {
        return otherHomeAmt;
    }

    public void setOtherHomeAmt(BigDecimal otherHomeAmt) {
        this.otherHomeAmt = otherHomeAmt;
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

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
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

    public String getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
    }

    public String getSwift() {
        return swift;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    public BigDecimal getOtherCurrAmt() {
        return otherCurrAmt;
    }

    public void setOtherCurrAmt(BigDecimal otherCurrAmt) {
        this.otherCurrAmt = otherCurrAmt;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }
}

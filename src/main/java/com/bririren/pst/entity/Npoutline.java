/*
 * Holds one NPOUTLINE row as a mutable bean whose private fields are bound by @Column to columns
 * of the same name and are read or replaced through plain getter/setter pairs. It carries several
 * references to other rows (MAIN_REC_KEY, MAS_REC_KEY, DTL_REC_KEY, SRC_REC_KEY) but resolves none
 * of them and computes no amount, so every relation between fields is kept by the callers. No
 * serialVersionUID is declared, so the JVM derives one from the class's fields and methods;
 * changing them makes earlier serialized instances fail to read with InvalidClassException.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NPOUTLINE.
 */
@Table(name = "NPOUTLINE")
public class Npoutline implements Serializable {

    /**
     * The row key is BigDecimal while the reference keys below are BigInteger, so comparing them
     * needs a conversion: for recKey 42 and mainRecKey 42, new
     * BigDecimal(mainRecKey).compareTo(recKey) is 0, but recKey.equals(mainRecKey) is false
     * because the types differ.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "CLR_OPEN_AMT")
    private BigDecimal clrOpenAmt;
    @Column(name = "COMM_FLG")
    private Character commFlg;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    /**
     * CR, CURR_CR, CURR_DR and DR are four separate BigDecimal values; no method here sums,
     * converts or balances them, so setting one leaves the others as they were.
     */
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "DTL_REC_KEY")
    private BigInteger dtlRecKey;
    /**
     * Stored as given; nothing in this class derives it from the open, cleared or rate fields.
     */
    @Column(name = "GAINLOSS_AMT")
    private BigDecimal gainlossAmt;
    @Column(name = "ITEM_DATE")
    private Date itemDate;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CLR_AMT")
    private BigDecimal srcClrAmt;
    @Column(name = "SRC_CLR_CURR_AMT")
    private BigDecimal srcClrCurrAmt;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * Held as BigDecimal, so order lines with compareTo: 2 and 2.0 compare equal but are not
     * equals, and ordering by the string form would put 10 before 2.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    /**
     * The only column here with precision and scale: precision 20 with scale 2 allows up to 18
     * digits before the point and 2 after, so 1234.5 fits as 1234.50 while a value with 19 integer
     * digits does not.
     */
    @Column(name = "CLR_CURR_OPEN_AMT", precision = 20, scale = 2)
    private BigDecimal clrCurrOpenAmt;

    /**
     * Leaves every field null; reflection-based creation needs this no-argument form.
     */
    public Npoutline() {
    }

    /**
     * Sets only the row key; the reference keys, amounts and all other fields stay null until set.
     */
    public Npoutline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public BigDecimal getClrOpenAmt() {
        return clrOpenAmt;
    }

    public void setClrOpenAmt(BigDecimal clrOpenAmt) {
        this.clrOpenAmt = clrOpenAmt;
    }

    public Character getCommFlg() {
        return commFlg;
    }

    public void setCommFlg(Character commFlg) {
        this.commFlg = commFlg;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    public BigDecimal getCurrDr() {
        return currDr;
    }

    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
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

    /**
     * Returns the held Date object itself, so changes a caller makes to it alter this row's
     * ITEM_DATE.
     */
    public Date getItemDate() {
        return itemDate;
    }

    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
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

    public BigDecimal getSrcClrAmt() {
        return srcClrAmt;
    }

    public void setSrcClrAmt(BigDecimal srcClrAmt) {
        this.srcClrAmt = srcClrAmt;
    }

    public BigDecimal getSrcClrCurrAmt() {
        return srcClrCurrAmt;
    }

    public void setSrcClrCurrAmt(BigDecimal srcClrCurrAmt) {
        this.srcClrCurrAmt = srcClrCurrAmt;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public BigDecimal getClrCurrOpenAmt() {
        return clrCurrOpenAmt;
    }

    /**
     * Keeps the value and its scale exactly as passed; the precision and scale on the field are
     * not applied here, so 1.005 stays 1.005 in this object.
     */
    public void setClrCurrOpenAmt(BigDecimal clrCurrOpenAmt) {
        this.clrCurrOpenAmt = clrCurrOpenAmt;
    }
}

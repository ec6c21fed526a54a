/*
 * Holds one row of the POMAS_PAYMENT table as a plain mutable bean, with a javax.persistence
 * @Column annotation on each private field and a getter and a setter that read or replace it
 * directly. The keys that refer to other rows, mainRecKey, masRecKey, apRecKey and srcRecKey, are
 * BigInteger, while the row's own recKey, the amounts and lineNo are BigDecimal. All fields start
 * null, and nothing in the class links its amounts or keys, so keeping them consistent is the
 * caller's job.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POMAS_PAYMENT.
 */
@Table(name = "POMAS_PAYMENT")
public class PomasPayment implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    /**
     * masRecKey is BigInteger, whereas Pomas.recKey is BigDecimal. To compare them, convert with
     * new BigDecimal(masRecKey) and use compareTo, because BigDecimal.equals treats 12 and 12.0 as
     * different.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "AP_REC_KEY")
    private BigInteger apRecKey;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * currRate sits beside currAmt, homeAmt, recCurrAmt and recHomeAmt, but no setter derives one
     * amount from another. Changing currRate leaves every home amount as it was.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * homtAmt maps HOMT_AMT, and homeAmt below maps HOME_AMT. They are two separate columns with
     * their own accessors, so writing one never writes the other.
     */
    @Column(name = "HOMT_AMT")
    private BigDecimal homtAmt;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PAY_METHOD", length = 256)
    private String payMethod;
    /**
     * poDocId and poLocId are plain strings, and their lengths of 64 and 8 match Pomas.docId and
     * Pomas.locId. No setter checks either length.
     */
    @Column(name = "PO_DOC_ID", length = 64)
    private String poDocId;
    @Column(name = "PO_LOC_ID", length = 8)
    private String poLocId;
    @Column(name = "REC_CURR_AMT")
    private BigDecimal recCurrAmt;
    @Column(name = "REC_HOME_AMT")
    private BigDecimal recHomeAmt;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    /**
     * lineNo is BigDecimal, so sorting payment lines should use compareTo. A line numbered 2 and
     * one numbered 2.0 compare equal there but not under equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public PomasPayment() {
    }

    /**
     * Sets only recKey; mainRecKey, masRecKey and every amount stay null until set.
     */
    public PomasPayment(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigInteger getApRecKey() {
        return apRecKey;
    }

    public void setApRecKey(BigInteger apRecKey) {
        this.apRecKey = apRecKey;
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

    public BigDecimal getHomtAmt() {
        return homtAmt;
    }

    public void setHomtAmt(BigDecimal homtAmt) {
        this.homtAmt = homtAmt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPoDocId() {
        return poDocId;
    }

    public void setPoDocId(String poDocId) {
        this.poDocId = poDocId;
    }

    public String getPoLocId() {
        return poLocId;
    }

    public void setPoLocId(String poLocId) {
        this.poLocId = poLocId;
    }

    public BigDecimal getRecCurrAmt() {
        return recCurrAmt;
    }

    public void setRecCurrAmt(BigDecimal recCurrAmt) {
        this.recCurrAmt = recCurrAmt;
    }

    public BigDecimal getRecHomeAmt() {
        return recHomeAmt;
    }

    public void setRecHomeAmt(BigDecimal recHomeAmt) {
        this.recHomeAmt = recHomeAmt;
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

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}

/*
 * Holds the values of one LETTERLINE_DTL row as a mutable bean. Each getter returns its field, and
 * each setter replaces it with no check, conversion or derived value. The @Table and @Column
 * annotations only record column names and lengths. The row refers to other rows only through the
 * numeric values in mainRecKey, masRecKey and srcRecKey, never through object references, so
 * joining them up is left to the caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table LETTERLINE_DTL.
 */
@Table(name = "LETTERLINE_DTL")
public class LetterlineDtl implements Serializable {

    /**
     * BigDecimal equality depends on scale: new BigDecimal("5").equals(new BigDecimal("5.0")) is
     * false, while compareTo returns 0. Match keys with compareTo, or normalise the scale first.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The link keys are BigInteger while recKey is BigDecimal, so equals between them is always
     * false. To test masRecKey 42 against a recKey of 42, use new
     * BigDecimal(masRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * currCr, currDr and currOpenAmt are stored independently. Nothing here derives the open
     * amount from credit and debit, so setting one leaves the others as they were.
     */
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;

    /**
     * Leaves every field null, including the amounts, so arithmetic on a getter's result needs a
     * null check first.
     */
    public LetterlineDtl() {
    }

    /**
     * Sets only the key; every other field starts null.
     */
    public LetterlineDtl(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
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

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }
}

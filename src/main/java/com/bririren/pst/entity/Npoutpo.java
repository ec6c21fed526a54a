/*
 * Holds one NPOUTPO row as plain fields mapped by @Column to named columns, with a no-argument
 * constructor, a constructor taking recKey, and a getter and setter per field. Nothing here
 * computes or checks values: poAmt, paidAmt, prepayAmt and payAmt are stored independently, so any
 * relation among them is kept by the code that sets them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NPOUTPO.
 */
@Table(name = "NPOUTPO")
public class Npoutpo implements Serializable {

    /**
     * recKey is a BigDecimal but mainRecKey, masRecKey and poRecKey are BigInteger, so compare
     * them after conversion, e.g. new BigDecimal(poRecKey).compareTo(recKey) == 0;
     * BigDecimal.equals would treat 3 and 3.0 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "PAID_AMT")
    private BigDecimal paidAmt;
    @Column(name = "PO_AMT")
    private BigDecimal poAmt;
    /**
     * poDocDate is a mutable Date that the getter and setter pass by reference, so altering that
     * object elsewhere alters this row's value.
     */
    @Column(name = "PO_DOC_DATE")
    private Date poDocDate;
    @Column(name = "PO_DOC_ID", length = 64)
    private String poDocId;
    @Column(name = "PO_LOC_ID", length = 8)
    private String poLocId;
    /**
     * poRecKey, poDocId and poLocId are separate fields; setting one never updates the others.
     */
    @Column(name = "PO_REC_KEY")
    private BigInteger poRecKey;
    @Column(name = "PREPAY_AMT")
    private BigDecimal prepayAmt;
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
    @Column(name = "PAY_AMT")
    private BigDecimal payAmt;

    public Npoutpo() {
    }

    /**
     * Only recKey is assigned; all other fields remain null until set.
     */
    public Npoutpo(BigDecimal recKey) {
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

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    /**
     * Stores the argument unchanged; null clears the value, and it is not checked against poAmt or
     * prepayAmt.
     */
    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    public BigDecimal getPoAmt() {
        return poAmt;
    }

    public void setPoAmt(BigDecimal poAmt) {
        this.poAmt = poAmt;
    }

    public Date getPoDocDate() {
        return poDocDate;
    }

    public void setPoDocDate(Date poDocDate) {
        this.poDocDate = poDocDate;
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

    public BigInteger getPoRecKey() {
        return poRecKey;
    }

    public void setPoRecKey(BigInteger poRecKey) {
        this.poRecKey = poRecKey;
    }

    public BigDecimal getPrepayAmt() {
        return prepayAmt;
    }

    public void setPrepayAmt(BigDecimal prepayAmt) {
        this.prepayAmt = prepayAmt;
    }

    /**
     * The timestamp is held as text of declared length 64 rather than as a Date.
     */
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

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    /**
     * payAmt is stored alone; paidAmt is not adjusted when it changes.
     */
    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }
}

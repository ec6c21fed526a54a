/*
 * Holds one row of the PRICEPROTECT table as a plain mutable object, with each private field
 * mapped to its column through @Column. The row carries org and location ids, a stock and supplier
 * id, a discount amount with a from/to date pair, a status flag, source-document links and audit
 * columns. Each getter and setter pair reads or replaces its own field alone. Nothing here
 * validates, defaults or relates these values: all start null and callers set whichever they need.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PRICEPROTECT.
 */
@Table(name = "PRICEPROTECT")
public class Priceprotect implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * statusFlg is a boxed Character and starts null. Unboxing it into a char, including in a
     * switch, throws NullPointerException until a value is set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * discAmt takes any BigDecimal, including a negative value or any scale, and nothing rounds
     * it. Under equals 1.5 and 1.50 differ, so compare amounts with compareTo.
     */
    @Column(name = "DISC_AMT")
    private BigDecimal discAmt;
    /**
     * fromDate and toDate are set separately. No method requires both or checks that fromDate
     * falls before toDate, so a missing or reversed range is stored as given.
     */
    @Column(name = "FROM_DATE")
    private Date fromDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * The five src fields hold plain ids and keys, not object references, so nothing here loads or
     * checks the row they name. srcRecKey and srcLineRecKey are BigInteger while recKey is
     * BigDecimal.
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
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TO_DATE")
    private Date toDate;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Priceprotect() {
    }

    /**
     * Sets only recKey; every other field stays null until its setter runs.
     */
    public Priceprotect(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public BigDecimal getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(BigDecimal discAmt) {
        this.discAmt = discAmt;
    }

    public Date getFromDate() {
        return fromDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that Date also move fromDate.
     * Pass a fresh Date when the original will be reused.
     */
    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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
}

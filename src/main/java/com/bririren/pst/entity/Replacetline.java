/*
 * Carries one REPLACETLINE row as a plain mutable bean: keys, an item with its unit and
 * quantities, the SRC_ columns and the audit columns. Every setter just assigns, so no value is
 * derived from another and nothing checks that the quantities or SRC_ columns agree. Fields start
 * null, except recKey when the one-argument constructor is used, so callers must check for null
 * before doing arithmetic on the quantities.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table REPLACETLINE.
 */
@Table(name = "REPLACETLINE")
public class Replacetline implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * BigInteger, as are mainRecKey and the two SRC_ keys, while recKey is BigDecimal; mixing them
     * needs a conversion, since equals across the two types is always false.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * BigDecimal equals counts scale: 3 and 3.00 are unequal, so order and match line numbers with
     * compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    /**
     * The length values only describe the columns; the setters store longer strings unchanged, so
     * a 40-character stkId passes through this class as is.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * uomQty, uomRatio and stkQty are three independent fields; setting one never recomputes
     * another, so keeping them consistent is up to the caller.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * The SRC_ columns are set one at a time, and nothing here ties srcDocId, srcLocId, srcRecKey
     * and srcLineRecKey to each other.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    /**
     * Text rather than a Date, so nothing here parses or compares it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * Both Date accessors hand over the stored reference, so a caller's setTime on the returned
     * object changes this row.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Replacetline() {
    }

    public Replacetline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    /**
     * BigDecimal is immutable, so sharing the returned value cannot change this field; only
     * setUomQty does.
     */
    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }
}

/*
 * Carries the columns of one PRLINE_DIST row between Java code and the JPA mapping. Each field's
 * @Column names the column it binds to, and every getter and setter only reads or replaces that
 * field, with no check, copy or conversion. The row's own REC_KEY is a BigDecimal, while the keys
 * that point at other rows (MAS_REC_KEY, MAIN_REC_KEY, ORI_REC_KEY and the SRC_ keys) are
 * BigInteger, so matching them needs a conversion. Every field is null until it is set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PRLINE_DIST.
 */
@Table(name = "PRLINE_DIST")
public class PrlineDist implements Serializable {

    /**
     * Held as BigDecimal, so equals also compares scale: 7 and 7.0 are not equal, while compareTo
     * gives 0 for them, so match keys with compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * A BigInteger, unlike recKey, so recKey.equals(masRecKey) is always false because the classes
     * differ. Compare new BigDecimal(masRecKey) with recKey by compareTo instead: 12 against a
     * recKey of 12 gives 0.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * The declared length of 64 is not enforced by setStoreId, which stores a longer string as
     * given.
     */
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    /**
     * DIST_QTY and STK_QTY are separate columns, and nothing in this class keeps them in step or
     * checks their sign.
     */
    @Column(name = "DIST_QTY")
    private BigDecimal distQty;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DIST_REC_KEY")
    private BigInteger srcDistRecKey;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * setSrcDueDate keeps the caller's Date object itself, and getSrcDueDate returns that same
     * object, so changing it afterwards changes this row's value.
     */
    @Column(name = "SRC_DUE_DATE")
    private Date srcDueDate;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    public PrlineDist() {
    }

    /**
     * Sets only recKey, and all other fields stay null, as they do after the no-arg constructor.
     */
    public PrlineDist(BigDecimal recKey) {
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public BigDecimal getDistQty() {
        return distQty;
    }

    public void setDistQty(BigDecimal distQty) {
        this.distQty = distQty;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcDistRecKey() {
        return srcDistRecKey;
    }

    public void setSrcDistRecKey(BigInteger srcDistRecKey) {
        this.srcDistRecKey = srcDistRecKey;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public Date getSrcDueDate() {
        return srcDueDate;
    }

    public void setSrcDueDate(Date srcDueDate) {
        this.srcDueDate = srcDueDate;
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

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }
}

/*
 * Maps the PICKMASDOC columns to nullable fields through plain getters and setters. The source
 * columns (SRC_CODE, SRC_DOC_DATE, SRC_DOC_ID, SRC_LOC_ID, SRC_REC_KEY) and LINE_NO are stored as
 * given. Nothing here checks that they agree with one another or with any other record.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PICKMASDOC.
 */
@Table(name = "PICKMASDOC")
public class Pickmasdoc implements Serializable {

    /**
     * REC_KEY is a BigDecimal while MAIN_REC_KEY, MAS_REC_KEY and SRC_REC_KEY are BigInteger, so
     * comparing a key with recKey needs toBigInteger() or new BigDecimal(key). equals between the
     * two types is always false.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * setSrcDocDate keeps the caller's Date reference, so later changes to that object show
     * through getSrcDocDate.
     */
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * LINE_NO is a BigDecimal, and equals is scale-sensitive: new BigDecimal("2").equals(new
     * BigDecimal("2.0")) is false, while compareTo returns 0. Sorting or matching lines by number
     * depends on which of the two a caller uses.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Pickmasdoc() {
    }

    public Pickmasdoc(BigDecimal recKey) {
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

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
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
}

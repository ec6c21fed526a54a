/*
 * Holds one MLSINVLINEDTL row as a mutable, Serializable bean in which each field maps to a column
 * by @Column and is read and written through a getter and setter that do nothing else. Its
 * reference columns mix number types, so code matching them against keys in other rows has to
 * convert between BigDecimal and BigInteger.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLSINVLINEDTL.
 */
@Table(name = "MLSINVLINEDTL")
public class Mlsinvlinedtl implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * createDate and lastupdate hold shared mutable Date references, and neither is filled
     * automatically, so callers set both the dates and the matching user ids.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * REF_CHG_REC_KEY and REF_REC_KEY1 are BigDecimal, while REF_REC_KEY is BigInteger; for
     * example, new BigDecimal(refRecKey) turns 9 into a BigDecimal with scale 0 that equals a
     * REC_KEY of new BigDecimal("9").
     */
    @Column(name = "REF_CHG_REC_KEY")
    private BigDecimal refChgRecKey;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    /**
     * REF_REC_KEY1 and REF_REC_KEY are stored separately, and the class never keeps them in step;
     * setting one leaves the other unchanged.
     */
    @Column(name = "REF_REC_KEY1")
    private BigDecimal refRecKey1;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * TIME_STAMP is a text column of up to 64 characters, and this class neither parses nor
     * generates it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Mlsinvlinedtl() {
    }

    /**
     * Sets only recKey; every other field, including the BigInteger keys, stays null.
     */
    public Mlsinvlinedtl(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public BigDecimal getRefChgRecKey() {
        return refChgRecKey;
    }

    public void setRefChgRecKey(BigDecimal refChgRecKey) {
        this.refChgRecKey = refChgRecKey;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public BigDecimal getRefRecKey1() {
        return refRecKey1;
    }

    public void setRefRecKey1(BigDecimal refRecKey1) {
        this.refRecKey1 = refRecKey1;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

/*
 * Carries one POS_MC_VIP_LOG row as a mutable bean with no update columns. Besides the BigDecimal
 * row key, it holds a BigInteger camRecKey, a VIP id, the creating user and date, and source
 * fields: code, document id and date, location id and a BigInteger key. Each field maps to its
 * column through @Column and is reached only through its own getter and setter, with no checks or
 * call order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_MC_VIP_LOG.
 */
@Table(name = "POS_MC_VIP_LOG")
public class PosMcVipLog implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * camRecKey and srcRecKey are BigInteger while recKey is BigDecimal, so equals across them is
     * always false. Convert first, for example with recKey.toBigInteger(), before comparing.
     */
    @Column(name = "CAM_REC_KEY")
    private BigInteger camRecKey;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * Mutable Date kept and returned by reference, as is createDate.
     */
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * 8 characters wide by the annotation, matching LOC_ID elsewhere in this package; the setter
     * does not enforce it.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    /**
     * Leaves all ten fields null.
     */
    public PosMcVipLog() {
    }

    /**
     * Sets recKey only; the other nine fields stay null.
     */
    public PosMcVipLog(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getCamRecKey() {
        return camRecKey;
    }

    public void setCamRecKey(BigInteger camRecKey) {
        this.camRecKey = camRecKey;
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

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}

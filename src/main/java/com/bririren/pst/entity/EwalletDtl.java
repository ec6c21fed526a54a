/*
 * Bean for one e-wallet detail row. It holds an orgId and custId, an amount with its expiry date,
 * type and ewalletType codes, and a remark. It also holds a source code, key, location and
 * document date, plus key, timestamp and audit fields. No arithmetic or expiry check happens here;
 * the accessors only move values in and out.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class EwalletDtl implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * custId is limited to 16 characters by its column; the setter does not enforce this.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;

    /**
     * The amount is kept as a BigDecimal so that sums stay exact: adding 0.10 three times gives
     * 0.30, where double arithmetic gives 0.30000000000000004. Sign and scale are whatever the
     * caller sets.
     */
    @Column(name = "EWALLET_AMT")
    private BigDecimal ewalletAmt;

    /**
     * expireDate is only stored; nothing here compares it with the current time or with
     * srcDocDate.
     */
    @Column(name = "EXPIRE_DATE")
    private Date expireDate;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;

    /**
     * type and ewalletType are two distinct single-character codes: setting one does not affect
     * the other, and either may be null.
     */
    @Column(name = "TYPE")
    private Character type;

    @Column(name = "EWALLET_TYPE")
    private Character ewalletType;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    /**
     * A BigInteger, unlike the BigDecimal recKey; convert with new BigDecimal(srcRecKey) before
     * comparing the two.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    public EwalletDtl() {
    }

    /**
     * Sets only recKey, leaving the amount null rather than zero.
     */
    public EwalletDtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public BigDecimal getEwalletAmt() {
        return ewalletAmt;
    }

    public void setEwalletAmt(BigDecimal ewalletAmt) {
        this.ewalletAmt = ewalletAmt;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getEwalletType() {
        return ewalletType;
    }

    public void setEwalletType(Character ewalletType) {
        this.ewalletType = ewalletType;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    /**
     * Accepts any string; the 8-character column length is not checked here.
     */
    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}

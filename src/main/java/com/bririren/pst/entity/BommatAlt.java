/*
 * Carries one row of REC_KEY, TIME_STAMP, BOM_ORG_ID, FIX_FLG, MAT_NO, MAT_QTY, SHRINK_RATE,
 * SORT_NUM, three item id columns and audit columns as a mutable bean. Each setter stores its
 * argument unchanged, and each getter returns the stored field, with no validation, defaults or
 * links between fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so two rows with the same stkIdAlt and sortNum are not
 * seen as duplicates by collections.
 */
public class BommatAlt implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "BOM_ORG_ID", length = 32)
    private String bomOrgId;

    /**
     * fixFlg is a nullable Character with no enforced values; unboxing a null into a char throws
     * NullPointerException.
     */
    @Column(name = "FIX_FLG")
    private Character fixFlg;

    @Column(name = "MAT_NO")
    private BigDecimal matNo;

    /**
     * matQty and shrinkRate are independent BigDecimals; nothing here adjusts one by the other or
     * restricts their range.
     */
    @Column(name = "MAT_QTY")
    private BigDecimal matQty;

    @Column(name = "SHRINK_RATE")
    private BigDecimal shrinkRate;

    /**
     * sortNum is not checked for uniqueness, and it should be ordered with compareTo, since 2 and
     * 2.0 compare as 0 yet are not equal by equals.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * stkIdAlt and stkIdMat allow 256 characters in the column, against 32 for stkId, and the
     * setters do not check these limits or relate the three ids.
     */
    @Column(name = "STK_ID_ALT", length = 256)
    private String stkIdAlt;

    @Column(name = "STK_ID_MAT", length = 256)
    private String stkIdMat;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public BommatAlt() {
    }

    /**
     * Sets only recKey; the remaining fields stay null until set.
     */
    public BommatAlt(BigDecimal recKey) {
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

    public String getBomOrgId() {
        return bomOrgId;
    }

    public void setBomOrgId(String bomOrgId) {
        this.bomOrgId = bomOrgId;
    }

    public Character getFixFlg() {
        return fixFlg;
    }

    public void setFixFlg(Character fixFlg) {
        this.fixFlg = fixFlg;
    }

    public BigDecimal getMatNo() {
        return matNo;
    }

    public void setMatNo(BigDecimal matNo) {
        this.matNo = matNo;
    }

    public BigDecimal getMatQty() {
        return matQty;
    }

    public void setMatQty(BigDecimal matQty) {
        this.matQty = matQty;
    }

    public BigDecimal getShrinkRate() {
        return shrinkRate;
    }

    public void setShrinkRate(BigDecimal shrinkRate) {
        this.shrinkRate = shrinkRate;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdAlt() {
        return stkIdAlt;
    }

    public void setStkIdAlt(String stkIdAlt) {
        this.stkIdAlt = stkIdAlt;
    }

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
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
}

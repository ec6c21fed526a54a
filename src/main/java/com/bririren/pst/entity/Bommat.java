/*
 * Holds one row of REC_KEY, TIME_STAMP, BOM_ORG_ID, flag, quantity, rate, item and attribute
 * columns, plus audit columns, as a mutable bean. Each of the five STKATTRn columns has a matching
 * STKATTRn_ID column, and the two are stored as separate fields. Accessors read and write one
 * field each, so no rate is applied to a quantity and no pair is kept in step here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so rows are compared by object identity, never by recKey
 * or matNo.
 */
public class Bommat implements Serializable {

    /**
     * Because serialVersionUID is fixed at 1L, older serialized forms stay readable after fields
     * are added, but changing a field's type breaks deserialization of that data.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * bomOrgId is stored as a plain string of up to 32 characters, with no object reference behind
     * it.
     */
    @Column(name = "BOM_ORG_ID", length = 32)
    private String bomOrgId;

    /**
     * chkFlg, fixFlg, lineType and statusFlg each hold a single nullable Character; no allowed
     * values are checked, and unboxing a null one into a char throws NullPointerException.
     */
    @Column(name = "CHK_FLG")
    private Character chkFlg;

    @Column(name = "FIX_FLG")
    private Character fixFlg;

    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * matNo is a BigDecimal, so sorting or matching by it should use compareTo: 1 and 1.0 compare
     * as 0, but equals returns false.
     */
    @Column(name = "MAT_NO")
    private BigDecimal matNo;

    @Column(name = "MAT_QTY")
    private BigDecimal matQty;

    @Column(name = "OPT_ID", length = 32)
    private String optId;

    /**
     * overIssueRate and shrinkRate accept any value, including null or negative ones; a matQty of
     * 10 keeps reading 10 whatever rates are set, because nothing here combines them.
     */
    @Column(name = "OVER_ISSUE_RATE")
    private BigDecimal overIssueRate;

    @Column(name = "SHRINK_RATE")
    private BigDecimal shrinkRate;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * stkIdMat allows 256 characters in the column against 32 for stkId, and the two are set
     * independently with no check that they relate.
     */
    @Column(name = "STK_ID_MAT", length = 256)
    private String stkIdMat;

    /**
     * Each stkattrN and its stkattrNId are both limited to 16 characters in the column, and
     * setting one never updates the other, so the two can disagree or be null on their own.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;

    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;

    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;

    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;

    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;

    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;

    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;

    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;

    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;

    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;

    /**
     * createDate, createUserId, lastupdateUserId and lastupdate are never filled in by this class
     * and stay null unless a caller or mapper sets them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Bommat() {
    }

    /**
     * Sets only recKey; all flags, quantities, rates and attributes stay null afterwards.
     */
    public Bommat(BigDecimal recKey) {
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

    public Character getChkFlg() {
        return chkFlg;
    }

    public void setChkFlg(Character chkFlg) {
        this.chkFlg = chkFlg;
    }

    public Character getFixFlg() {
        return fixFlg;
    }

    public void setFixFlg(Character fixFlg) {
        this.fixFlg = fixFlg;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public BigDecimal getOverIssueRate() {
        return overIssueRate;
    }

    public void setOverIssueRate(BigDecimal overIssueRate) {
        this.overIssueRate = overIssueRate;
    }

    public BigDecimal getShrinkRate() {
        return shrinkRate;
    }

    public void setShrinkRate(BigDecimal shrinkRate) {
        this.shrinkRate = shrinkRate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    /**
     * The passed Date is stored as is, so a caller that later changes that Date also changes this
     * object's lastupdate.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

/*
 * Holds one MLMASCHG row as a mutable, Serializable bean whose fields each map to a column by
 * @Column, with getters and setters that pass values straight through. Key columns use two number
 * types: REC_KEY is BigDecimal, while MAS_REC_KEY and MAIN_REC_KEY are BigInteger, so code joining
 * or comparing them has to convert one side. The class does no arithmetic on chgAmtP, chgAmtS or
 * currRateP.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLMASCHG.
 */
@Table(name = "MLMASCHG")
public class Mlmaschg implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Conversion example: BigInteger.valueOf(40) becomes new BigDecimal(BigInteger.valueOf(40)),
     * which has scale 0, so it equals a REC_KEY set as new BigDecimal("40") but not one set as new
     * BigDecimal("40.0").
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    /**
     * LINE_NO is BigDecimal and is never assigned or renumbered here; whoever builds these rows
     * supplies it.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * CHG_AMT_P and CHG_AMT_S are independent fields; setting one never updates the other or
     * currRateP, so callers keep any relation among them.
     */
    @Column(name = "CHG_AMT_P")
    private BigDecimal chgAmtP;
    @Column(name = "CHG_AMT_S")
    private BigDecimal chgAmtS;
    @Column(name = "CHG_DESC", length = 256)
    private String chgDesc;
    /**
     * CHG_FLG is a boxed Character and reads null until set, so compare it with equals using a
     * non-null Character on the left, which returns false rather than throwing on null.
     */
    @Column(name = "CHG_FLG")
    private Character chgFlg;
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    @Column(name = "CHG_NO", length = 256)
    private String chgNo;
    @Column(name = "CMLOWNER_ID", length = 256)
    private String cmlownerId;
    /**
     * createDate and lastupdate are mutable Date objects shared by reference with callers of the
     * getters and setters; copy them if the caller will modify the value.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID_P", length = 256)
    private String currIdP;
    @Column(name = "CURR_RATE_P")
    private BigDecimal currRateP;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    /**
     * REMARK allows 2000 characters, the widest column in the table; as with every text field, the
     * setter performs no length check.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SMLOWNER_ID", length = 256)
    private String smlownerId;
    /**
     * TIME_STAMP is a string column of up to 64 characters; the class neither sets nor compares it
     * on its own.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Mlmaschg() {
    }

    public Mlmaschg(BigDecimal recKey) {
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

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getChgAmtP() {
        return chgAmtP;
    }

    public void setChgAmtP(BigDecimal chgAmtP) {
        this.chgAmtP = chgAmtP;
    }

    public BigDecimal getChgAmtS() {
        return chgAmtS;
    }

    public void setChgAmtS(BigDecimal chgAmtS) {
        this.chgAmtS = chgAmtS;
    }

    public String getChgDesc() {
        return chgDesc;
    }

    public void setChgDesc(String chgDesc) {
        this.chgDesc = chgDesc;
    }

    public Character getChgFlg() {
        return chgFlg;
    }

    public void setChgFlg(Character chgFlg) {
        this.chgFlg = chgFlg;
    }

    public String getChgId() {
        return chgId;
    }

    public void setChgId(String chgId) {
        this.chgId = chgId;
    }

    public String getChgNo() {
        return chgNo;
    }

    public void setChgNo(String chgNo) {
        this.chgNo = chgNo;
    }

    public String getCmlownerId() {
        return cmlownerId;
    }

    public void setCmlownerId(String cmlownerId) {
        this.cmlownerId = cmlownerId;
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

    public String getCurrIdP() {
        return currIdP;
    }

    public void setCurrIdP(String currIdP) {
        this.currIdP = currIdP;
    }

    public BigDecimal getCurrRateP() {
        return currRateP;
    }

    public void setCurrRateP(BigDecimal currRateP) {
        this.currRateP = currRateP;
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

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSmlownerId() {
        return smlownerId;
    }

    public void setSmlownerId(String smlownerId) {
        this.smlownerId = smlownerId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

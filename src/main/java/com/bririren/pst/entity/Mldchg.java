/*
 * Holds one row of MLDCHG as a mutable bean whose fields map by @Column to columns of the same
 * names. Besides its own BigDecimal recKey, it carries two BigInteger keys, amounts and a rate as
 * BigDecimal, a flag as Character, and text fields with declared lengths. The accessors store and
 * return the given references unchanged, with no checks, so callers decide every value.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLDCHG.
 */
@Table(name = "MLDCHG")
public class Mldchg implements Serializable {

    /**
     * recKey is BigDecimal while mainRecKey and masRecKey are BigInteger, so comparing them needs
     * a conversion such as new BigDecimal(bigInteger). BigDecimal.equals also weighs scale, so 5
     * and 5.0 are unequal while compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * Amounts are kept exactly as set, with no rounding or scale applied, so 10.5 and 10.50 stay
     * distinct under equals.
     */
    @Column(name = "CHG_AMT_P")
    private BigDecimal chgAmtP;
    @Column(name = "CHG_AMT_S")
    private BigDecimal chgAmtS;
    /**
     * CHG_DESC allows 256 characters, half of the 512 declared for NAME in MLCHG, so longer text
     * from there exceeds this length if stored here; the setter itself accepts any string.
     */
    @Column(name = "CHG_DESC", length = 256)
    private String chgDesc;
    @Column(name = "CHG_FLG")
    private Character chgFlg;
    /**
     * CHG_ID and CHG_NO declare the same lengths, 64 and 256, as the like-named columns of MLCHG,
     * so a value held in one fits the other.
     */
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    @Column(name = "CHG_NO", length = 256)
    private String chgNo;
    @Column(name = "CURR_ID_P", length = 256)
    private String currIdP;
    @Column(name = "CURR_RATE_P")
    private BigDecimal currRateP;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    /**
     * The time stamp is held as text of up to 64 characters rather than a Date, so any parsing or
     * ordering is left to the caller.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Mldchg() {
    }

    public Mldchg(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

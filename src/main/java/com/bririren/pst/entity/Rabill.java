/*
 * Holds one row of table RABILL as a plain bean whose sixteen fields map to columns by @Column.
 * Nothing is computed or validated: each setter stores the given value as is, and each getter
 * hands back that same reference. Objects are therefore shared with whoever passed them in. The
 * no-argument constructor leaves every field null; the other sets recKey alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RABILL.
 */
@Table(name = "RABILL")
public class Rabill implements Serializable {

    /**
     * recKey is a BigDecimal while every other *RecKey field here is a BigInteger. Under equals, 5
     * and 5.00 differ because their scales differ, but compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * The flag columns are held as Character rather than char, so a field that was never set stays
     * null instead of becoming the zero character.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * No scale or rounding is applied: an amount set to 10.50 comes back as 10.50, keeping its
     * scale of 2.
     */
    @Column(name = "AMOUNT")
    private BigDecimal amount;
    @Column(name = "BILL_STATUS_FLG")
    private Character billStatusFlg;
    /**
     * The length of 64 is only a column attribute. setChgId does not check it, so a longer string
     * is still held in the object.
     */
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    @Column(name = "CHG_TYPE")
    private Character chgType;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * srcCode, srcDocId and srcLocId are text with lengths 32, 64 and 8, while srcLineRecKey and
     * srcRecKey are BigInteger. None of them is checked against the others.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * lineNo is a BigDecimal, so ordering rows by it needs compareTo; with that, 2 and 2.0 count
     * as the same position.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Rabill() {
    }

    public Rabill(BigDecimal recKey) {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Character getBillStatusFlg() {
        return billStatusFlg;
    }

    public void setBillStatusFlg(Character billStatusFlg) {
        this.billStatusFlg = billStatusFlg;
    }

    public String getChgId() {
        return chgId;
    }

    public void setChgId(String chgId) {
        this.chgId = chgId;
    }

    public Character getChgType() {
        return chgType;
    }

    public void setChgType(Character chgType) {
        this.chgType = chgType;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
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

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}

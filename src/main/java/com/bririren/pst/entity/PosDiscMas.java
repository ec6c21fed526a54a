/*
 * Carries one POS_DISC_MAS row as a mutable bean. Each private field is bound to a column through
 * @Column, and a getter and setter pair reads or replaces that field with no checks or conversion.
 * Instances share no state and need no call order, and the empty constructor leaves every field
 * null so it can be filled through the setters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_DISC_MAS.
 */
@Table(name = "POS_DISC_MAS")
public class PosDiscMas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length of 8 is mapping metadata for the column width, and setOrgId does not trim or
     * check it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Flags use Character rather than char, so a null column value stays null instead of being
     * forced to a default character.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Compare these BigDecimal amounts with compareTo, not equals: 5.0 and 5.00 are equal by
     * compareTo but not by equals, because equals also checks scale.
     */
    @Column(name = "DISC_AMT")
    private BigDecimal discAmt;
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_ID", length = 64)
    private String discId;
    @Column(name = "DISC_NAME", length = 256)
    private String discName;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DISC_TYPE")
    private Character discType;
    @Column(name = "HEAD_DISC_FLG")
    private Character headDiscFlg;
    @Column(name = "MANUAL_FLG")
    private Character manualFlg;
    /**
     * MAX_DISC and MIN_DISC are set independently, and nothing in this class keeps the minimum at
     * or below the maximum.
     */
    @Column(name = "MAX_DISC")
    private BigDecimal maxDisc;
    @Column(name = "MIN_DISC")
    private BigDecimal minDisc;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;

    public PosDiscMas() {
    }

    /**
     * Sets only recKey, so every other field stays null until its setter is called.
     */
    public PosDiscMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(BigDecimal discAmt) {
        this.discAmt = discAmt;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public Character getDiscType() {
        return discType;
    }

    public void setDiscType(Character discType) {
        this.discType = discType;
    }

    public Character getHeadDiscFlg() {
        return headDiscFlg;
    }

    public void setHeadDiscFlg(Character headDiscFlg) {
        this.headDiscFlg = headDiscFlg;
    }

    public Character getManualFlg() {
        return manualFlg;
    }

    public void setManualFlg(Character manualFlg) {
        this.manualFlg = manualFlg;
    }

    public BigDecimal getMaxDisc() {
        return maxDisc;
    }

    public void setMaxDisc(BigDecimal maxDisc) {
        this.maxDisc = maxDisc;
    }

    public BigDecimal getMinDisc() {
        return minDisc;
    }

    public void setMinDisc(BigDecimal minDisc) {
        this.minDisc = minDisc;
    }

    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    /**
     * Stores whatever Character is passed, null included, with no check against a set of allowed
     * flag values.
     */
    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }
}

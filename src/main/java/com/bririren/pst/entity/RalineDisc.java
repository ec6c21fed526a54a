/*
 * Holds one RALINE_DISC row as a mutable bean mapped column by column with @Column. It has the
 * same key, amount and charge fields as Raline, plus a date range and LINE_DESC. Setters store
 * their arguments unchanged, getters return the stored references, and nothing checks one field
 * against another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RALINE_DISC.
 */
@Table(name = "RALINE_DISC")
public class RalineDisc implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * These BigInteger keys differ in type from the BigDecimal recKey, so comparing them takes a
     * conversion, for example new BigDecimal(mainRecKey).compareTo(recKey).
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * A BigDecimal amount whose sign is not checked, so negative values are stored as given.
     */
    @Column(name = "AMOUNT")
    private BigDecimal amount;
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    @Column(name = "CHG_TYPE")
    private Character chgType;
    /**
     * FROM_DATE and TO_DATE are set independently and nothing orders them, so an instance can hold
     * a toDate earlier than its fromDate. Both are mutable Date objects shared with the caller
     * through the getter and setter.
     */
    @Column(name = "FROM_DATE")
    private Date fromDate;
    @Column(name = "LINE_DESC", length = 256)
    private String lineDesc;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TO_DATE")
    private Date toDate;

    public RalineDisc() {
    }

    /**
     * Sets only recKey; the dates, amount and keys stay null until set.
     */
    public RalineDisc(BigDecimal recKey) {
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

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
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

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public String getLineDesc() {
        return lineDesc;
    }

    public void setLineDesc(String lineDesc) {
        this.lineDesc = lineDesc;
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

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}

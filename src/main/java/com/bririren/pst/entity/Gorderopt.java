/*
 * Holds one row of column values as a serializable bean. Each private field is tied by @Column to
 * a column name and, for text fields, a length. Fields are read and written only through their
 * matching getter and setter. No method derives or checks anything, so every field starts null and
 * keeps whatever the caller last set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Gorderopt implements Serializable {

    /**
     * Kept fixed at 1, so Java serialization still reads streams written before a field was added;
     * such a field comes back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal while mainRecKey and masRecKey are BigIntegers, so matching keys
     * across them needs a conversion, for example new BigDecimal(masRecKey).compareTo(recKey) ==
     * 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * The length of 8 is not checked in this class: setOrgId stores a nine-character string
     * unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LINE_OPT_COST")
    private BigDecimal lineOptCost;

    @Column(name = "OPT_ID", length = 32)
    private String optId;

    @Column(name = "OPT_TIME")
    private BigDecimal optTime;

    /**
     * Character rather than char, so null can mean unset. Unboxing a null optType into a char
     * throws NullPointerException.
     */
    @Column(name = "OPT_TYPE")
    private Character optType;

    @Column(name = "PRICE")
    private BigDecimal price;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    public Gorderopt() {
    }

    /**
     * Sets only recKey; every other field stays null until its setter runs.
     */
    public Gorderopt(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getLineOptCost() {
        return lineOptCost;
    }

    public void setLineOptCost(BigDecimal lineOptCost) {
        this.lineOptCost = lineOptCost;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public BigDecimal getOptTime() {
        return optTime;
    }

    public void setOptTime(BigDecimal optTime) {
        this.optTime = optTime;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

/*
 * Serializable value holder for one payment method's day-close figures: an identifying key set,
 * the system-recorded amount with its currency rate and home-currency amount, the verified amount,
 * and their difference. The class computes nothing. diffAmt therefore holds whatever a caller
 * sets, and it is not kept in step with verifyAmt or systemAmt.
 */
package com.bririren.app.zpos.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * One payment method of a day close as the day-end screens show it: the counted (verified) amount
 * against the amount the system recorded, and their difference.
 */
public class PosDayCloseAmtV implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Record keys use two types: the row key is a BigDecimal, while mainRecKey and masRecKey are
     * BigIntegers, so a caller copying keys between them must convert.
     */
    private BigDecimal recKey;
    private BigInteger mainRecKey;
    private BigInteger masRecKey;
    private BigDecimal lineNo;
    private String pmId;
    private String name;
    private String currId;
    /**
     * A primitive int, so a fresh bean reports 0 documents rather than null, unlike every amount
     * field.
     */
    private int docCount;
    /**
     * Paired with systemAmt and systemAmtHome; no setter derives one from the others, so whoever
     * fills the bean must keep the three consistent.
     */
    private BigDecimal systemCurrRate;
    private BigDecimal systemAmt;
    private BigDecimal systemAmtHome;
    private BigDecimal verifyAmt;
    /**
     * Left null until set; nothing here subtracts verifyAmt from systemAmt.
     */
    private BigDecimal diffAmt;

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

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public int getDocCount() {
        return docCount;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public BigDecimal getSystemCurrRate() {
        return systemCurrRate;
    }

    public void setSystemCurrRate(BigDecimal systemCurrRate) {
        this.systemCurrRate = systemCurrRate;
    }

    public BigDecimal getSystemAmt() {
        return systemAmt;
    }

    public void setSystemAmt(BigDecimal systemAmt) {
        this.systemAmt = systemAmt;
    }

    public BigDecimal getSystemAmtHome() {
        return systemAmtHome;
    }

    public void setSystemAmtHome(BigDecimal systemAmtHome) {
        this.systemAmtHome = systemAmtHome;
    }

    public BigDecimal getVerifyAmt() {
        return verifyAmt;
    }

    public void setVerifyAmt(BigDecimal verifyAmt) {
        this.verifyAmt = verifyAmt;
    }

    public BigDecimal getDiffAmt() {
        return diffAmt;
    }

    public void setDiffAmt(BigDecimal diffAmt) {
        this.diffAmt = diffAmt;
    }
}

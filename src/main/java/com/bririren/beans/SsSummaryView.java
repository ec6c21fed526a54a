/*
 * Holds one row of four amounts, a quantity, a currency code and a record key as a serializable
 * bean. Every accessor only reads or writes its field, so values start null and none is derived
 * from another.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class SsSummaryView implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * currAmt, homeAmt, sinvCurrAmt and sinvHomeAmt are four separate fields. No setter recomputes
     * one from another, so a caller that changes one amount must set the others itself.
     */
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    /**
     * A BigDecimal, so a fractional quantity such as 2.5 keeps its exact value and scale.
     */
    @Column(name = "QTY")
    private BigDecimal qty;
    @Column(name = "SINV_CURR_AMT")
    private BigDecimal sinvCurrAmt;
    @Column(name = "SINV_HOME_AMT")
    private BigDecimal sinvHomeAmt;

    public SsSummaryView() {
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getSinvCurrAmt() {
        return sinvCurrAmt;
    }

    public void setSinvCurrAmt(BigDecimal sinvCurrAmt) {
        this.sinvCurrAmt = sinvCurrAmt;
    }

    public BigDecimal getSinvHomeAmt() {
        return sinvHomeAmt;
    }

    public void setSinvHomeAmt(BigDecimal sinvHomeAmt) {
        this.sinvHomeAmt = sinvHomeAmt;
    }
}

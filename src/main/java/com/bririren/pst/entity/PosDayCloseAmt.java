/*
 * Holds one POS_DAY_CLOSE_AMT row. It stores a lineNo under the keys mainRecKey and masRecKey, a
 * pmId with its name and currId, and a group of amounts and a rate. The class only stores these
 * values and never works out one amount from another. Whoever fills the row must set each value,
 * and reading one back never recomputes it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_DAY_CLOSE_AMT.
 */
@Table(name = "POS_DAY_CLOSE_AMT")
public class PosDayCloseAmt implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * The 8-character limit is not checked by setCurrId, so a longer code fails, if at all, only
     * at the database.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * Stored as given. setSystemAmt and setVerifyAmt do not touch it, so after changing either of
     * those the caller must set diffAmt again if the three values are meant to agree.
     */
    @Column(name = "DIFF_AMT")
    private BigDecimal diffAmt;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    /**
     * Kept apart from systemAmtHome and systemCurrRate. No setter multiplies or divides one by
     * another, so changing systemCurrRate leaves systemAmtHome exactly as it was last set.
     */
    @Column(name = "SYSTEM_AMT")
    private BigDecimal systemAmt;
    @Column(name = "SYSTEM_AMT_HOME")
    private BigDecimal systemAmtHome;
    @Column(name = "SYSTEM_CURR_RATE")
    private BigDecimal systemCurrRate;
    @Column(name = "VERIFY_AMT")
    private BigDecimal verifyAmt;

    /**
     * All fields start null. The BigDecimal amounts are not zero by default, so code that sums
     * getters over several rows must test each value for null first.
     */
    public PosDayCloseAmt() {
    }

    /**
     * Sets only recKey. Both other keys, lineNo and every amount stay null.
     */
    public PosDayCloseAmt(BigDecimal recKey) {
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getDiffAmt() {
        return diffAmt;
    }

    public void setDiffAmt(BigDecimal diffAmt) {
        this.diffAmt = diffAmt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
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

    public BigDecimal getSystemCurrRate() {
        return systemCurrRate;
    }

    public void setSystemCurrRate(BigDecimal systemCurrRate) {
        this.systemCurrRate = systemCurrRate;
    }

    public BigDecimal getVerifyAmt() {
        return verifyAmt;
    }

    public void setVerifyAmt(BigDecimal verifyAmt) {
        this.verifyAmt = verifyAmt;
    }
}

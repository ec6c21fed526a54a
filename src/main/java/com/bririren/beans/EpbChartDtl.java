/*
 * Serializable bean for one chart detail row: a chart id and date, amount and quantity as
 * BigDecimal, two Short year fields and a source key. The accessors pass values through unchanged,
 * so any totals, or any comparison of thisYear with lastYear, are left to callers.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class EpbChartDtl implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * amt and qty are BigDecimal, so sums keep exact decimals: 0.1 plus 0.2 gives exactly 0.3,
     * which double arithmetic does not.
     */
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CHART_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date chartDate;
    @Column(name = "CHART_ID")
    private String chartId;
    /**
     * lastYear and thisYear are Short wrappers, so they may be null and hold only values from
     * -32768 through 32767.
     */
    @Column(name = "LAST_YEAR")
    private Short lastYear;
    @Column(name = "QTY")
    private BigDecimal qty;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "THIS_YEAR")
    private Short thisYear;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    public EpbChartDtl() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public Date getChartDate() {
        return chartDate;
    }

    public void setChartDate(Date chartDate) {
        this.chartDate = chartDate;
    }

    public String getChartId() {
        return chartId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public Short getLastYear() {
        return lastYear;
    }

    public void setLastYear(Short lastYear) {
        this.lastYear = lastYear;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public Short getThisYear() {
        return thisYear;
    }

    public void setThisYear(Short thisYear) {
        this.thisYear = thisYear;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}

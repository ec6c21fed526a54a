/*
 * Serializable bean pairing purQty and salesQty for one chart id and timestamp, plus a BigDecimal
 * recKey and a BigInteger source key; the accessors pass values through unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class EpbChartPursaleDtl implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The TIMESTAMP mapping keeps the time of day in chartDate.
     */
    @Column(name = "CHART_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date chartDate;
    @Column(name = "CHART_ID")
    private String chartId;
    /**
     * purQty and salesQty are independent BigDecimal fields. Nothing keeps them in step and either
     * may be null, so code that subtracts one from the other must check both first.
     */
    @Column(name = "PUR_QTY")
    private BigDecimal purQty;
    @Column(name = "SALES_QTY")
    private BigDecimal salesQty;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    public EpbChartPursaleDtl() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigDecimal getPurQty() {
        return purQty;
    }

    public void setPurQty(BigDecimal purQty) {
        this.purQty = purQty;
    }

    public BigDecimal getSalesQty() {
        return salesQty;
    }

    public void setSalesQty(BigDecimal salesQty) {
        this.salesQty = salesQty;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }
}

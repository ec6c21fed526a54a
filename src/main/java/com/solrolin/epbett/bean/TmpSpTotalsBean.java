/*
 * Carries one set of document totals as BigDecimal values, with a no-argument constructor and
 * plain accessors that store and return values as given. Nothing is computed or checked here, so
 * totalLineNet is not derived from totalLineTotal or totalLineTax, and the totals agree only if
 * the caller sets them that way.
 */
package com.solrolin.epbett.bean;

import java.math.BigDecimal;

public class TmpSpTotalsBean {
    /**
     * Every field starts as null rather than zero, because nothing assigns them at construction,
     * so arithmetic on a total that was never set would dereference null.
     */
    private BigDecimal recKey;// Record Key
    private BigDecimal lineCount;// Total Item
    private BigDecimal totalStkQty;// Total Qty
    private BigDecimal totalWeight;// Total Weight
    private BigDecimal totalVolumn;//Total Volumn
    private BigDecimal totalLineTotal;// Total Line Total
    private BigDecimal totalLineTotalAftdisc;// Total Line Total After disc
    private BigDecimal totalLineTax;// Total Line Tax
    private BigDecimal totalLineNet;// Total Line Net
    private BigDecimal totalCompleteQty;// Total Complete Qty
    private BigDecimal totalRetail;// Total Retail

    /**
     * Leaves all eleven fields null, so callers fill them through the setters before use.
     */
    public TmpSpTotalsBean() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference instead of a copy cannot let the
     * stored value change later; the same holds for every setter here.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineCount() {
        return lineCount;
    }

    /**
     * equals on BigDecimal also compares scale, so a count of 2 and one of 2.00 are unequal under
     * equals but equal under compareTo.
     */
    public void setLineCount(BigDecimal lineCount) {
        this.lineCount = lineCount;
    }

    public BigDecimal getTotalStkQty() {
        return totalStkQty;
    }

    public void setTotalStkQty(BigDecimal totalStkQty) {
        this.totalStkQty = totalStkQty;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public BigDecimal getTotalVolumn() {
        return totalVolumn;
    }

    public void setTotalVolumn(BigDecimal totalVolumn) {
        this.totalVolumn = totalVolumn;
    }

    public BigDecimal getTotalLineTotal() {
        return totalLineTotal;
    }

    public void setTotalLineTotal(BigDecimal totalLineTotal) {
        this.totalLineTotal = totalLineTotal;
    }

    public BigDecimal getTotalLineTotalAftdisc() {
        return totalLineTotalAftdisc;
    }

    public void setTotalLineTotalAftdisc(BigDecimal totalLineTotalAftdisc) {
        this.totalLineTotalAftdisc = totalLineTotalAftdisc;
    }

    public BigDecimal getTotalLineTax() {
        return totalLineTax;
    }

    public void setTotalLineTax(BigDecimal totalLineTax) {
        this.totalLineTax = totalLineTax;
    }

    public BigDecimal getTotalLineNet() {
        return totalLineNet;
    }

    public void setTotalLineNet(BigDecimal totalLineNet) {
        this.totalLineNet = totalLineNet;
    }

    public BigDecimal getTotalCompleteQty() {
        return totalCompleteQty;
    }

    public void setTotalCompleteQty(BigDecimal totalCompleteQty) {
        this.totalCompleteQty = totalCompleteQty;
    }

    public BigDecimal getTotalRetail() {
        return totalRetail;
    }

    public void setTotalRetail(BigDecimal totalRetail) {
        this.totalRetail = totalRetail;
    }
}

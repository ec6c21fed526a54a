/*
 * Plain serializable bean that holds one CUSTCRMAS row for the overview gauges. The dashboard
 * buffering thread's SELECT lists ORG_ID, CUST_ID and six YTD columns that match these properties.
 */
package com.solrolin.app.mycrm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The year-to-date figures of one customer that the customer overview's gauges show: the sales
 * quota against the sales, and the quotations against the sales orders by number and by amount.
 * The figures are those of the customer's latest credit review (CUSTCRMAS).
 */
public class CustomerOverviewDashboard implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgId;
    private String custId;
    /**
     * Any figure may be null. The gauge chart shows no value for a null or zero goal and treats a
     * null achieved figure as zero.
     */
    private BigDecimal ytdQuota;
    private BigDecimal ytdSales;
    /**
     * The counts are BigDecimal like the amounts, so the gauge divides them the same way, at scale
     * 2.
     */
    private BigDecimal ytdQuotNum;
    private BigDecimal ytdSoNum;
    private BigDecimal ytdQuotAmt;
    private BigDecimal ytdSoAmt;

    public CustomerOverviewDashboard() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * The gauge chart reads getters by property name through PropertyUtils, so renaming one breaks
     * any chart configured with that name.
     */
    public BigDecimal getYtdQuota() {
        return ytdQuota;
    }

    public void setYtdQuota(BigDecimal ytdQuota) {
        this.ytdQuota = ytdQuota;
    }

    public BigDecimal getYtdSales() {
        return ytdSales;
    }

    public void setYtdSales(BigDecimal ytdSales) {
        this.ytdSales = ytdSales;
    }

    public BigDecimal getYtdQuotNum() {
        return ytdQuotNum;
    }

    public void setYtdQuotNum(BigDecimal ytdQuotNum) {
        this.ytdQuotNum = ytdQuotNum;
    }

    public BigDecimal getYtdSoNum() {
        return ytdSoNum;
    }

    public void setYtdSoNum(BigDecimal ytdSoNum) {
        this.ytdSoNum = ytdSoNum;
    }

    public BigDecimal getYtdQuotAmt() {
        return ytdQuotAmt;
    }

    public void setYtdQuotAmt(BigDecimal ytdQuotAmt) {
        this.ytdQuotAmt = ytdQuotAmt;
    }

    public BigDecimal getYtdSoAmt() {
        return ytdSoAmt;
    }

    public void setYtdSoAmt(BigDecimal ytdSoAmt) {
        this.ytdSoAmt = ytdSoAmt;
    }
}

/*
 * Holds one exemption record: a customer, an HS_ID, an exemption number, a validity range, three
 * quantities, two balances, a status flag and a remark. Each getter and setter reads or writes one
 * field with no checks, so the balances and quantities are stored values, not results worked out
 * here. Unlike the other records, it has no create or last-update fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table EXEMPTIONINV: tax exemptions of HS codes per customer with their invoiced and supplier-invoiced quantities.
 */
@Table(name = "EXEMPTIONINV")
public class Exemptioninv implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "HS_ID", length = 32)
    private String hsId;
    @Column(name = "EXEMPTION_NO", length = 64)
    private String exemptionNo;
    /**
     * Nothing checks that startDate falls on or before endDate. Either date may be null, and both
     * are kept by reference, not copied.
     */
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "END_DATE")
    private Date endDate;
    /**
     * HS_QTY, INV_QTY and SINV_QTY are independent BigDecimal values. Compare them with compareTo,
     * because equals treats 10 and 10.00 as different.
     */
    @Column(name = "HS_QTY")
    private BigDecimal hsQty;
    @Column(name = "INV_QTY")
    private BigDecimal invQty;
    @Column(name = "SINV_QTY")
    private BigDecimal sinvQty;
    /**
     * invBal is not derived from hsQty or invQty in this class. Setting invQty to 3 leaves invBal
     * at whatever it held before, so code that changes a quantity and needs the balance to follow
     * must set both.
     */
    @Column(name = "INV_BAL")
    private BigDecimal invBal;
    /**
     * Works the same way as invBal for the SINV_ figures: sinvBal changes only through setSinvBal.
     */
    @Column(name = "SINV_BAL")
    private BigDecimal sinvBal;
    /**
     * Any length is accepted here; the 2000-character limit is only declared on the column.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Exemptioninv() {
    }

    /**
     * Sets only recKey, so all quantities and balances start as null rather than zero. Calling
     * getHsQty().add(x) before they are set throws NullPointerException.
     */
    public Exemptioninv(BigDecimal recKey) {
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getExemptionNo() {
        return exemptionNo;
    }

    public void setExemptionNo(String exemptionNo) {
        this.exemptionNo = exemptionNo;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getHsQty() {
        return hsQty;
    }

    public void setHsQty(BigDecimal hsQty) {
        this.hsQty = hsQty;
    }

    public BigDecimal getInvQty() {
        return invQty;
    }

    public void setInvQty(BigDecimal invQty) {
        this.invQty = invQty;
    }

    public BigDecimal getSinvQty() {
        return sinvQty;
    }

    public void setSinvQty(BigDecimal sinvQty) {
        this.sinvQty = sinvQty;
    }

    public BigDecimal getInvBal() {
        return invBal;
    }

    public void setInvBal(BigDecimal invBal) {
        this.invBal = invBal;
    }

    public BigDecimal getSinvBal() {
        return sinvBal;
    }

    public void setSinvBal(BigDecimal sinvBal) {
        this.sinvBal = sinvBal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

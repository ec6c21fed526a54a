/*
 * Holds one POS_DISC_VOUCHER row: a discVoucherId and name, an orgId, the amounts discAmt and
 * receiptAmt, two date ranges, a printmodelId and a stkId. The accessors only store and return
 * values. No range, amount or id is checked, so any rule about when the voucher applies is left to
 * the calling code.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_DISC_VOUCHER.
 */
@Table(name = "POS_DISC_VOUCHER")
public class PosDiscVoucher implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * No sign check: setDiscAmt accepts zero or a negative value. It is also never compared with
     * receiptAmt here.
     */
    @Column(name = "DISC_AMT")
    private BigDecimal discAmt;
    /**
     * Nothing ties discEndDate to discStartDate, so an end before the start is stored as given. A
     * caller testing whether a date falls in the range must also handle either end being null.
     */
    @Column(name = "DISC_END_DATE")
    private Date discEndDate;
    @Column(name = "DISC_START_DATE")
    private Date discStartDate;
    @Column(name = "DISC_VOUCHER_ID", length = 64)
    private String discVoucherId;
    /**
     * A second date range, kept apart from the disc range. Neither is clipped to the other, so the
     * two may overlap, nest or not meet at all.
     */
    @Column(name = "EFT_END_DATE")
    private Date eftEndDate;
    @Column(name = "EFT_START_DATE")
    private Date eftStartDate;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PRINTMODEL_ID", length = 64)
    private String printmodelId;
    @Column(name = "RECEIPT_AMT")
    private BigDecimal receiptAmt;
    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * All fields start null, including both ends of both date ranges.
     */
    public PosDiscVoucher() {
    }

    /**
     * Sets only recKey; both amounts and all four dates stay null.
     */
    public PosDiscVoucher(BigDecimal recKey) {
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

    public BigDecimal getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(BigDecimal discAmt) {
        this.discAmt = discAmt;
    }

    public Date getDiscEndDate() {
        return discEndDate;
    }

    public void setDiscEndDate(Date discEndDate) {
        this.discEndDate = discEndDate;
    }

    public Date getDiscStartDate() {
        return discStartDate;
    }

    public void setDiscStartDate(Date discStartDate) {
        this.discStartDate = discStartDate;
    }

    public String getDiscVoucherId() {
        return discVoucherId;
    }

    public void setDiscVoucherId(String discVoucherId) {
        this.discVoucherId = discVoucherId;
    }

    public Date getEftEndDate() {
        return eftEndDate;
    }

    public void setEftEndDate(Date eftEndDate) {
        this.eftEndDate = eftEndDate;
    }

    public Date getEftStartDate() {
        return eftStartDate;
    }

    public void setEftStartDate(Date eftStartDate) {
        this.eftStartDate = eftStartDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrintmodelId() {
        return printmodelId;
    }

    public void setPrintmodelId(String printmodelId) {
        this.printmodelId = printmodelId;
    }

    public BigDecimal getReceiptAmt() {
        return receiptAmt;
    }

    public void setReceiptAmt(BigDecimal receiptAmt) {
        this.receiptAmt = receiptAmt;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}

/*
 * Carries a row of stock, store and quantity columns as a plain serializable bean. Every accessor
 * passes its field through unchanged, and an instance starts with all fields null. No quantity is
 * derived from another inside the class, so any total or average a caller needs comes from reading
 * the fields it wants. The @Column names tie each field to a column, but the class has no @Entity
 * or @Id.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The sales history of an item per store, month by month (the application server fills SALES_HISTORY_DTL).
 */
public class SalesHistoryDtl implements Serializable {

    /**
     * Fixed version id, so adding or dropping a quantity field leaves older serialized rows
     * readable, with new fields read back as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * stkId, storecat1Id and storeId are the only text identifiers; the class marks none of them
     * as a key and accepts any combination, nulls included.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORECAT1_ID", length = 32)
    private String storecat1Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * Quantities are BigDecimal, so fractional values are kept exactly, and equals() treats 4 and
     * 4.0 as different while compareTo() does not.
     */
    @Column(name = "ONHAND_QTY")
    private BigDecimal onhandQty;
    @Column(name = "ONORDER_QTY")
    private BigDecimal onorderQty;
    /**
     * Stored on its own and never recalculated from the twelve monthly fields below, so setting
     * those leaves this value unchanged.
     */
    @Column(name = "AVG_SELL_QTY_PER_MTH")
    private BigDecimal avgSellQtyPerMth;
    /**
     * The twelve monthly quantities are separate fields, not an array or list, so code that sums
     * them has to call each of the twelve getters, and a null in any one of them makes
     * BigDecimal.add throw NullPointerException.
     */
    @Column(name = "MTH_L01_SELL_QTY")
    private BigDecimal mthL01SellQty;
    @Column(name = "MTH_L02_SELL_QTY")
    private BigDecimal mthL02SellQty;
    @Column(name = "MTH_L03_SELL_QTY")
    private BigDecimal mthL03SellQty;
    @Column(name = "MTH_L04_SELL_QTY")
    private BigDecimal mthL04SellQty;
    @Column(name = "MTH_L05_SELL_QTY")
    private BigDecimal mthL05SellQty;
    @Column(name = "MTH_L06_SELL_QTY")
    private BigDecimal mthL06SellQty;
    @Column(name = "MTH_L07_SELL_QTY")
    private BigDecimal mthL07SellQty;
    @Column(name = "MTH_L08_SELL_QTY")
    private BigDecimal mthL08SellQty;
    @Column(name = "MTH_L09_SELL_QTY")
    private BigDecimal mthL09SellQty;
    @Column(name = "MTH_L10_SELL_QTY")
    private BigDecimal mthL10SellQty;
    @Column(name = "MTH_L11_SELL_QTY")
    private BigDecimal mthL11SellQty;
    @Column(name = "MTH_L12_SELL_QTY")
    private BigDecimal mthL12SellQty;
    /**
     * The three allocate quantities are independent of onhandQty and onorderQty; none of them is
     * added to or subtracted from another here.
     */
    @Column(name = "GR_ALLOCATE_QTY")
    private BigDecimal grAllocateQty;
    @Column(name = "PO_ALLOCATE_QTY")
    private BigDecimal poAllocateQty;
    @Column(name = "SS_ALLOCATE_QTY")
    private BigDecimal ssAllocateQty;
    /**
     * Kept as BigDecimal with no lower bound, so zero, negative and null values are all stored as
     * given.
     */
    @Column(name = "MOQ")
    private BigDecimal moq;
    /**
     * Text of up to 256 characters, not a number or date, so it compares as text rather than as a
     * month value.
     */
    @Column(name = "SELL_MTH", length = 256)
    private String sellMth;
    /**
     * TIMESTAMP keeps the time of day as well as the date when this field is mapped.
     */
    @Column(name = "FIRST_IN_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date firstInDate;

    /**
     * Leaves every field null, including all twelve monthly quantities.
     */
    public SalesHistoryDtl() {
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStorecat1Id() {
        return storecat1Id;
    }

    public void setStorecat1Id(String storecat1Id) {
        this.storecat1Id = storecat1Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getOnhandQty() {
        return onhandQty;
    }

    public void setOnhandQty(BigDecimal onhandQty) {
        this.onhandQty = onhandQty;
    }

    public BigDecimal getOnorderQty() {
        return onorderQty;
    }

    public void setOnorderQty(BigDecimal onorderQty) {
        this.onorderQty = onorderQty;
    }

    public BigDecimal getAvgSellQtyPerMth() {
        return avgSellQtyPerMth;
    }

    public void setAvgSellQtyPerMth(BigDecimal avgSellQtyPerMth) {
        this.avgSellQtyPerMth = avgSellQtyPerMth;
    }

    public BigDecimal getMthL01SellQty() {
        return mthL01SellQty;
    }

    public void setMthL01SellQty(BigDecimal mthL01SellQty) {
        this.mthL01SellQty = mthL01SellQty;
    }

    public BigDecimal getMthL02SellQty() {
        return mthL02SellQty;
    }

    public void setMthL02SellQty(BigDecimal mthL02SellQty) {
        this.mthL02SellQty = mthL02SellQty;
    }

    public BigDecimal getMthL03SellQty() {
        return mthL03SellQty;
    }

    public void setMthL03SellQty(BigDecimal mthL03SellQty) {
        this.mthL03SellQty = mthL03SellQty;
    }

    public BigDecimal getMthL04SellQty() {
        return mthL04SellQty;
    }

    public void setMthL04SellQty(BigDecimal mthL04SellQty) {
        this.mthL04SellQty = mthL04SellQty;
    }

    public BigDecimal getMthL05SellQty() {
        return mthL05SellQty;
    }

    public void setMthL05SellQty(BigDecimal mthL05SellQty) {
        this.mthL05SellQty = mthL05SellQty;
    }

    public BigDecimal getMthL06SellQty() {
        return mthL06SellQty;
    }

    public void setMthL06SellQty(BigDecimal mthL06SellQty) {
        this.mthL06SellQty = mthL06SellQty;
    }

    public BigDecimal getMthL07SellQty() {
        return mthL07SellQty;
    }

    public void setMthL07SellQty(BigDecimal mthL07SellQty) {
        this.mthL07SellQty = mthL07SellQty;
    }

    public BigDecimal getMthL08SellQty() {
        return mthL08SellQty;
    }

    public void setMthL08SellQty(BigDecimal mthL08SellQty) {
        this.mthL08SellQty = mthL08SellQty;
    }

    public BigDecimal getMthL09SellQty() {
        return mthL09SellQty;
    }

    public void setMthL09SellQty(BigDecimal mthL09SellQty) {
        this.mthL09SellQty = mthL09SellQty;
    }

    public BigDecimal getMthL10SellQty() {
        return mthL10SellQty;
    }

    public void setMthL10SellQty(BigDecimal mthL10SellQty) {
        this.mthL10SellQty = mthL10SellQty;
    }

    public BigDecimal getMthL11SellQty() {
        return mthL11SellQty;
    }

    public void setMthL11SellQty(BigDecimal mthL11SellQty) {
        this.mthL11SellQty = mthL11SellQty;
    }

    public BigDecimal getMthL12SellQty() {
        return mthL12SellQty;
    }

    public void setMthL12SellQty(BigDecimal mthL12SellQty) {
        this.mthL12SellQty = mthL12SellQty;
    }

    public BigDecimal getGrAllocateQty() {
        return grAllocateQty;
    }

    public void setGrAllocateQty(BigDecimal grAllocateQty) {
        this.grAllocateQty = grAllocateQty;
    }

    public BigDecimal getPoAllocateQty() {
        return poAllocateQty;
    }

    public void setPoAllocateQty(BigDecimal poAllocateQty) {
        this.poAllocateQty = poAllocateQty;
    }

    public BigDecimal getSsAllocateQty() {
        return ssAllocateQty;
    }

    public void setSsAllocateQty(BigDecimal ssAllocateQty) {
        this.ssAllocateQty = ssAllocateQty;
    }

    public BigDecimal getMoq() {
        return moq;
    }

    public void setMoq(BigDecimal moq) {
        this.moq = moq;
    }

    public String getSellMth() {
        return sellMth;
    }

    public void setSellMth(String sellMth) {
        this.sellMth = sellMth;
    }

    /**
     * Returns the stored Date itself, so changing the returned object changes this bean.
     */
    public Date getFirstInDate() {
        return firstInDate;
    }

    public void setFirstInDate(Date firstInDate) {
        this.firstInDate = firstInDate;
    }
}

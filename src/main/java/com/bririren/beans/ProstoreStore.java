/*
 * Models one stock-per-store row as a mutable bean. It holds identifiers for organisation, item,
 * attributes, store and supplier beside sold quantities over several day windows, forecasts,
 * suggested order and transfer quantities, and stock, reserved, ordered and transfer amounts.
 * Every field carries a JPA @Column name. Each getter and setter passes its value through with no
 * computation, so no quantity is derived from another inside this class; whatever fills the bean
 * decides how they relate. The class lacks equals, hashCode and any entity annotation, so
 * instances compare by identity.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class ProstoreStore implements Serializable {

    /**
     * Left at 1 so serialized beans stay loadable after a field is added; the added field
     * deserializes as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal key: equals fails between 7 and 7.0, so use compareTo for matching.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Wrapper type, so the flag may be null and must be checked before unboxing to char.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Quantities use BigDecimal so fractional amounts keep exact decimal digits. Adding new
     * BigDecimal("0.1") three times gives exactly 0.3, where double arithmetic gives
     * 0.30000000000000004.
     */
    @Column(name = "ATD_QTY")
    private BigDecimal atdQty;
    @Column(name = "ATP_QTY")
    private BigDecimal atpQty;
    /**
     * AVG_SOLD_DAY and AVG_SOLD_MTH are Strings, unlike the sold quantities. Arithmetic on them
     * needs new BigDecimal(avgSoldDay) first, which throws NumberFormatException on non-numeric
     * text and NullPointerException on null.
     */
    @Column(name = "AVG_SOLD_DAY")
    private String avgSoldDay;
    @Column(name = "AVG_SOLD_MTH")
    private String avgSoldMth;
    @Column(name = "BO_QTY")
    private BigDecimal boQty;
    /**
     * Length 8 is metadata; setCurrId does not reject a longer identifier.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * The five sold-quantity windows are stored independently. Nothing here keeps the 180-day
     * value at least as large as the 30-day one.
     */
    @Column(name = "DAY120_SOLD_QTY")
    private BigDecimal day120SoldQty;
    @Column(name = "DAY180_SOLD_QTY")
    private BigDecimal day180SoldQty;
    @Column(name = "DAY30_SOLD_QTY")
    private BigDecimal day30SoldQty;
    @Column(name = "DAY60_SOLD_QTY")
    private BigDecimal day60SoldQty;
    @Column(name = "DAY90_SOLD_QTY")
    private BigDecimal day90SoldQty;
    /**
     * DAY_TO_CLEAR is BigDecimal while MTH_TO_CLEAR is a String, and the class never converts one
     * into the other.
     */
    @Column(name = "DAY_TO_CLEAR")
    private BigDecimal dayToClear;
    @Column(name = "EXCESS_QTY")
    private BigDecimal excessQty;
    /**
     * TIMESTAMP mapping keeps the time of day, so a date-only comparison must truncate both values
     * first.
     */
    @Column(name = "FIRST_IN_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date firstInDate;
    @Column(name = "FIRST_SOLD_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date firstSoldDate;
    /**
     * The 7-day and 14-day forecasts are separate values; neither is computed from the sold
     * quantities here.
     */
    @Column(name = "FORECAST14DAY_SALES")
    private BigDecimal forecast14daySales;
    @Column(name = "FORECAST7DAY_SALES")
    private BigDecimal forecast7daySales;
    @Column(name = "LOCATE_QTY")
    private BigDecimal locateQty;
    @Column(name = "MIN_LEVEL")
    private BigDecimal minLevel;
    @Column(name = "MOQ")
    private BigDecimal moq;
    /**
     * No length is given, so the JPA default of 255 applies, as it does for STORE_NAME.
     */
    @Column(name = "MTH_TO_CLEAR")
    private String mthToClear;
    /**
     * Any scale is accepted; 12.5 and 12.50 are stored as given and differ under equals.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "ORDER_QTY")
    private BigDecimal orderQty;
    @Column(name = "PO_ALLOCATE_QTY")
    private BigDecimal poAllocateQty;
    @Column(name = "PO_QTY")
    private BigDecimal poQty;
    /**
     * Allows 64 characters, twice the 32 of STK_ID.
     */
    @Column(name = "PROCURE_ID", length = 64)
    private String procureId;
    @Column(name = "RES_QTY")
    private BigDecimal resQty;
    @Column(name = "RESDO_QTY")
    private BigDecimal resdoQty;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "STORE_NAME")
    private String storeName;
    /**
     * The suggested order, transfer-in and transfer-out amounts are independent fields. Setting
     * one never adjusts the others or orderQty and trnQty.
     */
    @Column(name = "SUGGEST_ORDER_QTY")
    private BigDecimal suggestOrderQty;
    @Column(name = "SUGGEST_TRN_IN_QTY")
    private BigDecimal suggestTrnInQty;
    @Column(name = "SUGGEST_TRN_OUT_QTY")
    private BigDecimal suggestTrnOutQty;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;

    /**
     * Leaves every field null until a setter runs, so callers reading quantities must handle null.
     */
    public ProstoreStore() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getAtdQty() {
        return atdQty;
    }

    public void setAtdQty(BigDecimal atdQty) {
        this.atdQty = atdQty;
    }

    public BigDecimal getAtpQty() {
        return atpQty;
    }

    public void setAtpQty(BigDecimal atpQty) {
        this.atpQty = atpQty;
    }

    public String getAvgSoldDay() {
        return avgSoldDay;
    }

    public void setAvgSoldDay(String avgSoldDay) {
        this.avgSoldDay = avgSoldDay;
    }

    public String getAvgSoldMth() {
        return avgSoldMth;
    }

    public void setAvgSoldMth(String avgSoldMth) {
        this.avgSoldMth = avgSoldMth;
    }

    public BigDecimal getBoQty() {
        return boQty;
    }

    public void setBoQty(BigDecimal boQty) {
        this.boQty = boQty;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getDay120SoldQty() {
        return day120SoldQty;
    }

    public void setDay120SoldQty(BigDecimal day120SoldQty) {
        this.day120SoldQty = day120SoldQty;
    }

    public BigDecimal getDay180SoldQty() {
        return day180SoldQty;
    }

    public void setDay180SoldQty(BigDecimal day180SoldQty) {
        this.day180SoldQty = day180SoldQty;
    }

    public BigDecimal getDay30SoldQty() {
        return day30SoldQty;
    }

    public void setDay30SoldQty(BigDecimal day30SoldQty) {
        this.day30SoldQty = day30SoldQty;
    }

    public BigDecimal getDay60SoldQty() {
        return day60SoldQty;
    }

    public void setDay60SoldQty(BigDecimal day60SoldQty) {
        this.day60SoldQty = day60SoldQty;
    }

    public BigDecimal getDay90SoldQty() {
        return day90SoldQty;
    }

    public void setDay90SoldQty(BigDecimal day90SoldQty) {
        this.day90SoldQty = day90SoldQty;
    }

    public BigDecimal getDayToClear() {
        return dayToClear;
    }

    public void setDayToClear(BigDecimal dayToClear) {
        this.dayToClear = dayToClear;
    }

    public BigDecimal getExcessQty() {
        return excessQty;
    }

    public void setExcessQty(BigDecimal excessQty) {
        this.excessQty = excessQty;
    }

    public Date getFirstInDate() {
        return firstInDate;
    }

    /**
     * Stores the caller's Date object itself, so mutating it afterwards, or mutating the one
     * returned by getFirstInDate, changes this bean.
     */
    public void setFirstInDate(Date firstInDate) {
        this.firstInDate = firstInDate;
    }

    public Date getFirstSoldDate() {
        return firstSoldDate;
    }

    /**
     * Same shared-reference rule as firstInDate: the Date is not copied.
     */
    public void setFirstSoldDate(Date firstSoldDate) {
        this.firstSoldDate = firstSoldDate;
    }

    public BigDecimal getForecast14daySales() {
        return forecast14daySales;
    }

    public void setForecast14daySales(BigDecimal forecast14daySales) {
        this.forecast14daySales = forecast14daySales;
    }

    public BigDecimal getForecast7daySales() {
        return forecast7daySales;
    }

    public void setForecast7daySales(BigDecimal forecast7daySales) {
        this.forecast7daySales = forecast7daySales;
    }

    public BigDecimal getLocateQty() {
        return locateQty;
    }

    public void setLocateQty(BigDecimal locateQty) {
        this.locateQty = locateQty;
    }

    public BigDecimal getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(BigDecimal minLevel) {
        this.minLevel = minLevel;
    }

    public BigDecimal getMoq() {
        return moq;
    }

    public void setMoq(BigDecimal moq) {
        this.moq = moq;
    }

    public String getMthToClear() {
        return mthToClear;
    }

    public void setMthToClear(String mthToClear) {
        this.mthToClear = mthToClear;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(BigDecimal orderQty) {
        this.orderQty = orderQty;
    }

    public BigDecimal getPoAllocateQty() {
        return poAllocateQty;
    }

    public void setPoAllocateQty(BigDecimal poAllocateQty) {
        this.poAllocateQty = poAllocateQty;
    }

    public BigDecimal getPoQty() {
        return poQty;
    }

    public void setPoQty(BigDecimal poQty) {
        this.poQty = poQty;
    }

    public String getProcureId() {
        return procureId;
    }

    public void setProcureId(String procureId) {
        this.procureId = procureId;
    }

    public BigDecimal getResQty() {
        return resQty;
    }

    public void setResQty(BigDecimal resQty) {
        this.resQty = resQty;
    }

    public BigDecimal getResdoQty() {
        return resdoQty;
    }

    public void setResdoQty(BigDecimal resdoQty) {
        this.resdoQty = resdoQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * BigDecimal is immutable, so the stored quantity cannot change behind the bean's back.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public BigDecimal getSuggestOrderQty() {
        return suggestOrderQty;
    }

    public void setSuggestOrderQty(BigDecimal suggestOrderQty) {
        this.suggestOrderQty = suggestOrderQty;
    }

    public BigDecimal getSuggestTrnInQty() {
        return suggestTrnInQty;
    }

    public void setSuggestTrnInQty(BigDecimal suggestTrnInQty) {
        this.suggestTrnInQty = suggestTrnInQty;
    }

    public BigDecimal getSuggestTrnOutQty() {
        return suggestTrnOutQty;
    }

    public void setSuggestTrnOutQty(BigDecimal suggestTrnOutQty) {
        this.suggestTrnOutQty = suggestTrnOutQty;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }
}

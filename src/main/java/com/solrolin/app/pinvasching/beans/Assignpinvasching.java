/*
 * Carries one row keyed by org and store ids, plus a from-store id, a stock id, five stock
 * attributes and a sku id. Alongside these it holds many BigDecimal quantities, four dates, two
 * ratios, an assigned quantity and a record key. Every field is private and reached only through a
 * getter that returns it and a setter that replaces it. There are no checks, defaults or derived
 * values, so every total and ratio arrives already computed from outside, and each field starts as
 * null.
 */
package com.solrolin.app.pinvasching.beans;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Adding any constructor
 * removes it unless an empty one is also written.
 */
public class Assignpinvasching {
    
    private String orgId;
    private String storeId;
    /**
     * This and the other quantity fields below start null, because the class sets no defaults. A
     * caller summing them with BigDecimal.add gets a NullPointerException at the first unset one,
     * for example a stkQty of 10 plus a null atpQty.
     */
    private BigDecimal stkQty;
    private BigDecimal atpQty;
    private BigDecimal atdQty;
    private BigDecimal poQty;
    private BigDecimal prQty;
    private BigDecimal woQty;
    private BigDecimal trnQty;
    private BigDecimal resQty;
    private BigDecimal resdoQty;
    private BigDecimal locateQty;
    private BigDecimal boQty;
    private BigDecimal iqcQty;
    /**
     * Set independently of firstInQty and of the other date and quantity pairs below; nothing
     * keeps a date in step with its quantity.
     */
    private Date firstInDate;
    private BigDecimal firstInQty;
    private Date lastInDate;
    private BigDecimal lastInQty;
    /**
     * Not computed from firstInQty or lastInQty; it holds only what setTotalInQty last stored.
     */
    private BigDecimal totalInQty;
    private Date firstSellDate;
    private BigDecimal firstSellQty;
    private Date lastSellDate;
    private BigDecimal lastSellQty;
    /**
     * Likewise independent of firstSellQty and lastSellQty.
     */
    private BigDecimal totalSellQty;
    /**
     * Kept apart from totalInQty and totalSellQty; nothing here adds any of the totals together.
     */
    private BigDecimal totalOtherinQty;
    private BigDecimal totalOtheroutQty;
    /**
     * Both ratios keep whatever scale the caller gives; this class does no division or rounding.
     */
    private BigDecimal wsRatio;
    private BigDecimal sellRatio;
    /**
     * Not derived from the other quantities; it holds only the value last passed to
     * setAssignedQty.
     */
    private BigDecimal assignedQty;
    /**
     * A BigDecimal key. BigDecimal.equals treats 7 and 7.0 as different because their scales
     * differ, while compareTo returns 0 for them, so a HashMap keyed by these values follows
     * equals.
     */
    private BigDecimal recKey;
    /**
     * Kept beside storeId as a separate field; setting one never changes the other.
     */
    private String fromStoreId;
    private String stkId;
    /**
     * Five separate attribute strings rather than a collection, so code reading them must name
     * each getter. A new attribute needs a new field and its own getter and setter.
     */
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;
    /**
     * Declared after the stock fields but set independently of stkId; nothing checks that the two
     * agree.
     */
    private String skuId;
    
    public String getOrgId() {
        return orgId;
    }


    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }


    public String getStoreId() {
        return storeId;
    }


    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


    public BigDecimal getStkQty() {
        return stkQty;
    }


    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }


    public BigDecimal getAtpQty() {
        return atpQty;
    }


    public void setAtpQty(BigDecimal atpQty) {
        this.atpQty = atpQty;
    }


    public BigDecimal getAtdQty() {
        return atdQty;
    }


    public void setAtdQty(BigDecimal atdQty) {
        this.atdQty = atdQty;
    }


    public BigDecimal getPoQty() {
        return poQty;
    }


    public void setPoQty(BigDecimal poQty) {
        this.poQty = poQty;
    }


    public BigDecimal getPrQty() {
        return prQty;
    }


    public void setPrQty(BigDecimal prQty) {
        this.prQty = prQty;
    }


    public BigDecimal getWoQty() {
        return woQty;
    }


    public void setWoQty(BigDecimal woQty) {
        this.woQty = woQty;
    }


    public BigDecimal getTrnQty() {
        return trnQty;
    }


    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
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


    public BigDecimal getLocateQty() {
        return locateQty;
    }


    public void setLocateQty(BigDecimal locateQty) {
        this.locateQty = locateQty;
    }


    public BigDecimal getBoQty() {
        return boQty;
    }


    public void setBoQty(BigDecimal boQty) {
        this.boQty = boQty;
    }


    public BigDecimal getIqcQty() {
        return iqcQty;
    }


    public void setIqcQty(BigDecimal iqcQty) {
        this.iqcQty = iqcQty;
    }


    public Date getFirstInDate() {
        return firstInDate;
    }


    /**
     * java.util.Date is mutable and the reference is kept as passed. Changing that Date object
     * later also changes what getFirstInDate returns, and the same holds for the other three date
     * setters.
     */
    public void setFirstInDate(Date firstInDate) {
        this.firstInDate = firstInDate;
    }


    public BigDecimal getFirstInQty() {
        return firstInQty;
    }


    public void setFirstInQty(BigDecimal firstInQty) {
        this.firstInQty = firstInQty;
    }


    public Date getLastInDate() {
        return lastInDate;
    }


    public void setLastInDate(Date lastInDate) {
        this.lastInDate = lastInDate;
    }


    public BigDecimal getLastInQty() {
        return lastInQty;
    }


    public void setLastInQty(BigDecimal lastInQty) {
        this.lastInQty = lastInQty;
    }


    public BigDecimal getTotalInQty() {
        return totalInQty;
    }


    public void setTotalInQty(BigDecimal totalInQty) {
        this.totalInQty = totalInQty;
    }


    public Date getFirstSellDate() {
        return firstSellDate;
    }


    public void setFirstSellDate(Date firstSellDate) {
        this.firstSellDate = firstSellDate;
    }


    public BigDecimal getFirstSellQty() {
        return firstSellQty;
    }


    public void setFirstSellQty(BigDecimal firstSellQty) {
        this.firstSellQty = firstSellQty;
    }


    public Date getLastSellDate() {
        return lastSellDate;
    }


    public void setLastSellDate(Date lastSellDate) {
        this.lastSellDate = lastSellDate;
    }


    public BigDecimal getLastSellQty() {
        return lastSellQty;
    }


    public void setLastSellQty(BigDecimal lastSellQty) {
        this.lastSellQty = lastSellQty;
    }


    public BigDecimal getTotalSellQty() {
        return totalSellQty;
    }


    public void setTotalSellQty(BigDecimal totalSellQty) {
        this.totalSellQty = totalSellQty;
    }


    public BigDecimal getTotalOtherinQty() {
        return totalOtherinQty;
    }


    public void setTotalOtherinQty(BigDecimal totalOtherinQty) {
        this.totalOtherinQty = totalOtherinQty;
    }


    public BigDecimal getTotalOtheroutQty() {
        return totalOtheroutQty;
    }


    public void setTotalOtheroutQty(BigDecimal totalOtheroutQty) {
        this.totalOtheroutQty = totalOtheroutQty;
    }


    public BigDecimal getWsRatio() {
        return wsRatio;
    }


    public void setWsRatio(BigDecimal wsRatio) {
        this.wsRatio = wsRatio;
    }


    public BigDecimal getSellRatio() {
        return sellRatio;
    }


    public void setSellRatio(BigDecimal sellRatio) {
        this.sellRatio = sellRatio;
    }


    public BigDecimal getAssignedQty() {
        return assignedQty;
    }


    public void setAssignedQty(BigDecimal assignedQty) {
        this.assignedQty = assignedQty;
    }


    public BigDecimal getRecKey() {
        return recKey;
    }


    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }


    public String getFromStoreId() {
        return fromStoreId;
    }


    public void setFromStoreId(String fromStoreId) {
        this.fromStoreId = fromStoreId;
    }


    public String getStkId() {
        return stkId;
    }


    public void setStkId(String stkId) {
        this.stkId = stkId;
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
    
    

    public String getSkuId() {
        return skuId;
    }


    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }


    

    
}

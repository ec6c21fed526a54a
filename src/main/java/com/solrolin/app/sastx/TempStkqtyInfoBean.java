/*
 * Holds one store's quantity totals for one stock item as a serializable JavaBean with plain
 * getters and setters and no checks. TempStkqtyInfoBufferingThread fills one bean per row of its
 * grouped query and passes the beans on through fireBufferLoaded.
 */
package com.solrolin.app.sastx;

import java.io.Serializable;
import java.math.BigDecimal;

public class TempStkqtyInfoBean implements Serializable {

    /**
     * Set from the application home's org ID, not from the query row, so every bean from one load
     * carries the same value.
     */
    private String orgId;
    /**
     * Together with stkId this identifies the row. The loading query groups by STORE_ID and
     * STK_ID, so a load holds one bean per store.
     */
    private String storeId;
    /**
     * Each quantity field stays null until set, and nothing turns null into zero, so readers doing
     * arithmetic must check first.
     */
    private BigDecimal stkQty;
    private BigDecimal atpQty;
    private BigDecimal resQty;
    private BigDecimal resdoQty;
    private BigDecimal locateQty;
    private BigDecimal poQty;
    private BigDecimal boQty;
    private BigDecimal ssQty;
    private BigDecimal grAllocateQty;
    private BigDecimal poAllocateQty;
    private BigDecimal ssAllocateQty;
    private BigDecimal atdQty;
    private BigDecimal prQty;
    private BigDecimal woQty;
    private BigDecimal trnQty;
    private BigDecimal iqcQty;
    private BigDecimal pickQty;
    /**
     * Only the filter bean's stock ID is queried, so all beans in one load share this value.
     */
    private String stkId;

    /**
     * Public no-argument constructor, as JavaBean conventions expect.
     */
    public TempStkqtyInfoBean() {
    }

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

    /**
     * Getters return the stored BigDecimal itself; since BigDecimal is immutable, callers cannot
     * change the bean through it.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Setters accept null and store the reference as given, with no scale or sign check, so a
     * negative value is kept as is.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public BigDecimal getBoQty() {
        return boQty;
    }

    public void setBoQty(BigDecimal boQty) {
        this.boQty = boQty;
    }

    public BigDecimal getGrAllocateQty() {
        return grAllocateQty;
    }

    public void setGrAllocateQty(BigDecimal grAllocateQty) {
        this.grAllocateQty = grAllocateQty;
    }

    public BigDecimal getIqcQty() {
        return iqcQty;
    }

    public void setIqcQty(BigDecimal iqcQty) {
        this.iqcQty = iqcQty;
    }

    public BigDecimal getLocateQty() {
        return locateQty;
    }

    public void setLocateQty(BigDecimal locateQty) {
        this.locateQty = locateQty;
    }

    public BigDecimal getPickQty() {
        return pickQty;
    }

    public void setPickQty(BigDecimal pickQty) {
        this.pickQty = pickQty;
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

    public BigDecimal getPrQty() {
        return prQty;
    }

    public void setPrQty(BigDecimal prQty) {
        this.prQty = prQty;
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

    public BigDecimal getSsQty() {
        return ssQty;
    }

    public void setSsQty(BigDecimal ssQty) {
        this.ssQty = ssQty;
    }

    public BigDecimal getSsAllocateQty() {
        return ssAllocateQty;
    }

    public void setSsAllocateQty(BigDecimal ssAllocateQty) {
        this.ssAllocateQty = ssAllocateQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public BigDecimal getWoQty() {
        return woQty;
    }

    public void setWoQty(BigDecimal woQty) {
        this.woQty = woQty;
    }

}

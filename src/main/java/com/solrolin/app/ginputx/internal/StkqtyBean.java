package com.solrolin.app.ginputx.internal;

import java.math.BigDecimal;

/**
 * Holds one store's quantities for one stock id. All fields start as null and this class never
 * computes or defaults them, so any null checks or zero substitution are left to the reader of the
 * bean.
 */
public class StkqtyBean {
    
    private String storeId;
        private String stkId;
        private BigDecimal atpQty;
        private BigDecimal atdQty;
        private BigDecimal stkQty;
        private BigDecimal poQty;
        private BigDecimal prQty;
        private BigDecimal woQty;
        private BigDecimal trnQty;
        private BigDecimal resQty;
        private BigDecimal resdoQty;
        private BigDecimal locateQty;
        private BigDecimal boQty;
        
        private BigDecimal totalInQty;
        private BigDecimal totalSellQty;
        private BigDecimal totalOtherinQty;
        private BigDecimal totalOtheroutQty;

    /**
     * Get the value of stkId
     *
     * @return the value of stkId
     */
    public String getStkId() {
        return stkId;
    }

    /**
     * Set the value of stkId
     *
     * @param stkId new value of stkId
     */
    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * Get the value of stkQty
     *
     * @return the value of stkQty
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Set the value of stkQty
     *
     * @param stkQty new value of stkQty
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    /**
     * Get the value of atdQty
     *
     * @return the value of atdQty
     */
    public BigDecimal getAtdQty() {
        return atdQty;
    }

    /**
     * Set the value of atdQty
     *
     * @param atdQty new value of atdQty
     */
    public void setAtdQty(BigDecimal atdQty) {
        this.atdQty = atdQty;
    }

    /**
     * Get the value of atpQty
     *
     * @return the value of atpQty
     */
    public BigDecimal getAtpQty() {
        return atpQty;
    }

    /**
     * Set the value of atpQty
     *
     * @param atpQty new value of atpQty
     */
    public void setAtpQty(BigDecimal atpQty) {
        this.atpQty = atpQty;
    }

    /**
     * Get the value of boQty
     *
     * @return the value of boQty
     */
    public BigDecimal getBoQty() {
        return boQty;
    }

    /**
     * Set the value of boQty
     *
     * @param boQty new value of boQty
     */
    public void setBoQty(BigDecimal boQty) {
        this.boQty = boQty;
    }

    /**
     * Get the value of locateQty
     *
     * @return the value of locateQty
     */
    public BigDecimal getLocateQty() {
        return locateQty;
    }

    /**
     * Set the value of locateQty
     *
     * @param locateQty new value of locateQty
     */
    public void setLocateQty(BigDecimal locateQty) {
        this.locateQty = locateQty;
    }

    /**
     * Get the value of poQty
     *
     * @return the value of poQty
     */
    public BigDecimal getPoQty() {
        return poQty;
    }

    /**
     * Set the value of poQty
     *
     * @param poQty new value of poQty
     */
    public void setPoQty(BigDecimal poQty) {
        this.poQty = poQty;
    }

    /**
     * Get the value of prQty
     *
     * @return the value of prQty
     */
    public BigDecimal getPrQty() {
        return prQty;
    }

    /**
     * Set the value of prQty
     *
     * @param prQty new value of prQty
     */
    public void setPrQty(BigDecimal prQty) {
        this.prQty = prQty;
    }

    /**
     * Get the value of resQty
     *
     * @return the value of resQty
     */
    public BigDecimal getResQty() {
        return resQty;
    }

    /**
     * Set the value of resQty
     *
     * @param resQty new value of resQty
     */
    public void setResQty(BigDecimal resQty) {
        this.resQty = resQty;
    }

    /**
     * Get the value of resdoQty
     *
     * @return the value of resdoQty
     */
    public BigDecimal getResdoQty() {
        return resdoQty;
    }

    /**
     * Set the value of resdoQty
     *
     * @param resdoQty new value of resdoQty
     */
    public void setResdoQty(BigDecimal resdoQty) {
        this.resdoQty = resdoQty;
    }

    /**
     * Get the value of storeId
     *
     * @return the value of storeId
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * Set the value of storeId
     *
     * @param storeId new value of storeId
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Get the value of totalInQty
     *
     * @return the value of totalInQty
     */
    public BigDecimal getTotalInQty() {
        return totalInQty;
    }

    /**
     * Set the value of totalInQty
     *
     * @param totalInQty new value of totalInQty
     */
    public void setTotalInQty(BigDecimal totalInQty) {
        this.totalInQty = totalInQty;
    }

    /**
     * Get the value of totalOtherinQty
     *
     * @return the value of totalOtherinQty
     */
    public BigDecimal getTotalOtherinQty() {
        return totalOtherinQty;
    }

    /**
     * Set the value of totalOtherinQty
     *
     * @param totalOtherinQty new value of totalOtherinQty
     */
    public void setTotalOtherinQty(BigDecimal totalOtherinQty) {
        this.totalOtherinQty = totalOtherinQty;
    }

    /**
     * Get the value of totalOtheroutQty
     *
     * @return the value of totalOtheroutQty
     */
    public BigDecimal getTotalOtheroutQty() {
        return totalOtheroutQty;
    }

    /**
     * Set the value of totalOtheroutQty
     *
     * @param totalOtheroutQty new value of totalOtheroutQty
     */
    public void setTotalOtheroutQty(BigDecimal totalOtheroutQty) {
        this.totalOtheroutQty = totalOtheroutQty;
    }

    /**
     * Get the value of totalSellQty
     *
     * @return the value of totalSellQty
     */
    public BigDecimal getTotalSellQty() {
        return totalSellQty;
    }

    /**
     * Set the value of totalSellQty
     *
     * @param totalSellQty new value of totalSellQty
     */
    public void setTotalSellQty(BigDecimal totalSellQty) {
        this.totalSellQty = totalSellQty;
    }

    /**
     * Get the value of trnQty
     *
     * @return the value of trnQty
     */
    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * Set the value of trnQty
     *
     * @param trnQty new value of trnQty
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    /**
     * Get the value of woQty
     *
     * @return the value of woQty
     */
    public BigDecimal getWoQty() {
        return woQty;
    }

    /**
     * Set the value of woQty
     *
     * @param woQty new value of woQty
     */
    public void setWoQty(BigDecimal woQty) {
        this.woQty = woQty;
    }
}

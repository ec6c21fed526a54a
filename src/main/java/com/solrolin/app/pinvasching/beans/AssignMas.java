/*
 * Holds two store ids and one BigDecimal total quantity behind plain getters and setters.
 */
package com.solrolin.app.pinvasching.beans;

import java.math.BigDecimal;

public class AssignMas {

    private String storeId1;
    private String storeId2;
    private BigDecimal totalTrnQty;
    
    public AssignMas() {
    }


    public String getStoreId1() {
        return storeId1;
    }


    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }


    public String getStoreId2() {
        return storeId2;
    }


    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }


    /**
     * Returns the stored value as set: nothing here adds up AssignLine trnQty values, so the total
     * is only what the last setTotalTrnQty call passed, or null.
     */
    public BigDecimal getTotalTrnQty() {
        return totalTrnQty;
    }


    public void setTotalTrnQty(BigDecimal totalTrnQty) {
        this.totalTrnQty = totalTrnQty;
    }
}

/*
 * Serializable holder for one stock-level import row. stkId, storeId and orgId pick the store
 * record of a stock item, and the two BigDecimal fields carry its new minimum and maximum levels.
 * The class has only getters and setters. Nothing checks that any field is set or that the minimum
 * is not above the maximum, so callers must validate both.
 */
package com.solrolin.app.storelevel.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One row of a stock level import: the stock item, the store, its organisation and the minimum and maximum stock levels to set.
 */
public class InvStoreAttrImpBean implements Serializable {

    private String stkId;
    private String storeId;
    private String orgId;
    /**
     * A null level means the row gave no value; the bean applies no default.
     */
    private BigDecimal minStkLevel;
    private BigDecimal maxStkLevel;

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getMinStkLevel() {
        return minStkLevel;
    }

    public void setMinStkLevel(BigDecimal minStkLevel) {
        this.minStkLevel = minStkLevel;
    }

    public BigDecimal getMaxStkLevel() {
        return maxStkLevel;
    }

    public void setMaxStkLevel(BigDecimal maxStkLevel) {
        this.maxStkLevel = maxStkLevel;
    }
}

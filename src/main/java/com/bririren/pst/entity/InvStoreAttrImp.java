/*
 * Holds eight column values, including a minimum and maximum level keyed by STK_ID and STORE_ID,
 * as a serializable JavaBean. Values go in and out only through setters and getters that store
 * exactly what they are given, and REC_KEY_REF is a second BigDecimal key held next to REC_KEY.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class InvStoreAttrImp implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Nothing here relates this to maxStkLevel, so a minimum above the maximum, such as 50 against
     * 20, is stored unchanged.
     */
    @Column(name = "MIN_STK_LEVEL")
    private BigDecimal minStkLevel;

    @Column(name = "MAX_STK_LEVEL")
    private BigDecimal maxStkLevel;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    /**
     * Another BigDecimal, so equals() also compares scale: 12 and 12.0 do not match, but
     * compareTo() gives 0.
     */
    @Column(name = "REC_KEY_REF")
    private BigDecimal recKeyRef;

    public InvStoreAttrImp() {
    }

    /**
     * Fills only recKey; both level fields stay null until set.
     */
    public InvStoreAttrImp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public BigDecimal getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigDecimal recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

}

/*
 * Serializable bean that carries one row of four columns, REC_KEY, ORG_ID, MODEL and STK_ID, from
 * the code that fills it to the code that reads it. Every field is null after the no-argument
 * constructor, and each setter stores its argument as given, with no null check and no length
 * check.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class SalesProjectionCostprice implements Serializable {

    /**
     * Stays 1 when fields change. On deserialization an older stream then loads, fields it lacks
     * come back null and fields no longer declared are dropped. Changing a field's type makes such
     * streams fail to load.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "STK_ID", length = 32)
    private String stkId;

    public SalesProjectionCostprice() {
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}

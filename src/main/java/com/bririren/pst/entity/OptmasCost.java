/*
 * Holds one OPTMAS_COST row, with costId and optId beside an orgId, as a mutable bean with plain
 * accessors and no checks. The mapped lengths (8, 16 and 64) match those of the same columns in
 * OPTMAS.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OPTMAS_COST.
 */
@Table(name = "OPTMAS_COST")
public class OptmasCost implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "COST_ID", length = 16)
    private String costId;
    @Column(name = "OPT_ID", length = 64)
    private String optId;

    public OptmasCost() {
    }

    /**
     * Only recKey is set; orgId, costId and optId stay null.
     */
    public OptmasCost(BigDecimal recKey) {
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

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }
}

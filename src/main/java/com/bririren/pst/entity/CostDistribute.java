package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class CostDistribute implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "COST_ID", length = 16)
    private String costId;

    @Column(name = "DIST_RATIO")
    private BigDecimal distRatio;

    @Column(name = "DIST_TYPE")
    private Character distType;

    @Column(name = "REF_COST_ID", length = 32)
    private String refCostId;

    public CostDistribute() {
    }

    public CostDistribute(BigDecimal recKey) {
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

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public BigDecimal getDistRatio() {
        return distRatio;
    }

    public void setDistRatio(BigDecimal distRatio) {
        this.distRatio = distRatio;
    }

    public Character getDistType() {
        return distType;
    }

    public void setDistType(Character distType) {
        this.distType = distType;
    }

    public String getRefCostId() {
        return refCostId;
    }

    public void setRefCostId(String refCostId) {
        this.refCostId = refCostId;
    }

}

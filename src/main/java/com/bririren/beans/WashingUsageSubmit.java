package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class WashingUsageSubmit implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "PROPERTY_ID", length = 64)
    private String propertyId;
    @Column(name = "REF_PROPERTY_ID", length = 64)
    private String refPropertyId;
    @Column(name = "TASK_REC_KEY")
    private BigInteger taskRecKey;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WE_TYPE", length = 256)
    private String weType;

    public WashingUsageSubmit() {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getRefPropertyId() {
        return refPropertyId;
    }

    public void setRefPropertyId(String refPropertyId) {
        this.refPropertyId = refPropertyId;
    }

    public BigInteger getTaskRecKey() {
        return taskRecKey;
    }

    public void setTaskRecKey(BigInteger taskRecKey) {
        this.taskRecKey = taskRecKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWeType() {
        return weType;
    }

    public void setWeType(String weType) {
        this.weType = weType;
    }
}

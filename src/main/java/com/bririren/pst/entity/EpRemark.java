/*
 * Holds one remark row as a serializable bean keyed by recKey and tagged with an org id and an app
 * code. Each field is mapped to a column and exposed through getters and setters that store values
 * as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpRemark implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    /**
     * Remark text may run to 2000 characters by its column, but the setter itself keeps a string
     * of any length.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    public EpRemark() {
    }

    /**
     * Sets only recKey, leaving orgId, appCode and remark null.
     */
    public EpRemark(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpAppSettingOrg implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "SET_ID", length = 32)
    private String setId;

    @Column(name = "SET_NO")
    private Short setNo;

    @Column(name = "SET_STRING", length = 256)
    private String setString;

    public EpAppSettingOrg() {
    }

    public EpAppSettingOrg(BigDecimal recKey) {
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

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public Short getSetNo() {
        return setNo;
    }

    public void setSetNo(Short setNo) {
        this.setNo = setNo;
    }

    public String getSetString() {
        return setString;
    }

    public void setSetString(String setString) {
        this.setString = setString;
    }

}

/*
 * Holds one row linking a report code and app code to an org id and a location id, as a
 * serializable bean of six column-mapped fields with plain accessors and no audit dates.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpRptLoc implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * LOC_ID and ORG_ID both allow 8 characters, but the setters accept longer text unchanged.
     */
    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * Up to 32 characters like EpRpt.rptCode, so a code copied from an EpRpt fits; nothing here
     * checks that such a report exists.
     */
    @Column(name = "RPT_CODE", length = 32)
    private String rptCode;

    public EpRptLoc() {
    }

    /**
     * Sets only recKey; the four ids stay null.
     */
    public EpRptLoc(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getRptCode() {
        return rptCode;
    }

    public void setRptCode(String rptCode) {
        this.rptCode = rptCode;
    }

}

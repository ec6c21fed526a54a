/*
 * Holds one RESTMENU_TIMING_CONTROL row: a menuId with startTime, stopTime and weekday text
 * columns, plus key, organisation and audit columns. Every value is kept as supplied; the class
 * neither parses the time strings nor checks that the stop follows the start, so any format rules
 * are left to callers. Object's equals applies, so two instances with equal fields are still
 * distinct.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RESTMENU_TIMING_CONTROL.
 */
@Table(name = "RESTMENU_TIMING_CONTROL")
public class RestmenuTimingControl implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    /**
     * startTime, stopTime and weekday are Strings of up to 256 characters. The setters accept any
     * text, including empty strings and null, without checking length or format.
     */
    @Column(name = "START_TIME", length = 256)
    private String startTime;
    @Column(name = "STOP_TIME", length = 256)
    private String stopTime;
    @Column(name = "WEEKDAY", length = 256)
    private String weekday;
    /**
     * timeStamp is also text and is independent of the Date columns createDate and lastupdate;
     * setting one does not update the others.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public RestmenuTimingControl() {
    }

    /**
     * Sets only recKey; the time window fields start null.
     */
    public RestmenuTimingControl(BigDecimal recKey) {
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Returns the raw string, possibly null, with no trimming or parsing.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

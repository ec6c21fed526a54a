/*
 * Holds one POS_SHOP_WORKING_PERIOD row: a shop id, a timeslot id, a weekday, a from and to pair
 * of hours, and the audit columns. All three time values are plain Strings of up to 256
 * characters. The bean neither parses them nor checks that fromHrs comes before toHrs, and the
 * getters return exactly what the setters stored.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOP_WORKING_PERIOD.
 */
@Table(name = "POS_SHOP_WORKING_PERIOD")
public class PosShopWorkingPeriod implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * fromHrs and toHrs are text, so String.compareTo orders them character by character, not by
     * clock value. For example, "9:00" sorts after "10:00" because '9' is greater than '1'.
     */
    @Column(name = "FROM_HRS", length = 256)
    private String fromHrs;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * timeslotId is an independent 64-character text id, and no setter ties it to the hour or
     * weekday fields.
     */
    @Column(name = "TIMESLOT_ID", length = 64)
    private String timeslotId;
    @Column(name = "TO_HRS", length = 256)
    private String toHrs;
    /**
     * weekday is free text, not a number or an enum, so any string or null is accepted and
     * returned unchanged.
     */
    @Column(name = "WEEKDAY", length = 256)
    private String weekday;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * lastupdate is never set automatically, so it stays null until setLastupdate is called.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null.
     */
    public PosShopWorkingPeriod() {
    }

    /**
     * Sets only recKey; shop, timeslot and hour fields stay null.
     */
    public PosShopWorkingPeriod(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getFromHrs() {
        return fromHrs;
    }

    public void setFromHrs(String fromHrs) {
        this.fromHrs = fromHrs;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getToHrs() {
        return toHrs;
    }

    public void setToHrs(String toHrs) {
        this.toHrs = toHrs;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

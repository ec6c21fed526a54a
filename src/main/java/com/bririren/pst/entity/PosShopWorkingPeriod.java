package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOP_WORKING_PERIOD.
 */
@Table(name = "POS_SHOP_WORKING_PERIOD")
public class PosShopWorkingPeriod implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "FROM_HRS", length = 256)
    private String fromHrs;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "TIMESLOT_ID", length = 64)
    private String timeslotId;
    @Column(name = "TO_HRS", length = 256)
    private String toHrs;
    @Column(name = "WEEKDAY", length = 256)
    private String weekday;

    public PosShopWorkingPeriod() {
    }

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
}

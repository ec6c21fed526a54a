/*
 * Holds one delivery timeslot record as a mutable, serializable bean: a decimal key, zone,
 * timeslot and organisation identifiers, a timeframe, a date, a remark and a maximum load. Callers
 * fill and read it only through plain getters and setters, which store and return values with no
 * checks or conversion.
 */
package com.solrolin.epbtls.internal.customize;

import java.io.Serializable;
import java.math.BigDecimal;

public class DeliveryTimeslot implements Serializable {
    private BigDecimal recKey;
    private String dlyZoneId;
    private String timeslotId;
    private String timeframe;
    /**
     * Being a primitive, the load can never be null, so an unset value reads back as 0.
     */
    private long maxLoad;
    private String remark;
    /**
     * The date is kept as free text; nothing here parses it or enforces a format.
     */
    private String dlyDate;
    private String orgId;

    /**
     * Builds an empty record, so every object field starts null and the load starts at 0 until
     * setters run.
     */
    public DeliveryTimeslot() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDlyZoneId() {
        return dlyZoneId;
    }

    public void setDlyZoneId(String dlyZoneId) {
        this.dlyZoneId = dlyZoneId;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }

    public long getMaxLoad() {
        return maxLoad;
    }

    public void setMaxLoad(long maxLoad) {
        this.maxLoad = maxLoad;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(String dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

/*
 * Holds one timeslot record as a serializable bean, mapping each field to a column by its @Column
 * name with plain getters and setters. The record joins a zone id with from and to hours, a from
 * and to sales amount, four charge amounts, a maximum load and weekday text. The class only stores
 * these values: no charge is computed, and any ordering between a from value and its to value is
 * up to the code that sets them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class DeliveryTimeslot implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A nullable BigDecimal key; use compareTo when matching it, since equals treats 3 and 3.0 as
     * different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * The four charge amounts are nullable BigDecimals, so null (no value in the column) is
     * distinct from zero. Amounts such as 5.00 and 5 are equal only under compareTo, not equals.
     */
    @Column(name = "ADD_COL_CHARGE")
    private BigDecimal addColCharge;

    @Column(name = "ADD_DLY_CHARGE")
    private BigDecimal addDlyCharge;

    @Column(name = "B2B_DLY_CHARGE")
    private BigDecimal b2bDlyCharge;

    @Column(name = "B2C_DLY_CHARGE")
    private BigDecimal b2cDlyCharge;

    /**
     * Has the same 32-character length as dlyZoneId in Deliveryzone. This class holds only the id
     * string, not a Deliveryzone object, so the two are tied by value alone.
     */
    @Column(name = "DLY_ZONE_ID", length = 32)
    private String dlyZoneId;

    /**
     * Hours are kept as text of up to 256 characters rather than as times. Any comparison of
     * fromHrs with toHrs is therefore a string comparison, under which "9:00" sorts after "10:00".
     */
    @Column(name = "FROM_HRS", length = 256)
    private String fromHrs;

    /**
     * fromSalesAmt and toSalesAmt are set independently; changing one never adjusts the other.
     */
    @Column(name = "FROM_SALES_AMT")
    private BigDecimal fromSalesAmt;

    /**
     * Short holds only -32768 to 32767. A caller narrowing an int with a cast wraps around, so
     * (short) 40000 becomes -25536.
     */
    @Column(name = "MAX_LOAD")
    private Short maxLoad;

    /**
     * At 2000 characters, the longest text column in this record.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "TIMEFRAME", length = 256)
    private String timeframe;

    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;

    @Column(name = "TO_HRS", length = 256)
    private String toHrs;

    @Column(name = "TO_SALES_AMT")
    private BigDecimal toSalesAmt;

    /**
     * Weekday is free text of up to 256 characters; the class does not parse or restrict it.
     */
    @Column(name = "WEEKDAY", length = 256)
    private String weekday;
    /**
     * The audit fields (both dates and both user ids) are set only by callers; nothing in this
     * class fills them in. Each Date is returned by reference, so changing a returned Date changes
     * this record.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public DeliveryTimeslot() {
    }

    /**
     * Only recKey is set; the rest stay null.
     */
    public DeliveryTimeslot(BigDecimal recKey) {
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

    public BigDecimal getAddColCharge() {
        return addColCharge;
    }

    public void setAddColCharge(BigDecimal addColCharge) {
        this.addColCharge = addColCharge;
    }

    public BigDecimal getAddDlyCharge() {
        return addDlyCharge;
    }

    public void setAddDlyCharge(BigDecimal addDlyCharge) {
        this.addDlyCharge = addDlyCharge;
    }

    public BigDecimal getB2bDlyCharge() {
        return b2bDlyCharge;
    }

    public void setB2bDlyCharge(BigDecimal b2bDlyCharge) {
        this.b2bDlyCharge = b2bDlyCharge;
    }

    public BigDecimal getB2cDlyCharge() {
        return b2cDlyCharge;
    }

    public void setB2cDlyCharge(BigDecimal b2cDlyCharge) {
        this.b2cDlyCharge = b2cDlyCharge;
    }

    public String getDlyZoneId() {
        return dlyZoneId;
    }

    public void setDlyZoneId(String dlyZoneId) {
        this.dlyZoneId = dlyZoneId;
    }

    public String getFromHrs() {
        return fromHrs;
    }

    public void setFromHrs(String fromHrs) {
        this.fromHrs = fromHrs;
    }

    public BigDecimal getFromSalesAmt() {
        return fromSalesAmt;
    }

    public void setFromSalesAmt(BigDecimal fromSalesAmt) {
        this.fromSalesAmt = fromSalesAmt;
    }

    public Short getMaxLoad() {
        return maxLoad;
    }

    public void setMaxLoad(Short maxLoad) {
        this.maxLoad = maxLoad;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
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

    public BigDecimal getToSalesAmt() {
        return toSalesAmt;
    }

    public void setToSalesAmt(BigDecimal toSalesAmt) {
        this.toSalesAmt = toSalesAmt;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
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
}

/*
 * Carries one row as plain fields with paired accessors. The class-level @Table and the per-field
 * @Column annotations give the table and column names for a JPA mapping. The range bounds, the
 * delivery date and the descriptive texts are stored exactly as given. No method here tests
 * whether a postal code lies within the range or whether a date matches the slot.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table EC_TIMESLOT_POSTALCODE: delivery time slots offered per range of postal codes and delivery date.
 */
@Table(name = "EC_TIMESLOT_POSTALCODE")
public class EcTimeslotPostalcode implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;
    /**
     * DLY_DATE is a Date shared with the caller in both directions. Changing that object after
     * setDlyDate also changes this row's value.
     */
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    @Column(name = "DLY_DESC", length = 256)
    private String dlyDesc;
    @Column(name = "TIMEFRAME", length = 256)
    private String timeframe;
    /**
     * FROM_POSTALCODE and TO_POSTALCODE are strings, so String.compareTo orders them character by
     * character: "9000" sorts after "10000". A range test on them holds only when the codes share
     * one length and format.
     */
    @Column(name = "FROM_POSTALCODE", length = 16)
    private String fromPostalcode;
    @Column(name = "TO_POSTALCODE", length = 16)
    private String toPostalcode;
    /**
     * TIME_STAMP is text of up to 64 characters. It is not refreshed when other setters run.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public EcTimeslotPostalcode() {
    }

    public EcTimeslotPostalcode(BigDecimal recKey) {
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

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getDlyDesc() {
        return dlyDesc;
    }

    public void setDlyDesc(String dlyDesc) {
        this.dlyDesc = dlyDesc;
    }

    public String getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }

    public String getFromPostalcode() {
        return fromPostalcode;
    }

    public void setFromPostalcode(String fromPostalcode) {
        this.fromPostalcode = fromPostalcode;
    }

    public String getToPostalcode() {
        return toPostalcode;
    }

    public void setToPostalcode(String toPostalcode) {
        this.toPostalcode = toPostalcode;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

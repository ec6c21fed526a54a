/*
 * Holds one row of POS_VIP_EVENT_LOG: create and last-update users and dates, an event id, a from
 * and to classId pair, and three source columns. Every field is set on its own, so nothing keeps
 * fromClassId and toClassId different or lastupdate later than createDate. Callers must fill the
 * audit columns themselves, since no setter touches any other field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_VIP_EVENT_LOG.
 */
@Table(name = "POS_VIP_EVENT_LOG")
public class PosVipEventLog implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    /**
     * Kept as a String of at most 64 characters, not as a Date; the class neither fills it nor
     * parses it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * getCreateDate returns this same Date object, so a setTime call on the result also changes
     * the value held here.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "EVENT_ID", length = 32)
    private String eventId;
    @Column(name = "FROM_CLASS_ID", length = 64)
    private String fromClassId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * This is a BigInteger, unlike the BigDecimal recKey. Converting a BigDecimal with
     * toBigInteger() drops any fraction, so 12.7 becomes 12; toBigIntegerExact() throws
     * ArithmeticException instead.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TO_CLASS_ID", length = 64)
    private String toClassId;

    public PosVipEventLog() {
    }

    /**
     * Sets the key alone; the event and audit columns stay null.
     */
    public PosVipEventLog(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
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

    /**
     * Stores the caller's Date object itself, so later changes the caller makes to it also show
     * here.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getFromClassId() {
        return fromClassId;
    }

    public void setFromClassId(String fromClassId) {
        this.fromClassId = fromClassId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getToClassId() {
        return toClassId;
    }

    public void setToClassId(String toClassId) {
        this.toClassId = toClassId;
    }
}

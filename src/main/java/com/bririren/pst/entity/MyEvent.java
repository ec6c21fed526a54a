/*
 * Holds one MY_EVENT row as a plain bean whose getters return each field as stored and whose
 * setters overwrite it without checks. Fields start null, and the two constructors differ only in
 * whether recKey is set. Timing is split between free-text columns and two java.util.Date audit
 * columns.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MY_EVENT.
 */
@Table(name = "MY_EVENT")
public class MyEvent implements Serializable {

    /**
     * BigDecimal.equals compares scale too, so 3 and 3.0 differ under equals, while compareTo
     * treats them as equal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "ACTIVITY_ID", length = 64)
    private String activityId;
    /**
     * Single-character column held as a boxed Character, so it can be null; unboxing it to char
     * while unset throws a NullPointerException.
     */
    @Column(name = "AERT_TYPE")
    private Character aertType;
    @Column(name = "ALTER_BEFORE", length = 256)
    private String alterBefore;
    /**
     * Three fixed columns rather than a list, so a fourth value has nowhere to go without a new
     * column and field.
     */
    @Column(name = "CLAIM1_ID", length = 64)
    private String claim1Id;
    @Column(name = "CLAIM2_ID", length = 64)
    private String claim2Id;
    @Column(name = "CLAIM3_ID", length = 64)
    private String claim3Id;
    /**
     * The same boxed-Character rule as aertType applies: null is allowed, and unboxing an unset
     * value throws.
     */
    @Column(name = "CLAIM_FLG")
    private Character claimFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * eventEnd, eventStart and fullDay are plain strings of up to 256 characters, not dates. This
     * class does no parsing or ordering, and never checks that the start comes before the end.
     */
    @Column(name = "EVENT_END", length = 256)
    private String eventEnd;
    @Column(name = "EVENT_START", length = 256)
    private String eventStart;
    @Column(name = "FULL_DAY", length = 256)
    private String fullDay;
    @Column(name = "SUBJECT", length = 256)
    private String subject;
    @Column(name = "TYPE", length = 32)
    private String type;
    /**
     * timeStamp is text of up to 64 characters, separate from the Date fields createDate and
     * lastupdate; setting one never updates the others.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * java.util.Date is mutable, and the getter returns the stored instance itself, so calling
     * setTime on the returned value also changes this row.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * No setter refreshes this field; lastupdate and lastupdateUserId change only when a caller
     * sets them.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public MyEvent() {
    }

    /**
     * Sets recKey only; every other field, including both audit dates, remains null.
     */
    public MyEvent(BigDecimal recKey) {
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

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Character getAertType() {
        return aertType;
    }

    public void setAertType(Character aertType) {
        this.aertType = aertType;
    }

    public String getAlterBefore() {
        return alterBefore;
    }

    public void setAlterBefore(String alterBefore) {
        this.alterBefore = alterBefore;
    }

    public String getClaim1Id() {
        return claim1Id;
    }

    public void setClaim1Id(String claim1Id) {
        this.claim1Id = claim1Id;
    }

    public String getClaim2Id() {
        return claim2Id;
    }

    public void setClaim2Id(String claim2Id) {
        this.claim2Id = claim2Id;
    }

    public String getClaim3Id() {
        return claim3Id;
    }

    public void setClaim3Id(String claim3Id) {
        this.claim3Id = claim3Id;
    }

    public Character getClaimFlg() {
        return claimFlg;
    }

    public void setClaimFlg(Character claimFlg) {
        this.claimFlg = claimFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEventEnd() {
        return eventEnd;
    }

    public void setEventEnd(String eventEnd) {
        this.eventEnd = eventEnd;
    }

    public String getEventStart() {
        return eventStart;
    }

    public void setEventStart(String eventStart) {
        this.eventStart = eventStart;
    }

    public String getFullDay() {
        return fullDay;
    }

    public void setFullDay(String fullDay) {
        this.fullDay = fullDay;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Stores the caller's Date reference, so any later change the caller makes to that Date object
     * also shows in this row.
     */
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

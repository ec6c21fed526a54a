/*
 * Holds one claim record tied to an event: organisation, activity, claim, customer, category,
 * employee and currency ids, three event timestamps, a subject, a type and a quantity, each mapped
 * to a column by @Column. Setters store values as given and getters return them unchanged. There
 * is no check that EVENT_START comes before EVENT_END or that EVENT_DATE lies between them. Every
 * field is null until set, and the class serializes with a fixed version id.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class TrnClaimFromMyevent implements Serializable {

    /**
     * A fixed version id keeps old serialized instances readable after field changes; altering it
     * breaks that compatibility.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal but lineRecKey is a BigInteger, so the two never compare equal
     * without converting one to the other's type.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "ACTIVITY_ID", length = 32)
    private String activityId;
    @Column(name = "CLAIM_ID", length = 32)
    private String claimId;
    /**
     * CONTACT declares no length, so the JPA default of 255 applies wherever this mapping drives
     * schema generation.
     */
    @Column(name = "CONTACT")
    private String contact;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * All three event dates are TIMESTAMP, so time of day is kept; comparing them uses Date.before
     * and Date.after on full instants.
     */
    @Column(name = "EVENT_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date eventDate;
    @Column(name = "EVENT_END")
    @Temporal(TemporalType.TIMESTAMP)
    private Date eventEnd;
    @Column(name = "EVENT_START")
    @Temporal(TemporalType.TIMESTAMP)
    private Date eventStart;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "SUBJECT", length = 256)
    private String subject;
    @Column(name = "SUBJECT_ID", length = 32)
    private String subjectId;
    /**
     * TRN_QTY is BigDecimal, where equals checks scale too, so use compareTo when testing the
     * quantity, for example against zero.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "TYPE", length = 32)
    private String type;

    /**
     * Leaves every field null, so callers must set the ids they rely on before reading them back.
     */
    public TrnClaimFromMyevent() {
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

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    /**
     * Returns the stored Date instance, so mutating the result changes this bean's end time.
     */
    public Date getEventEnd() {
        return eventEnd;
    }

    /**
     * Accepts any Date, including one earlier than eventStart; no ordering between the event dates
     * is enforced.
     */
    public void setEventEnd(Date eventEnd) {
        this.eventEnd = eventEnd;
    }

    public Date getEventStart() {
        return eventStart;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object also change this bean.
     */
    public void setEventStart(Date eventStart) {
        this.eventStart = eventStart;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * Stores the BigDecimal as given; since BigDecimal is immutable, sharing the reference cannot
     * alter the value.
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

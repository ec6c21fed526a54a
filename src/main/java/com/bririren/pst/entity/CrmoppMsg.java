/*
 * Holds one row as a mutable bean: a BigDecimal record key, a text timestamp, a date, a subject,
 * two ids, two BigInteger keys and an organisation id, each mapped by @Column. Getters return and
 * setters replace the stored values with no checks, and the class keeps no equals or hashCode, so
 * identity decides equality.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class CrmoppMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * msgDate is a mutable java.util.Date passed in and out by reference, so altering the Date a
     * caller passed to setMsgDate later also alters this bean.
     */
    @Column(name = "MSG_DATE")
    private Date msgDate;

    @Column(name = "SUBJECT", length = 256)
    private String subject;

    /**
     * activityId is a 32-character id stored as given; nothing checks it against another record.
     */
    @Column(name = "ACTIVITY_ID", length = 32)
    private String activityId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * ORG_ID has no length here, so a generated schema uses 255 characters, unlike the 8-character
     * ORG_ID in Crmopp; setOrgId accepts any length either way.
     */
    @Column(name = "ORG_ID")
    private String orgId;

    public CrmoppMsg() {
    }

    public CrmoppMsg(BigDecimal recKey) {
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

    public Date getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(Date msgDate) {
        this.msgDate = msgDate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

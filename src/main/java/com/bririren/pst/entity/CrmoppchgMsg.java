/*
 * Stores one serializable row made of its own BigDecimal REC_KEY, two BigInteger keys referring to
 * other rows, and organisation, activity, employee, subject, remark and date values. Accessors
 * only read and write fields, and no value is generated, validated or converted here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Equality is Object identity, because neither equals nor hashCode is overridden.
 */
public class CrmoppchgMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * MAIN_REC_KEY and MAS_REC_KEY are BigIntegers while REC_KEY is a BigDecimal. Matching them
     * needs a conversion, and toBigIntegerExact() throws ArithmeticException when the decimal has
     * a fraction.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACTIVITY_ID", length = 32)
    private String activityId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SUBJECT", length = 256)
    private String subject;
    /**
     * getMsgDate returns the stored Date itself, so mutating the result changes this row. The
     * field stays null until setMsgDate is called.
     */
    @Column(name = "MSG_DATE")
    private Date msgDate;

    public CrmoppchgMsg() {
    }

    /**
     * Sets only recKey; every other field remains null.
     */
    public CrmoppchgMsg(BigDecimal recKey) {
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Date getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(Date msgDate) {
        this.msgDate = msgDate;
    }
}

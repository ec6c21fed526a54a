/*
 * Bean for one SMS template row, in which orgId and smsId identify the template and message holds
 * its text of up to 2000 characters. It carries @Table, which names its table explicitly. It has
 * no audit fields, and its accessors only read and write the fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table EPBSMS: SMS message templates.
 */
@Table(name = "EPBSMS")
public class Epbsms implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "SMS_ID", length = 64)
    private String smsId;
    /**
     * The message text is stored exactly as set; this class does no substitution, trimming or
     * length check.
     */
    @Column(name = "MESSAGE", length = 2000)
    private String message;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Epbsms() {
    }

    /**
     * Sets only recKey; orgId, smsId and message stay null until set.
     */
    public Epbsms(BigDecimal recKey) {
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

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

/*
 * Holds one JOBTYPE definition: its code, display name, organisation, inbound and outbound
 * inventory-move ids, a workflow id, and audit user and date columns. All fields are private and
 * change only through setters that store the argument unchanged. No default name or code is ever
 * filled in, and no two fields are tied together.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table JOBTYPE.
 */
@Table(name = "JOBTYPE")
public class Jobtype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * IN_INVMOVE_ID and OUT_INVMOVE_ID are separate 64-character strings; setting one never
     * changes the other, and either may be null.
     */
    @Column(name = "IN_INVMOVE_ID", length = 64)
    private String inInvmoveId;
    /**
     * JOBTYPE_ID is declared with the same length of 64 as the jobtypeId columns in the JOBMAS and
     * JOBTYPE_CHK beans, so a code that fits here fits there.
     */
    @Column(name = "JOBTYPE_ID", length = 64)
    private String jobtypeId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "OUT_INVMOVE_ID", length = 64)
    private String outInvmoveId;
    @Column(name = "WF_ID", length = 64)
    private String wfId;
    /**
     * A String timestamp, not a Date. It is kept apart from createDate and lastupdate, and this
     * class never updates any of them on its own.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * The getter returns the stored Date object itself, so mutating it through setTime also alters
     * this bean.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Jobtype() {
    }

    public Jobtype(BigDecimal recKey) {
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getInInvmoveId() {
        return inInvmoveId;
    }

    public void setInInvmoveId(String inInvmoveId) {
        this.inInvmoveId = inInvmoveId;
    }

    public String getJobtypeId() {
        return jobtypeId;
    }

    public void setJobtypeId(String jobtypeId) {
        this.jobtypeId = jobtypeId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutInvmoveId() {
        return outInvmoveId;
    }

    public void setOutInvmoveId(String outInvmoveId) {
        this.outInvmoveId = outInvmoveId;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

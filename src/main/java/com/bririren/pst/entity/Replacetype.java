/*
 * Carries one REPLACETYPE row as a plain mutable bean with a name, remark, replacetypeId, sortNum
 * and audit columns. Setters only assign, so nothing here checks that replacetypeId is unique,
 * fills the audit columns or orders rows by sortNum.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table REPLACETYPE.
 */
@Table(name = "REPLACETYPE")
public class Replacetype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * The widest string here at 2000; as with the others, the length is column metadata and the
     * setter stores longer text unchanged.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * No format or uniqueness is checked on this id.
     */
    @Column(name = "REPLACETYPE_ID", length = 64)
    private String replacetypeId;
    /**
     * BigDecimal, so sort with compareTo: equals treats 1 and 1.0 as different, while compareTo
     * ranks them equal. A null sortNum makes compareTo throw NullPointerException, so nulls need
     * handling before sorting.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    /**
     * Text rather than a Date; nothing here parses or compares it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * Date accessors pass the caller's reference in and out, so mutating it changes this row.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Replacetype() {
    }

    /**
     * Sets recKey only; name, sortNum and the rest stay null.
     */
    public Replacetype(BigDecimal recKey) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReplacetypeId() {
        return replacetypeId;
    }

    public void setReplacetypeId(String replacetypeId) {
        this.replacetypeId = replacetypeId;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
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

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

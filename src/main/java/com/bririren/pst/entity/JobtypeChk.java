/*
 * Holds one JOBTYPE_CHK record: a named check item linked to a job type code, with a check type
 * flag, a sort number, a unit text and audit columns. The bean only stores values. Its accessors
 * read and write single fields, nothing is validated, and ordering by sortNum is left to whoever
 * reads the records.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table JOBTYPE_CHK.
 */
@Table(name = "JOBTYPE_CHK")
public class JobtypeChk implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * A Character, so an unset type stays null; switching on it after auto-unboxing throws
     * NullPointerException when it is null.
     */
    @Column(name = "CHK_TYPE")
    private Character chkType;
    @Column(name = "JOBTYPE_ID", length = 64)
    private String jobtypeId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * sortNum is a BigDecimal, so sorting must use compareTo. With compareTo, 2.5 sorts between 2
     * and 3, and 2 and 2.0 compare as equal even though equals says they differ.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "UOM", length = 16)
    private String uom;
    /**
     * A text column of up to 64 characters, kept apart from the two Date audit fields; no setter
     * here changes it as a side effect.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public JobtypeChk() {
    }

    /**
     * Sets only the key; chkType, sortNum and the rest remain null.
     */
    public JobtypeChk(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getChkType() {
        return chkType;
    }

    public void setChkType(Character chkType) {
        this.chkType = chkType;
    }

    public String getJobtypeId() {
        return jobtypeId;
    }

    public void setJobtypeId(String jobtypeId) {
        this.jobtypeId = jobtypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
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

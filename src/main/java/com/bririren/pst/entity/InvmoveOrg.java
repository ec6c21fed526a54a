/*
 * Holds the values of one record as a mutable bean, each private field tied by @Column to a column
 * name and, for text, a declared length. Values go in and out only through the matching getter and
 * setter, and nothing is validated or derived along the way. Fields start null unless the recKey
 * constructor is used. Setters keep the reference they are given, so a Date passed in stays shared
 * with the caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class InvmoveOrg implements Serializable {

    /**
     * Fixed at 1L, so recompiling alone does not break reading earlier serialized instances;
     * changing a field's type still makes those older instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * REC_KEY is a BigDecimal, whose equals also compares scale: new BigDecimal("5") and new
     * BigDecimal("5.0") are not equal, yet compareTo returns 0, so use compareTo when matching
     * keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    @Column(name = "INVMOVE_ID", length = 32)
    private String invmoveId;
    @Column(name = "NAME", length = 256)
    private String name;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * Date is mutable, and setCreateDate and getCreateDate hand over the same instance without
     * copying, so changing that Date afterwards also changes this record's value; the same holds
     * for lastupdate.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null; a public no-arg constructor lets reflection-based tools create the
     * object and then fill it through the setters.
     */
    public InvmoveOrg() {
    }

    /**
     * Sets recKey alone; all other fields stay null until their setters run.
     */
    public InvmoveOrg(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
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

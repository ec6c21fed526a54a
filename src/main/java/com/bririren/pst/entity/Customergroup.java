/*
 * Holds one customer group row: an org, a group id, a name and a second name column, plus audit
 * fields for creation and last update. It is a serializable bean whose accessors read and write
 * fields directly. CustomergroupUser rows refer to a group through the same 32-character
 * customergroupId, so the two classes share that id value.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Customergroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Matches CustomergroupUser.customergroupId in name and declared length, so the two sides can
     * hold the same id value without truncation.
     */
    @Column(name = "CUSTOMERGROUP_ID", length = 32)
    private String customergroupId;

    /**
     * NAME is declared at 512 characters and NAME_LANG at 256, so copying a long name into
     * nameLang can exceed the length declared for that column.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NAME_LANG", length = 256)
    private String nameLang;

    /**
     * The audit fields are only stored; the bean never stamps the user or time itself, so they
     * stay null unless the caller sets them.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Customergroup() {
    }

    /**
     * Assigns only the key; the id, names and audit fields stay null.
     */
    public Customergroup(BigDecimal recKey) {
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

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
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
     * Keeps the caller's Date object itself, so mutating it later also changes this group's
     * creation date.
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

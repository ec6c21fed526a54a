/*
 * Holds one MODMAS row as a mutable bean with twelve private fields, each tied to a column by
 * @Column and reached only through paired getters and setters. The getters and setters store and
 * return the given value unchanged, with nothing validated, trimmed or defaulted, so every column
 * not set stays null. The lengths in @Column are mapping metadata that no setter here checks: a
 * 40-character orgId is kept whole even though ORG_ID declares 8.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MODMAS.
 */
@Table(name = "MODMAS")
public class Modmas implements Serializable {

    /**
     * REC_KEY carries no length because it is numeric; it is the one field the one-argument
     * constructor fills.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * GLOBAL_FLG, MOD_TYPE and MUST_FLG use Character, not char, so an unset flag reads back as
     * null, and unboxing it into a char throws NullPointerException.
     */
    @Column(name = "GLOBAL_FLG")
    private Character globalFlg;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MOD_ID", length = 64)
    private String modId;
    @Column(name = "MOD_TYPE")
    private Character modType;
    @Column(name = "MUST_FLG")
    private Character mustFlg;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * TIME_STAMP is text of up to 64 characters, kept apart from the Date fields createDate and
     * lastupdate; the setter neither parses it nor compares it with them.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves all twelve fields null; values arrive only through the setters.
     */
    public Modmas() {
    }

    public Modmas(BigDecimal recKey) {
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

    public Character getGlobalFlg() {
        return globalFlg;
    }

    public void setGlobalFlg(Character globalFlg) {
        this.globalFlg = globalFlg;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getModId() {
        return modId;
    }

    public void setModId(String modId) {
        this.modId = modId;
    }

    public Character getModType() {
        return modType;
    }

    public void setModType(Character modType) {
        this.modType = modType;
    }

    public Character getMustFlg() {
        return mustFlg;
    }

    public void setMustFlg(Character mustFlg) {
        this.mustFlg = mustFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Keeps the caller's Date object itself, and getCreateDate hands back that same object, so a
     * later setTime on it changes this row too; setLastupdate and getLastupdate work the same way.
     */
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

/*
 * Holds one row as a mutable JavaBean: recKey, organisation and account ids, its own invmoveId and
 * group id, a name, four single-character flags, a workflow id and audit users and dates. Each
 * field is tied to a column name, plus a length for strings, by a javax.persistence @Column
 * annotation. Each is read and written only through a plain getter and setter, with no validation
 * or defaults.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * No equals or hashCode is declared, so two instances with the same recKey or invmoveId are still
 * unequal.
 */
public class Invmove implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * invmoveId is a string stored separately from the numeric recKey. Nothing here keeps the two
     * in step.
     */
    @Column(name = "INVMOVE_ID", length = 32)
    private String invmoveId;

    @Column(name = "INVMOVEGRP_ID", length = 32)
    private String invmovegrpId;

    /**
     * The flags are boxed Character values and may be null. Unboxing a null flag to char throws
     * NullPointerException, so check for null before comparing with ==.
     */
    @Column(name = "MOVE_FLG")
    private Character moveFlg;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "SYS_FLG")
    private Character sysFlg;

    @Column(name = "USERCONT_FLG")
    private Character usercontFlg;

    @Column(name = "WF_ID", length = 32)
    private String wfId;

    @Column(name = "ZEROCOST_FLG")
    private Character zerocostFlg;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null. It is the form reflective creation needs.
     */
    public Invmove() {
    }

    /**
     * Sets recKey alone, so all flags start null rather than holding any default character.
     */
    public Invmove(BigDecimal recKey) {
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

    public String getInvmovegrpId() {
        return invmovegrpId;
    }

    public void setInvmovegrpId(String invmovegrpId) {
        this.invmovegrpId = invmovegrpId;
    }

    public Character getMoveFlg() {
        return moveFlg;
    }

    public void setMoveFlg(Character moveFlg) {
        this.moveFlg = moveFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

    public Character getUsercontFlg() {
        return usercontFlg;
    }

    public void setUsercontFlg(Character usercontFlg) {
        this.usercontFlg = usercontFlg;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public Character getZerocostFlg() {
        return zerocostFlg;
    }

    public void setZerocostFlg(Character zerocostFlg) {
        this.zerocostFlg = zerocostFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Returns the stored Date reference, so a caller that mutates the result changes this object's
     * create date.
     */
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

/*
 * Holds per-user PWD_ state for one row: a force-change flag, an init date, a lock date and a lock
 * flag, with REC_KEY, TIME_STAMP and audit columns. The lock flag and the lock date are
 * independent fields, and no method keeps them in step, so setting one never changes the other.
 * Every value goes through a plain setter bound to its column by @Column.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpUserPwdCont implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Boxed Character, null when the column has no value; comparing it with == against a char
     * literal unboxes it and throws NullPointerException when it is null.
     */
    @Column(name = "PWD_FORCE_CHANGE")
    private Character pwdForceChange;

    /**
     * Dates are stored by reference, so the Date given to setPwdInitDate and the one returned by
     * getPwdInitDate are the caller's own object.
     */
    @Column(name = "PWD_INIT_DATE")
    private Date pwdInitDate;

    @Column(name = "PWD_LOCK_DATE")
    private Date pwdLockDate;

    /**
     * Read and written separately from pwdLockDate, so a caller that wants both to change must set
     * each one.
     */
    @Column(name = "PWD_LOCK_FLG")
    private Character pwdLockFlg;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpUserPwdCont() {
    }

    /**
     * Leaves every PWD_ field null, so a new instance has neither flag set.
     */
    public EpUserPwdCont(BigDecimal recKey) {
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

    public Character getPwdForceChange() {
        return pwdForceChange;
    }

    public void setPwdForceChange(Character pwdForceChange) {
        this.pwdForceChange = pwdForceChange;
    }

    public Date getPwdInitDate() {
        return pwdInitDate;
    }

    public void setPwdInitDate(Date pwdInitDate) {
        this.pwdInitDate = pwdInitDate;
    }

    public Date getPwdLockDate() {
        return pwdLockDate;
    }

    public void setPwdLockDate(Date pwdLockDate) {
        this.pwdLockDate = pwdLockDate;
    }

    public Character getPwdLockFlg() {
        return pwdLockFlg;
    }

    public void setPwdLockFlg(Character pwdLockFlg) {
        this.pwdLockFlg = pwdLockFlg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

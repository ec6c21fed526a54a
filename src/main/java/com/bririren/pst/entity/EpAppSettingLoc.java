/*
 * Serializable bean that stores a setting value, both as setNo and as setString, against a
 * location id, app code and set id, together with create and last-update audit data. Each field is
 * bound to a column by @Column. Getters and setters pass values straight through, and the bean
 * never combines its values with any other setting row.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpAppSettingLoc implements Serializable {

    /**
     * Fixed at 1L so older serialized instances stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal key; equality under equals depends on scale, so 3 and 3.0 only match with
     * compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The location id column holds at most 8 characters. A longer value passes through the setter
     * and is refused or cut only by the database.
     */
    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "SET_ID", length = 32)
    private String setId;

    /**
     * The short range is -32768 to 32767; casting a larger int wraps around, so (short) 40000 is
     * -25536.
     */
    @Column(name = "SET_NO")
    private Short setNo;

    @Column(name = "SET_STRING", length = 256)
    private String setString;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * The Date object passed in is kept by reference, so changing it afterwards changes this field
     * too.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpAppSettingLoc() {
    }

    /**
     * Sets only the key; the location, setting and audit fields stay null.
     */
    public EpAppSettingLoc(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public Short getSetNo() {
        return setNo;
    }

    public void setSetNo(Short setNo) {
        this.setNo = setNo;
    }

    public String getSetString() {
        return setString;
    }

    public void setSetString(String setString) {
        this.setString = setString;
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

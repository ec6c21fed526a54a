/*
 * Serializable bean for one privilege row of an application, mapped field by field to columns
 * through @Column. It carries an app code, a privilege id, name and type, a reference id, and
 * create/update audit data. All access goes through plain getters and setters, with no validation,
 * defaults or derived values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpAppPrivilege implements Serializable {

    /**
     * Kept at 1L so Java serialization still accepts streams written before fields were added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal key: compare with compareTo, because equals treats 7 and 7.00 as different
     * values.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "PRI_ID", length = 32)
    private String priId;

    @Column(name = "PRI_NAME", length = 256)
    private String priName;

    /**
     * The type is free text of up to 256 characters, not a flag or enum. Code that branches on it
     * must compare whole strings with equals.
     */
    @Column(name = "PRI_TYPE", length = 256)
    private String priType;

    /**
     * Has the same 32-character width as priId. This class only stores the value and never looks
     * up the row it points to.
     */
    @Column(name = "REF_PRI_ID", length = 32)
    private String refPriId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * The setter stores the caller's Date object itself, so changing that Date later also changes
     * this bean's value.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpAppPrivilege() {
    }

    /**
     * Sets the key only; all other fields stay null.
     */
    public EpAppPrivilege(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getPriId() {
        return priId;
    }

    public void setPriId(String priId) {
        this.priId = priId;
    }

    public String getPriName() {
        return priName;
    }

    public void setPriName(String priName) {
        this.priName = priName;
    }

    public String getPriType() {
        return priType;
    }

    public void setPriType(String priType) {
        this.priType = priType;
    }

    public String getRefPriId() {
        return refPriId;
    }

    public void setRefPriId(String refPriId) {
        this.refPriId = refPriId;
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

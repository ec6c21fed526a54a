/*
 * Holds one row tying a report code to a customer id within an org id and app code, with a copy
 * count and create and last-update audit fields. It is a serializable bean whose column-mapped
 * fields are reached through plain getters and setters that store what they are given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpRptCust implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * Up to 16 characters by its column, twice the 8 allowed for ORG_ID.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;

    /**
     * A boxed Short, so the value may be null and its range is -32768 to 32767. A count held as a
     * larger int wraps when cast to short: (short) 40000 is -25536.
     */
    @Column(name = "NOOFCOPY")
    private Short noofcopy;

    @Column(name = "RPT_CODE", length = 32)
    private String rptCode;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * Both Date fields are returned and stored by reference, so later changes to a shared Date
     * show up in this bean.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpRptCust() {
    }

    /**
     * Only recKey is set; noofcopy stays null, not zero, until setNoofcopy runs.
     */
    public EpRptCust(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Short getNoofcopy() {
        return noofcopy;
    }

    public void setNoofcopy(Short noofcopy) {
        this.noofcopy = noofcopy;
    }

    public String getRptCode() {
        return rptCode;
    }

    public void setRptCode(String rptCode) {
        this.rptCode = rptCode;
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

/*
 * Holds the mail settings for one report code: organisation and location, sender address and
 * password, a status flag, a template code and audit fields. Every field is private and has a
 * plain getter and setter with no checks. The lengths in the @Column annotations are therefore
 * only declarations, and nothing here enforces them or any link between fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class ExcelAutomail implements Serializable {

    /**
     * Fixed at 1L, so Java serialization accepts streams written by any version of this class.
     * Changing a field's type still breaks reading older streams.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "REPORT_CODE", length = 32)
    private String reportCode;

    /**
     * The setter accepts any length, so a value longer than 4000 characters is neither truncated
     * nor rejected here.
     */
    @Column(name = "SENDER_EMAIL_ADDR", length = 4000)
    private String senderEmailAddr;

    @Column(name = "SENDER_EMAIL_PWD", length = 256)
    private String senderEmailPwd;

    /**
     * Boxed Character, so an unset row yields null, and unboxing that null to char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "TEMPLATE_CODE", length = 32)
    private String templateCode;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public ExcelAutomail() {
    }

    /**
     * Every other field stays null, including statusFlg and both dates.
     */
    public ExcelAutomail(BigDecimal recKey) {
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

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getSenderEmailAddr() {
        return senderEmailAddr;
    }

    public void setSenderEmailAddr(String senderEmailAddr) {
        this.senderEmailAddr = senderEmailAddr;
    }

    public String getSenderEmailPwd() {
        return senderEmailPwd;
    }

    public void setSenderEmailPwd(String senderEmailPwd) {
        this.senderEmailPwd = senderEmailPwd;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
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

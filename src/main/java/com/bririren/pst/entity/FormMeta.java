/*
 * Serializable, column-mapped record describing a form by appCode, formId, formName and formType,
 * with a one-character sysFlg, a wfId, and creation and update stamps. All accessors are plain
 * assignments and returns, without validation or copying. Declared lengths such as 32 for formId
 * and 256 for formName are annotation metadata only and are not checked on set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * Does not override equals or hashCode, so two instances with the same recKey or formId count as
 * different elements in a HashSet.
 */
public class FormMeta implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * appCode and formId are separate strings, each of declared length 32, and nothing here checks
     * them for being unique together.
     */
    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "FORM_ID", length = 32)
    private String formId;

    @Column(name = "FORM_NAME", length = 256)
    private String formName;

    @Column(name = "FORM_TYPE", length = 256)
    private String formType;

    /**
     * Boxed Character, so it may be null; assigning getSysFlg() to a char unboxes it and throws
     * NullPointerException when the flag was never set.
     */
    @Column(name = "SYS_FLG")
    private Character sysFlg;

    /**
     * wfId is an independent string; nothing checks that it matches another record or is present.
     */
    @Column(name = "WF_ID", length = 32)
    private String wfId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public FormMeta() {
    }

    /**
     * Fills recKey alone; all other fields remain null.
     */
    public FormMeta(BigDecimal recKey) {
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

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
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
     * createDate and lastupdate are set independently, so nothing guarantees lastupdate is on or
     * after createDate; both getters return the stored Date objects themselves.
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

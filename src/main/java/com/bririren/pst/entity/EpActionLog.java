/*
 * Holds one row of values, each bound by @Column to its column, through accessors that only store
 * and return. Besides its own key it carries an action date, user and text, a reason id and name,
 * and a remark. A group of source fields names another record by app code, document id, location,
 * organisation and two BigInteger keys, and nothing here checks that those source fields agree
 * with each other.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class EpActionLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The getter returns the stored object itself, so changing it with setTime also changes this
     * log row.
     */
    @Column(name = "ACTION_DATE")
    private Date actionDate;

    @Column(name = "ACTION_DESC", length = 256)
    private String actionDesc;

    @Column(name = "ACTION_USER_ID", length = 32)
    private String actionUserId;

    /**
     * reasonId and reasonName are set separately; nothing keeps the name in step with the id.
     */
    @Column(name = "REASON_ID", length = 32)
    private String reasonId;

    @Column(name = "REASON_NAME", length = 256)
    private String reasonName;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    /**
     * Declared with length 32, whereas srcLocId uses 8; both lengths are column metadata only, and
     * neither setter enforces them.
     */
    @Column(name = "SRC_ORG_ID", length = 32)
    private String srcOrgId;

    /**
     * BigInteger, unlike the BigDecimal recKey, so matching it against another row's recKey needs
     * a conversion such as recKey.toBigInteger(), which maps 42 to 42 and truncates 42.9 to 42.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "SRC_WFD_REC_KEY")
    private BigInteger srcWfdRecKey;

    public EpActionLog() {
    }

    /**
     * Sets only recKey; every other field stays null until set, and this constructor is why the
     * empty one is written out.
     */
    public EpActionLog(BigDecimal recKey) {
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

    public Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(Date actionDate) {
        this.actionDate = actionDate;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public String getActionUserId() {
        return actionUserId;
    }

    public void setActionUserId(String actionUserId) {
        this.actionUserId = actionUserId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getSrcOrgId() {
        return srcOrgId;
    }

    public void setSrcOrgId(String srcOrgId) {
        this.srcOrgId = srcOrgId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getSrcWfdRecKey() {
        return srcWfdRecKey;
    }

    public void setSrcWfdRecKey(BigInteger srcWfdRecKey) {
        this.srcWfdRecKey = srcWfdRecKey;
    }

}

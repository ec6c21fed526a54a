/*
 * Holds one row of table PURPB_MAS, keyed by recKey, with several ids, a validity period from
 * startDate to endDate, several one-character flags and audit fields. The getters and setters only
 * store and return values. Nothing here checks that startDate precedes endDate, fills the audit
 * fields or interprets the flags.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PURPB_MAS.
 */
@Table(name = "PURPB_MAS")
public class PurpbMas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * DOC_DATE, START_DATE, END_DATE, CREATE_DATE and LASTUPDATE are held as mutable
     * java.util.Date objects. Their getters and setters pass the same reference in and out, so
     * changing a Date after setting it, or one returned by a getter, alters this row.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * STATUS_FLG is a boxed Character that is null until set; unboxing a null value, for example
     * in a switch on getStatusFlg(), throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 256)
    private String appCode;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * END_DATE is stored independently of START_DATE; a row with endDate before startDate, or with
     * either one null, is accepted as given.
     */
    @Column(name = "END_DATE")
    private Date endDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * LOC_LIMIT, NO_DISC_FLG and PB_PRIORITY are single Character columns like STATUS_FLG. Compare
     * them with equals rather than ==, since == only matches when both sides share a cached
     * Character instance.
     */
    @Column(name = "LOC_LIMIT")
    private Character locLimit;
    @Column(name = "NO_DISC_FLG")
    private Character noDiscFlg;
    /**
     * PB_PRIORITY is held as a Character, not a number, so compareTo orders it by character code.
     * For example, '2' (code 50) sorts after '1' (code 49), but a value like 10 cannot be held in
     * one character.
     */
    @Column(name = "PB_PRIORITY")
    private Character pbPriority;
    @Column(name = "PURTYPE_ID", length = 64)
    private String purtypeId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * TIME_STAMP is a String of up to 64 characters rather than a Date, and no method here touches
     * it, so it only changes through setTimeStamp.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public PurpbMas() {
    }

    /**
     * Sets only recKey; all ids, dates and flags remain null, so a caller must set any column it
     * relies on before using the row.
     */
    public PurpbMas(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Character getLocLimit() {
        return locLimit;
    }

    public void setLocLimit(Character locLimit) {
        this.locLimit = locLimit;
    }

    public Character getNoDiscFlg() {
        return noDiscFlg;
    }

    public void setNoDiscFlg(Character noDiscFlg) {
        this.noDiscFlg = noDiscFlg;
    }

    public Character getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(Character pbPriority) {
        this.pbPriority = pbPriority;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

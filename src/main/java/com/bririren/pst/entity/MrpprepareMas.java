/*
 * Holds one MRPPREPARE_MAS row as a mutable bean; @Table and @Column annotations tie each field to
 * a column, and every accessor just reads or replaces a field. Alongside document identity and
 * status it carries two schedule fields kept as text and a group of audit columns: creation and
 * last-update dates with their user ids, plus a string timeStamp. Nothing here fills the audit
 * values, so whatever writes the row has to set them through the setters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MRPPREPARE_MAS.
 */
@Table(name = "MRPPREPARE_MAS")
public class MrpprepareMas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * A boxed Character, so an unset status is null rather than a blank char; the class attaches
     * no meaning to any particular value, and mprType below works the same way.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACTION_DATE")
    private Date actionDate;
    @Column(name = "FINISH_DATE")
    private Date finishDate;
    @Column(name = "MPR_TYPE")
    private Character mprType;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Kept as up to 256 characters of text rather than an int, so nothing here parses it or checks
     * a range; the same holds for schMin below.
     */
    @Column(name = "SCH_HOUR", length = 256)
    private String schHour;
    @Column(name = "SCH_MIN", length = 256)
    private String schMin;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * Like every Date field here, stored and returned by reference; a caller mutating the returned
     * Date changes what getCreateDate returns afterwards.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * A String of up to 64 characters, not a Date, so it holds whatever text the caller supplies
     * and is compared or parsed nowhere in this class.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public MrpprepareMas() {
    }

    /**
     * Sets recKey only; status, dates and audit fields all begin null.
     */
    public MrpprepareMas(BigDecimal recKey) {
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

    public Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(Date actionDate) {
        this.actionDate = actionDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Character getMprType() {
        return mprType;
    }

    public void setMprType(Character mprType) {
        this.mprType = mprType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSchHour() {
        return schHour;
    }

    public void setSchHour(String schHour) {
        this.schHour = schHour;
    }

    public String getSchMin() {
        return schMin;
    }

    public void setSchMin(String schMin) {
        this.schMin = schMin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

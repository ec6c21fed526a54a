/*
 * Holds one row pairing a FOLDER_ID with a SHOP_ID under an ORG_ID, with START_DATE and END_DATE
 * as Date values, START_TIME and END_TIME as separate strings, a one-character STATUS_FLG and the
 * creator and updater audit columns. It is a plain mutable serializable bean whose accessors read
 * and write fields directly. Nothing here combines the date and time parts or checks that the
 * start comes before the end.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class FolderShop implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * END_DATE and END_TIME are independent fields; setting one leaves the other untouched, so
     * both must be set to change the end.
     */
    @Column(name = "END_DATE")
    private Date endDate;

    /**
     * Declared 256 characters wide, far wider than the 8-character ORG_ID; the limit is metadata
     * and setEndTime does not check it.
     */
    @Column(name = "END_TIME", length = 256)
    private String endTime;

    @Column(name = "FOLDER_ID", length = 32)
    private String folderId;

    @Column(name = "SHOP_ID", length = 32)
    private String shopId;

    @Column(name = "START_DATE")
    private Date startDate;

    @Column(name = "START_TIME", length = 256)
    private String startTime;

    /**
     * A Character rather than a char, so the flag can be null; unboxing a null flag, as in char c
     * = getStatusFlg(), throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public FolderShop() {
    }

    /**
     * Sets only recKey; dates, ids and statusFlg remain null.
     */
    public FolderShop(BigDecimal recKey) {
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

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Keeps the passed Date object itself, so mutating that object afterwards also changes this
     * row's endDate.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

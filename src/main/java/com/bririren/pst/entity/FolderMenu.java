/*
 * Holds one row with ORG_ID, FOLDER_ID and MENU_ID strings, REC_KEY, TIME_STAMP, a SORT_NUM and
 * the creator and last-updater audit columns as a mutable serializable bean. The @Column lengths
 * are metadata only: the setters store whatever they are given, so a nine-character orgId is kept
 * in the object even though ORG_ID is declared with length 8.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class FolderMenu implements Serializable {

    /**
     * Fixed at 1, so Java serialization still reads streams written before a field was added; a
     * field missing from such a stream reads back as null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "FOLDER_ID", length = 32)
    private String folderId;

    @Column(name = "MENU_ID", length = 32)
    private String menuId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Kept as BigDecimal, so sort with compareTo: 2.0 and 2 give 0 there, but equals returns false
     * because their scales differ.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    public FolderMenu() {
    }

    public FolderMenu(BigDecimal recKey) {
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

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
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

    /**
     * Stores the caller's Date instance itself, not a copy, so later changes to that Date show
     * through getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }
}

/*
 * Holds thirteen column values as a serializable JavaBean. Each private field carries a
 * javax.persistence @Column giving its column name and, for text, a declared length, and is read
 * and written only through its own getter and setter. No method validates, converts or copies
 * anything, so nulls, over-length strings and values set in any order pass straight through.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Foldermas implements Serializable {

    /**
     * Fixed at 1, so the serialized form keeps the same stream id when fields change: a field
     * added later reads back as null from older streams, while an incompatible type change makes
     * deserialization throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as BigDecimal, so equals() also compares scale: keys 5 and 5.0 are not equal, though
     * compareTo() returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "FOLDER_ID", length = 32)
    private String folderId;

    @Column(name = "FOLDERGRP_ID", length = 32)
    private String foldergrpId;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    /**
     * A boxed Character that is null until set, so unboxing it into a char before any assignment
     * throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "URL_ADDR", length = 128)
    private String urlAddr;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Foldermas() {
    }

    /**
     * Sets only the key; every other field stays null until its own setter runs.
     */
    public Foldermas(BigDecimal recKey) {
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

    public String getFoldergrpId() {
        return foldergrpId;
    }

    public void setFoldergrpId(String foldergrpId) {
        this.foldergrpId = foldergrpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getUrlAddr() {
        return urlAddr;
    }

    public void setUrlAddr(String urlAddr) {
        this.urlAddr = urlAddr;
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
     * Stores the caller's Date object itself, so later changes to that object also show through
     * getCreateDate.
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
}

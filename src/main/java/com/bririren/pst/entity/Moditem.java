/*
 * Holds one row of the MODITEM table as a mutable bean. Each field is tied to a column by @Column,
 * and each getter and setter passes the value through untouched, with no validation or defaults.
 * An instance built with the no-argument constructor has every field null, and the one-argument
 * form fills only recKey. Audit columns for creation and last update are plain fields, and nothing
 * in this class fills them automatically.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MODITEM.
 */
@Table(name = "MODITEM")
public class Moditem implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * The item number is a BigDecimal, not an int, so 2 and 2.0 are different under equals but
     * equal under compareTo. Sorting by this field should therefore use compareTo.
     */
    @Column(name = "ITEM_NO")
    private BigDecimal itemNo;
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    @Column(name = "MOD_ID", length = 64)
    private String modId;
    /**
     * Up to 512 characters. The length is mapping metadata only and is not checked by setName.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Kept as text, not as a Date, so nothing here parses or compares it as a time.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null, as a reflective mapper expects when it creates the object before
     * setting columns.
     */
    public Moditem() {
    }

    public Moditem(BigDecimal recKey) {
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

    public BigDecimal getItemNo() {
        return itemNo;
    }

    public void setItemNo(BigDecimal itemNo) {
        this.itemNo = itemNo;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getModId() {
        return modId;
    }

    public void setModId(String modId) {
        this.modId = modId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    /**
     * Stores the Date instance as given; a caller that later changes that object changes this
     * field too.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Returns the held Date instance itself, not a copy.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

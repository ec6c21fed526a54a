/*
 * Holds one row of the RESTMENU_COMBOGROUP table as a mutable bean; the @Table and @Column
 * annotations record the table name, column names and string lengths. Values go in only through
 * the constructors and setters and come out through the getters. Nothing is computed, validated or
 * cached, so every field is null until it is set. Instances can go through Java serialization
 * because each field type is itself serializable.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RESTMENU_COMBOGROUP.
 */
@Table(name = "RESTMENU_COMBOGROUP")
public class RestmenuCombogroup implements Serializable {

    /**
     * recKey is a BigDecimal, so two keys of equal value but different scale, such as 5 and 5.0,
     * are unequal under equals. Compare them with compareTo, which returns 0 for that pair.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length of 8 is only metadata; setOrgId stores any string without checking it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DLYTYPE_ID", length = 64)
    private String dlytypeId;
    @Column(name = "GROUP_NAME", length = 256)
    private String groupName;
    @Column(name = "GROUP_NO", length = 256)
    private String groupNo;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * maxSelectItem and minSelectItem are independent BigIntegers. No setter compares them, so a
     * row with minimum 3 and maximum 1 is held exactly as given.
     */
    @Column(name = "MAX_SELECT_ITEM")
    private BigInteger maxSelectItem;
    @Column(name = "MIN_SELECT_ITEM")
    private BigInteger minSelectItem;
    @Column(name = "REF_MENU_ID", length = 64)
    private String refMenuId;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null, including recKey.
     */
    public RestmenuCombogroup() {
    }

    /**
     * Sets only recKey; all other columns stay null until their setters are called.
     */
    public RestmenuCombogroup(BigDecimal recKey) {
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public BigInteger getMaxSelectItem() {
        return maxSelectItem;
    }

    public void setMaxSelectItem(BigInteger maxSelectItem) {
        this.maxSelectItem = maxSelectItem;
    }

    public BigInteger getMinSelectItem() {
        return minSelectItem;
    }

    public void setMinSelectItem(BigInteger minSelectItem) {
        this.minSelectItem = minSelectItem;
    }

    public String getRefMenuId() {
        return refMenuId;
    }

    public void setRefMenuId(String refMenuId) {
        this.refMenuId = refMenuId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the stored Date itself rather than a copy, so calling setTime on the result also
     * changes this object's createDate.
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

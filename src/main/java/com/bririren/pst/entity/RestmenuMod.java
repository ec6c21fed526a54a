/*
 * Holds one RESTMENU_MOD row as a bean whose annotations name the table and its columns. Each
 * getter returns its field and each setter replaces it, with no checks or derived values, so a new
 * instance has only what its constructor or setters put in. Because the class is Serializable and
 * every field type is serializable, a whole row can pass through Java serialization.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RESTMENU_MOD.
 */
@Table(name = "RESTMENU_MOD")
public class RestmenuMod implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * menuId and modId are plain strings with column lengths of 32 and 64. Nothing here ties a
     * modId to a menuId or checks that either is non-null.
     */
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    @Column(name = "MOD_ID", length = 64)
    private String modId;
    /**
     * timeStamp is text, kept apart from the Date fields createDate and lastupdate; no method
     * keeps them in step.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "NAME", length = 512)
    private String name;

    public RestmenuMod() {
    }

    /**
     * Sets only recKey; name, modId and the rest stay null.
     */
    public RestmenuMod(BigDecimal recKey) {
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

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    /**
     * On an instance built by either constructor, name stays null until setName is called.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

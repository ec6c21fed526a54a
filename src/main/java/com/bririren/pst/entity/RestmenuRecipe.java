/*
 * Holds one RESTMENU_RECIPE row, pairing a menuId with a stkId and stkQty at a given lineNo,
 * alongside key, organisation and audit columns. Fields are set and read only through their own
 * accessors, with no validation or derived values, so any field may be null. The @Table and
 * @Column annotations carry names and string lengths, but the setters never enforce those lengths.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RESTMENU_RECIPE.
 */
@Table(name = "RESTMENU_RECIPE")
public class RestmenuRecipe implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * lineNo is a BigDecimal; sort lines with compareTo, since equals treats 1 and 1.0 as
     * different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    /**
     * menuType is a boxed Character, so it can be null, and unboxing null into a char throws
     * NullPointerException.
     */
    @Column(name = "MENU_TYPE")
    private Character menuType;
    /**
     * refMenuId and menuId are separate strings with lengths of 64 and 32. No method links them or
     * copies one into the other.
     */
    @Column(name = "REF_MENU_ID", length = 64)
    private String refMenuId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * stkQty is not range-checked: zero or negative quantities are stored as given.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public RestmenuRecipe() {
    }

    /**
     * Sets only recKey; stkId, stkQty and lineNo stay null.
     */
    public RestmenuRecipe(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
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

    public Character getMenuType() {
        return menuType;
    }

    public void setMenuType(Character menuType) {
        this.menuType = menuType;
    }

    public String getRefMenuId() {
        return refMenuId;
    }

    public void setRefMenuId(String refMenuId) {
        this.refMenuId = refMenuId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * createDate is handed back by reference, so changes to the returned Date reach this object.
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

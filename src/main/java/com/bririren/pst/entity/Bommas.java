/*
 * Holds one row of the columns named in its @Column annotations as a plain serializable bean. It
 * has a no-argument constructor, a constructor that sets only the key, and one getter and setter
 * per field, with no checks or conversions. The lengths on the string columns are annotation
 * metadata only; the class itself accepts longer values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Bommas implements Serializable {

    /**
     * Fixed serialization version; keep it unchanged while previously serialized instances must
     * still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal key, the only field the one-argument constructor sets; every other field starts
     * null.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "BOM_TYPE", length = 256)
    private String bomType;

    @Column(name = "COST_DIST")
    private BigDecimal costDist;

    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * A single character, boxed so that an unset flag stays null instead of a default character.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Both dates are java.util.Date objects stored by reference, so changing the object passed to
     * a setter later also changes this bean.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Bommas() {
    }

    /**
     * Leaves every column except the key null for the caller to fill.
     */
    public Bommas(BigDecimal recKey) {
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

    public String getBomType() {
        return bomType;
    }

    public void setBomType(String bomType) {
        this.bomType = bomType;
    }

    public BigDecimal getCostDist() {
        return costDist;
    }

    public void setCostDist(BigDecimal costDist) {
        this.costDist = costDist;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

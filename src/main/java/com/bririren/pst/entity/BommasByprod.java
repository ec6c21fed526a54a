/*
 * Carries one row of REC_KEY, TIME_STAMP, BOM_ORG_ID, BOM_STK_ID, COST_DIST, NAME, STK_ID, UOM_ID
 * and audit columns as a mutable bean. Values flow in through setters and out through getters
 * unchanged, with no validation, rounding or defaults applied.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so duplicates by recKey or stkId are not detected by
 * collections.
 */
public class BommasByprod implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * bomOrgId and bomStkId are plain strings of up to 32 characters; the class holds no reference
     * to any other object, only these values.
     */
    @Column(name = "BOM_ORG_ID", length = 32)
    private String bomOrgId;

    @Column(name = "BOM_STK_ID", length = 32)
    private String bomStkId;

    /**
     * costDist accepts any BigDecimal, including null, zero or negative values; 0.50 and 0.5
     * compare as equal with compareTo but not with equals, because their scales differ.
     */
    @Column(name = "COST_DIST")
    private BigDecimal costDist;

    /**
     * name allows 512 characters and uomId 16 in the column; neither setter trims or checks its
     * argument.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * getLastupdate and getCreateDate hand back the stored Date reference, so a caller that
     * changes the returned Date also changes the value this object holds.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public BommasByprod() {
    }

    public BommasByprod(BigDecimal recKey) {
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

    public String getBomOrgId() {
        return bomOrgId;
    }

    public void setBomOrgId(String bomOrgId) {
        this.bomOrgId = bomOrgId;
    }

    public String getBomStkId() {
        return bomStkId;
    }

    public void setBomStkId(String bomStkId) {
        this.bomStkId = bomStkId;
    }

    public BigDecimal getCostDist() {
        return costDist;
    }

    public void setCostDist(BigDecimal costDist) {
        this.costDist = costDist;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

/*
 * Holds one row of PLUMAS_LOC: ORG_ID, LOC_ID and PLU_ID values, two BigDecimal retail prices, and
 * creation and last-update audit columns. Each field maps to one column through @Column, and each
 * get/set pair stores and returns values as given, with no validation or derived value.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PLUMAS_LOC.
 */
@Table(name = "PLUMAS_LOC")
public class PlumasLoc implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    /**
     * RETAIL_NET_PRICE and RETAIL_VIP_PRICE are independent; neither setter checks or adjusts the
     * other, so either can be null or larger than the other.
     */
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "RETAIL_VIP_PRICE")
    private BigDecimal retailVipPrice;
    /**
     * The same String TIME_STAMP of up to 64 characters as in PKLMAS, not a Date.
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

    public PlumasLoc() {
    }

    /**
     * Fills REC_KEY only; the prices and audit columns stay null until set.
     */
    public PlumasLoc(BigDecimal recKey) {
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

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    /**
     * Stores the BigDecimal with its own scale, so 12.5 and 12.50 stay distinct under equals
     * though compareTo treats them as equal.
     */
    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigDecimal getRetailVipPrice() {
        return retailVipPrice;
    }

    public void setRetailVipPrice(BigDecimal retailVipPrice) {
        this.retailVipPrice = retailVipPrice;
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

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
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

    /**
     * Keeps the caller's Date object; a later setTime on it changes LASTUPDATE here as well.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

/*
 * Holds one row of the PRECOSTMAS table, mapping each private field by @Column to the column of
 * that name, with a plain getter and setter for each. Each cost kind appears as three independent
 * fields: the cost, its distributed part and a total. The class never computes one of these from
 * another. Audit fields for creation and last update, a status flag and a string time stamp are
 * held the same way. Every field starts null unless the record-key constructor sets it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PRECOSTMAS: the pre-costing of one stock item. Each of its four costs (lb, foh,
 * voh, opt) has its own amount, a distributed amount and their total.
 */
@Table(name = "PRECOSTMAS")
public class Precostmas implements Serializable {

    /**
     * Record key as a BigDecimal; compare keys with compareTo, because equals also weighs scale
     * and finds 7 and 7.0 unequal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * Status code held in the Character wrapper, so an unset column reads back as null rather than
     * as a blank character.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "QTY")
    private BigDecimal qty;
    /**
     * Each cost is stored as given; no setter adds it to the distributed amount, so the total
     * fields change only through their own setters.
     */
    @Column(name = "LB_COST")
    private BigDecimal lbCost;
    @Column(name = "DIST_LB_COST")
    private BigDecimal distLbCost;
    @Column(name = "TOTAL_LB_COST")
    private BigDecimal totalLbCost;
    @Column(name = "FOH_COST")
    private BigDecimal fohCost;
    @Column(name = "DIST_FOH_COST")
    private BigDecimal distFohCost;
    @Column(name = "TOTAL_FOH_COST")
    private BigDecimal totalFohCost;
    @Column(name = "VOH_COST")
    private BigDecimal vohCost;
    @Column(name = "DIST_VOH_COST")
    private BigDecimal distVohCost;
    @Column(name = "TOTAL_VOH_COST")
    private BigDecimal totalVohCost;
    @Column(name = "OPT_COST")
    private BigDecimal optCost;
    @Column(name = "DIST_OPT_COST")
    private BigDecimal distOptCost;
    @Column(name = "TOTAL_OPT_COST")
    private BigDecimal totalOptCost;
    /**
     * The 2000-character length only describes the column; setRemark stores longer text unchanged.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * Held as a String of up to 64 characters, not as a Date; the class never parses it or updates
     * it when other fields change.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Leaves every field null, including recKey and all costs.
     */
    public Precostmas() {
    }

    /**
     * Sets only the record key; all costs, totals and audit fields stay null until their setters
     * are called.
     */
    public Precostmas(BigDecimal recKey) {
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getLbCost() {
        return lbCost;
    }

    /**
     * Replaces lbCost only. With lbCost 10 and distLbCost 2.5, totalLbCost keeps whatever value it
     * held before, so a caller wanting a total of 12.5 must also call setTotalLbCost.
     */
    public void setLbCost(BigDecimal lbCost) {
        this.lbCost = lbCost;
    }

    public BigDecimal getDistLbCost() {
        return distLbCost;
    }

    public void setDistLbCost(BigDecimal distLbCost) {
        this.distLbCost = distLbCost;
    }

    public BigDecimal getTotalLbCost() {
        return totalLbCost;
    }

    /**
     * Stores the total as given, even when it differs from the sum of lbCost and distLbCost.
     */
    public void setTotalLbCost(BigDecimal totalLbCost) {
        this.totalLbCost = totalLbCost;
    }

    public BigDecimal getFohCost() {
        return fohCost;
    }

    public void setFohCost(BigDecimal fohCost) {
        this.fohCost = fohCost;
    }

    public BigDecimal getDistFohCost() {
        return distFohCost;
    }

    public void setDistFohCost(BigDecimal distFohCost) {
        this.distFohCost = distFohCost;
    }

    public BigDecimal getTotalFohCost() {
        return totalFohCost;
    }

    public void setTotalFohCost(BigDecimal totalFohCost) {
        this.totalFohCost = totalFohCost;
    }

    public BigDecimal getVohCost() {
        return vohCost;
    }

    public void setVohCost(BigDecimal vohCost) {
        this.vohCost = vohCost;
    }

    public BigDecimal getDistVohCost() {
        return distVohCost;
    }

    public void setDistVohCost(BigDecimal distVohCost) {
        this.distVohCost = distVohCost;
    }

    public BigDecimal getTotalVohCost() {
        return totalVohCost;
    }

    public void setTotalVohCost(BigDecimal totalVohCost) {
        this.totalVohCost = totalVohCost;
    }

    public BigDecimal getOptCost() {
        return optCost;
    }

    public void setOptCost(BigDecimal optCost) {
        this.optCost = optCost;
    }

    public BigDecimal getDistOptCost() {
        return distOptCost;
    }

    public void setDistOptCost(BigDecimal distOptCost) {
        this.distOptCost = distOptCost;
    }

    public BigDecimal getTotalOptCost() {
        return totalOptCost;
    }

    /**
     * Like the other total setters, this changes totalOptCost alone and reads neither optCost nor
     * distOptCost.
     */
    public void setTotalOptCost(BigDecimal totalOptCost) {
        this.totalOptCost = totalOptCost;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Returns the stored Date itself, so changing it in place also changes lastupdate here;
     * setLastupdate likewise keeps the caller's object.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the string as given; nothing here checks its format or compares it with an earlier
     * value.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

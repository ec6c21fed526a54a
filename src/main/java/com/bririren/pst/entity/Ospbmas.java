/*
 * Holds one OSPBMAS header row as a mutable bean, with a fixed serialVersionUID and plain getters
 * and setters that pass values through. Its only constructor takes no arguments, so the key is set
 * through setRecKey. Three Date columns hold a document date and a start and an end date, and
 * nothing here checks that startDate precedes endDate.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A row of table OSPBMAS: an outsourcing price book of a supplier, with its OSPBLINE lines (the application server makes it from an approved OSPBCHGMAS change).
 */
public class Ospbmas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A nullable Character; reading an unset flag into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * The setter keeps the caller's Date object, so changing it afterwards also moves this row's
     * start; the same holds for endDate and docDate.
     */
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "END_DATE")
    private Date endDate;
    /**
     * pbPriority is a String of up to 256 characters, so ordering by it compares text: "10" sorts
     * before "9".
     */
    @Column(name = "PB_PRIORITY", length = 256)
    private String pbPriority;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * Every field, recKey included, starts as null.
     */
    public Ospbmas() {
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

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(String pbPriority) {
        this.pbPriority = pbPriority;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

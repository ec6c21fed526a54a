/*
 * Carries one OINVMAS row as a mutable object: @Column binds each field to a column, and values
 * move only through the constructors, getters and setters. Nothing here computes or checks
 * anything, so the relations between dateFrom and dateTo, between ypFrom and ypTo, and among
 * startNo, stopNo, lastNo and noLen are left to callers. Unlike the NSUPPMAS_* rows, it has no
 * BigInteger keys; its only key field is the BigDecimal recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OINVMAS.
 */
@Table(name = "OINVMAS")
public class Oinvmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * TIME_STAMP is held as text of up to 64 characters, not as a Date, so it compares as a string
     * and any ordering depends on its format.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The Date fields createDate, dateFrom, dateTo and lastupdate are mutable objects returned by
     * reference from their getters, so changing a returned Date changes this row.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * setDateFrom and setDateTo accept any pair, including a dateFrom later than dateTo or either
     * one null.
     */
    @Column(name = "DATE_FROM")
    private Date dateFrom;
    @Column(name = "DATE_TO")
    private Date dateTo;
    /**
     * lastNo, startNo and stopNo are Strings, so comparing them as text gives lexical order:
     * "9".compareTo("10") is positive even though 9 is smaller.
     */
    @Column(name = "LAST_NO", length = 256)
    private String lastNo;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * Character wrapper: null means unset, so check for it before unboxing to char.
     */
    @Column(name = "LOC_CONT_FLG")
    private Character locContFlg;
    /**
     * Held as a BigDecimal, so converting it with intValue silently drops any fraction, while
     * intValueExact throws ArithmeticException on one.
     */
    @Column(name = "NO_LEN")
    private BigDecimal noLen;
    @Column(name = "OINV_PREFIX", length = 256)
    private String oinvPrefix;
    @Column(name = "START_NO", length = 256)
    private String startNo;
    @Column(name = "STOP_NO", length = 256)
    private String stopNo;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "YP_FROM")
    private BigDecimal ypFrom;
    @Column(name = "YP_TO")
    private BigDecimal ypTo;

    /**
     * All fields start null; equals and hashCode are not overridden.
     */
    public Oinvmas() {
    }

    /**
     * Sets recKey only, leaving every other column null.
     */
    public Oinvmas(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public String getLastNo() {
        return lastNo;
    }

    public void setLastNo(String lastNo) {
        this.lastNo = lastNo;
    }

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

    public Character getLocContFlg() {
        return locContFlg;
    }

    public void setLocContFlg(Character locContFlg) {
        this.locContFlg = locContFlg;
    }

    public BigDecimal getNoLen() {
        return noLen;
    }

    public void setNoLen(BigDecimal noLen) {
        this.noLen = noLen;
    }

    public String getOinvPrefix() {
        return oinvPrefix;
    }

    public void setOinvPrefix(String oinvPrefix) {
        this.oinvPrefix = oinvPrefix;
    }

    public String getStartNo() {
        return startNo;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    public String getStopNo() {
        return stopNo;
    }

    public void setStopNo(String stopNo) {
        this.stopNo = stopNo;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getYpFrom() {
        return ypFrom;
    }

    public void setYpFrom(BigDecimal ypFrom) {
        this.ypFrom = ypFrom;
    }

    public BigDecimal getYpTo() {
        return ypTo;
    }

    public void setYpTo(BigDecimal ypTo) {
        this.ypTo = ypTo;
    }
}

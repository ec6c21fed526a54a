/*
 * Carries one MC_ITEM_PTS row: a PTS amount with MC_ID, STK_ID, SHOP_ID and SHOP_CONT_FLG, and a
 * range held as DATE_FROM and DATE_TO Date fields plus TIME_FROM and TIME_TO text fields. It is a
 * plain bean whose setters store exactly what they are given. Nothing here checks that the range
 * is ordered or that the strings fit their declared lengths.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MC_ITEM_PTS.
 */
@Table(name = "MC_ITEM_PTS")
public class McItemPts implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DATE_FROM")
    private Date dateFrom;
    @Column(name = "DATE_TO")
    private Date dateTo;
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    /**
     * Compare PTS with compareTo, not equals: BigDecimal equals also checks scale, so 1.0 and 1
     * are unequal by equals but compareTo returns 0.
     */
    @Column(name = "PTS")
    private BigDecimal pts;
    @Column(name = "SHOP_CONT_FLG")
    private Character shopContFlg;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * The time bounds are Strings, so any ordering on them is lexical unless they are parsed
     * first; for example "9:00".compareTo("10:00") is positive, which puts 9:00 after 10:00.
     */
    @Column(name = "TIME_FROM", length = 256)
    private String timeFrom;
    @Column(name = "TIME_TO", length = 256)
    private String timeTo;

    public McItemPts() {
    }

    /**
     * Sets only REC_KEY; every other field stays null until its setter is called.
     */
    public McItemPts(BigDecimal recKey) {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through setTime also changes this
     * object's DATE_FROM.
     */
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

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public BigDecimal getPts() {
        return pts;
    }

    public void setPts(BigDecimal pts) {
        this.pts = pts;
    }

    public Character getShopContFlg() {
        return shopContFlg;
    }

    public void setShopContFlg(Character shopContFlg) {
        this.shopContFlg = shopContFlg;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }
}

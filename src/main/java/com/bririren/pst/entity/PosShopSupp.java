/*
 * Holds one POS_SHOP_SUPP row that links a shop to a supplier, with ids and names for both sides,
 * seven numbered week flags and the audit columns. Every field is a private value with a plain
 * getter and setter. None is derived from another, so shopName and suppName are held independently
 * of shopId and suppId and change only through their own setters. The no-argument constructor
 * leaves all fields null, and the recKey constructor fills only the key.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOP_SUPP.
 */
@Table(name = "POS_SHOP_SUPP")
public class PosShopSupp implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * The seven REP_WEEKn_FLG columns map to seven separate Character fields rather than an array.
     * Code that visits them by number must call getRepWeek1Flg() through getRepWeek7Flg() one by
     * one. Each flag can be null on its own.
     */
    @Column(name = "REP_WEEK1_FLG")
    private Character repWeek1Flg;
    @Column(name = "REP_WEEK2_FLG")
    private Character repWeek2Flg;
    @Column(name = "REP_WEEK3_FLG")
    private Character repWeek3Flg;
    @Column(name = "REP_WEEK4_FLG")
    private Character repWeek4Flg;
    @Column(name = "REP_WEEK5_FLG")
    private Character repWeek5Flg;
    @Column(name = "REP_WEEK6_FLG")
    private Character repWeek6Flg;
    @Column(name = "REP_WEEK7_FLG")
    private Character repWeek7Flg;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * shopName may hold 256 characters and suppName 128, but the setters accept any length, so an
     * over-long name passes this class unchanged.
     */
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    /**
     * suppId is limited to 16 characters, a quarter of shopId's 64, and nothing here checks either
     * length.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * createDate and lastupdate start null and are never set by this class. Callers supply both,
     * and each setter keeps the given Date object itself.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Every field is null after this constructor.
     */
    public PosShopSupp() {
    }

    /**
     * Sets only recKey; the week flags, ids and names remain null.
     */
    public PosShopSupp(BigDecimal recKey) {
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

    public Character getRepWeek1Flg() {
        return repWeek1Flg;
    }

    public void setRepWeek1Flg(Character repWeek1Flg) {
        this.repWeek1Flg = repWeek1Flg;
    }

    public Character getRepWeek2Flg() {
        return repWeek2Flg;
    }

    public void setRepWeek2Flg(Character repWeek2Flg) {
        this.repWeek2Flg = repWeek2Flg;
    }

    public Character getRepWeek3Flg() {
        return repWeek3Flg;
    }

    public void setRepWeek3Flg(Character repWeek3Flg) {
        this.repWeek3Flg = repWeek3Flg;
    }

    public Character getRepWeek4Flg() {
        return repWeek4Flg;
    }

    public void setRepWeek4Flg(Character repWeek4Flg) {
        this.repWeek4Flg = repWeek4Flg;
    }

    public Character getRepWeek5Flg() {
        return repWeek5Flg;
    }

    public void setRepWeek5Flg(Character repWeek5Flg) {
        this.repWeek5Flg = repWeek5Flg;
    }

    public Character getRepWeek6Flg() {
        return repWeek6Flg;
    }

    public void setRepWeek6Flg(Character repWeek6Flg) {
        this.repWeek6Flg = repWeek6Flg;
    }

    public Character getRepWeek7Flg() {
        return repWeek7Flg;
    }

    public void setRepWeek7Flg(Character repWeek7Flg) {
        this.repWeek7Flg = repWeek7Flg;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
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

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

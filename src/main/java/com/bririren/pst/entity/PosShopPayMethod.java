/*
 * Holds one POS_SHOP_PAY_METHOD row as a plain mutable bean. Each private field carries a
 * javax.persistence @Column that names its column. Each field has a getter and setter pair that
 * reads or replaces the value with no check or conversion. Fields cover the shop, payment method
 * and bank account ids, several single-character flags, a sort number and the shared creation and
 * update columns. No field is derived from another, so callers may fill them in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOP_PAY_METHOD.
 */
@Table(name = "POS_SHOP_PAY_METHOD")
public class PosShopPayMethod implements Serializable {

    /**
     * recKey is a BigDecimal, so equals also compares scale: new BigDecimal("7") and new
     * BigDecimal("7.0") are unequal under equals, but compareTo returns 0 for them, so match keys
     * with compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "BANK_ACC_ID", length = 64)
    private String bankAccId;
    /**
     * The flag columns are boxed Character values, so each can be null, and unboxing a null one
     * into a char throws NullPointerException.
     */
    @Column(name = "CASHIER_CHECKOUT")
    private Character cashierCheckout;
    @Column(name = "MALL_FLG")
    private Character mallFlg;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "SELF_CHECKOUT")
    private Character selfCheckout;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "SUPPERVISOR_FLG")
    private Character suppervisorFlg;
    /**
     * TIME_STAMP is kept as text of up to 64 characters rather than as a Date, so it is stored and
     * returned without any parsing.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * The Date fields keep the caller's own instance, because the setter stores the reference and
     * the getter returns it. Changing that Date object later therefore also changes the value held
     * here.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null, including recKey.
     */
    public PosShopPayMethod() {
    }

    /**
     * Sets only the key, so all other columns stay null until their setters run.
     */
    public PosShopPayMethod(BigDecimal recKey) {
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

    public String getBankAccId() {
        return bankAccId;
    }

    public void setBankAccId(String bankAccId) {
        this.bankAccId = bankAccId;
    }

    public Character getCashierCheckout() {
        return cashierCheckout;
    }

    public void setCashierCheckout(Character cashierCheckout) {
        this.cashierCheckout = cashierCheckout;
    }

    public Character getMallFlg() {
        return mallFlg;
    }

    public void setMallFlg(Character mallFlg) {
        this.mallFlg = mallFlg;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public Character getSelfCheckout() {
        return selfCheckout;
    }

    public void setSelfCheckout(Character selfCheckout) {
        this.selfCheckout = selfCheckout;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public Character getSuppervisorFlg() {
        return suppervisorFlg;
    }

    public void setSuppervisorFlg(Character suppervisorFlg) {
        this.suppervisorFlg = suppervisorFlg;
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

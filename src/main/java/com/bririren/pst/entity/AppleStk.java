/*
 * A serializable bean holding an as-at date, product and shop ids with their names, an import user
 * id, and create and last-update fields. Each field is mapped by @Column name and text length, and
 * is read or written only through its own getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class AppleStk implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * asatDate is a mutable Date kept by reference, so changing the object passed in or returned
     * later changes this record's value.
     */
    @Column(name = "ASAT_DATE")
    private Date asatDate;

    @Column(name = "IMP_USER_ID", length = 32)
    private String impUserId;

    @Column(name = "PROD_ID", length = 32)
    private String prodId;

    /**
     * recKeyRef is a BigInteger, while recKey is a BigDecimal. Nothing in this class checks that
     * one refers to another record.
     */
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;

    @Column(name = "SHOP_ID", length = 32)
    private String shopId;

    /**
     * createDate, createUserId, lastupdate and lastupdateUserId are plain fields. Nothing here
     * fills them on construction or on a setter call, so they stay null unless a caller sets them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "PROD_NAME", length = 512)
    private String prodName;

    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;

    /**
     * Every field stays null here. The BigDecimal constructor below differs only in setting
     * recKey.
     */
    public AppleStk() {
    }

    public AppleStk(BigDecimal recKey) {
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

    public Date getAsatDate() {
        return asatDate;
    }

    public void setAsatDate(Date asatDate) {
        this.asatDate = asatDate;
    }

    public String getImpUserId() {
        return impUserId;
    }

    public void setImpUserId(String impUserId) {
        this.impUserId = impUserId;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}

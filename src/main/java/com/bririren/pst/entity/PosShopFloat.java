/*
 * Holds one POS_SHOP_FLOAT record: a BigDecimal key, a note amount and a note quantity, a shop id
 * and audit columns, each bound to its column by @Column name. Accessors read and write the fields
 * directly without checks. A new instance is therefore all nulls, and no amount is computed from
 * noteAmt and noteQty.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOP_FLOAT.
 */
@Table(name = "POS_SHOP_FLOAT")
public class PosShopFloat implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Any scale is kept, so new BigDecimal("10") and new BigDecimal("10.00") are unequal by equals
     * but equal by compareTo.
     */
    @Column(name = "NOTE_AMT")
    private BigDecimal noteAmt;
    @Column(name = "NOTE_QTY")
    private Integer noteQty;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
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

    /**
     * Kept explicit because the recKey constructor removes the default one.
     */
    public PosShopFloat() {
    }

    /**
     * Sets recKey only; every other field starts null.
     */
    public PosShopFloat(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getNoteAmt() {
        return noteAmt;
    }

    public void setNoteAmt(BigDecimal noteAmt) {
        this.noteAmt = noteAmt;
    }

    /**
     * The Integer may be null, and assigning it to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getNoteQty() {
        return noteQty;
    }

    public void setNoteQty(Integer noteQty) {
        this.noteQty = noteQty;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    /**
     * Returns the stored Date itself rather than a copy.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

/*
 * Holds one MLSINVLINE row as a mutable, Serializable bean of column-mapped fields accessed
 * through plain getters and setters. It carries several keys of mixed type, with REC_KEY as
 * BigDecimal and MAIN_REC_KEY, MAS_REC_KEY and ORI_REC_KEY as BigInteger, plus quantity, price,
 * audit and text columns. No method computes anything from uomQty and netPrice or checks any
 * field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLSINVLINE.
 */
@Table(name = "MLSINVLINE")
public class Mlsinvline implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * TIME_STAMP is stored as a string of up to 64 characters and is unrelated to the createDate
     * and lastupdate Date fields in this class.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "CHG_DESC", length = 256)
    private String chgDesc;
    /**
     * CHG_FLG is a nullable Character; unboxing it while it is unset throws NullPointerException.
     */
    @Column(name = "CHG_FLG")
    private Character chgFlg;
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    /**
     * createDate and lastupdate are returned and stored by reference, so a caller that mutates a
     * Date it passed in or got back also changes this row's value.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * ITEM_NO and LINE_NO are separate BigDecimal columns that this class never links or
     * renumbers.
     */
    @Column(name = "ITEM_NO")
    private BigDecimal itemNo;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * NET_PRICE and UOM_QTY are independent BigDecimal values; multiplying them, for example new
     * BigDecimal("2.50").multiply(new BigDecimal("4")), gives 10.00 with scale 2 because
     * BigDecimal adds the scales. This class stores no such product.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * ORI_REC_KEY is a BigInteger, so comparing it with a REC_KEY value requires a conversion such
     * as recKey.toBigInteger(), which drops any fractional part.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * UOM is limited to 16 characters only by its annotation; setUom does not enforce that limit.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Mlsinvline() {
    }

    public Mlsinvline(BigDecimal recKey) {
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

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getChgDesc() {
        return chgDesc;
    }

    public void setChgDesc(String chgDesc) {
        this.chgDesc = chgDesc;
    }

    public Character getChgFlg() {
        return chgFlg;
    }

    public void setChgFlg(Character chgFlg) {
        this.chgFlg = chgFlg;
    }

    public String getChgId() {
        return chgId;
    }

    public void setChgId(String chgId) {
        this.chgId = chgId;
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

    public BigDecimal getItemNo() {
        return itemNo;
    }

    public void setItemNo(BigDecimal itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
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

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}

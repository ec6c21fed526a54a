/*
 * Holds one row of named columns as a plain serializable bean. Each private field carries a JPA
 * @Column giving the column name and, for strings, a length, and a matching getter and setter pair
 * reads or replaces it with no checks or conversion. No field is computed from another. A mapper
 * or caller fills the bean through the setters or by reflection and reads it back through the
 * getters. Every field starts null after the no-argument constructor, so readers must handle null
 * for any column that was never set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqposr implements Serializable {

    /**
     * Fixed at 1L, so adding or removing fields keeps this UID and Java serialization treats those
     * as compatible changes: fields absent from an older stream come back as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Held as BigDecimal, so a key of any size or scale fits without overflow, and because
     * BigDecimal is immutable the stored value cannot change after it is set.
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
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A single-character code kept boxed, so null stands for a missing value rather than some
     * default character.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DISC_TYPE")
    private Character discType;
    @Column(name = "INVMOVE_ID", length = 32)
    private String invmoveId;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    @Column(name = "PAY_GROUP_ID", length = 64)
    private String payGroupId;
    @Column(name = "POINT_TYPE", length = 32)
    private String pointType;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TRANS_FLG")
    private Character transFlg;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    /**
     * Leaves every field null; reflection-based mappers need this public no-argument constructor
     * to create an instance before they call the setters.
     */
    public Enqposr() {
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

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this bean's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference as given, so later changes the caller makes to that object
     * show through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Character getDiscType() {
        return discType;
    }

    public void setDiscType(Character discType) {
        this.discType = discType;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getPayGroupId() {
        return payGroupId;
    }

    public void setPayGroupId(String payGroupId) {
        this.payGroupId = payGroupId;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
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

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Character getTransFlg() {
        return transFlg;
    }

    public void setTransFlg(Character transFlg) {
        this.transFlg = transFlg;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}

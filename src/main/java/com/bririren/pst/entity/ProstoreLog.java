/*
 * Holds one PROSTORE_LOG row as a plain mutable bean. Each private field carries its column name
 * in an @Column annotation, plus a declared length for strings, and has a getter and setter that
 * read or assign it with no conversion or checking. The no-argument constructor leaves every field
 * null, and the BigDecimal constructor fills only recKey. The quantities and the price are
 * BigDecimal, so their values keep whatever scale they were given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROSTORE_LOG.
 */
@Table(name = "PROSTORE_LOG")
public class ProstoreLog implements Serializable {

    /**
     * recKey is set only through the one-argument constructor or setRecKey. Nothing here generates
     * or checks it, so a bean built with the no-argument constructor has a null key until one is
     * assigned.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * BigDecimal equals compares scale as well as value, so a price of 2.0 and one of 2.00 are not
     * equal under equals, while compareTo returns 0 for them.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "ORDER_QTY")
    private BigDecimal orderQty;
    @Column(name = "PROCURE_ID", length = 64)
    private String procureId;
    /**
     * siteNum is a boxed Integer that stays null until set, and unboxing a null siteNum into an
     * int throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * The length of 16 is mapping metadata only. setStkattr1 through setStkattr5 store whatever
     * string they receive, so this class does not catch an over-long value.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    /**
     * suggestOrderQty is kept apart from orderQty, and no code in this class links the two, so
     * setting one never changes the other.
     */
    @Column(name = "SUGGEST_ORDER_QTY")
    private BigDecimal suggestOrderQty;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;

    public ProstoreLog() {
    }

    public ProstoreLog(BigDecimal recKey) {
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(BigDecimal orderQty) {
        this.orderQty = orderQty;
    }

    public String getProcureId() {
        return procureId;
    }

    public void setProcureId(String procureId) {
        this.procureId = procureId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getSuggestOrderQty() {
        return suggestOrderQty;
    }

    public void setSuggestOrderQty(BigDecimal suggestOrderQty) {
        this.suggestOrderQty = suggestOrderQty;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }
}

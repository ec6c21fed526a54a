/*
 * Holds one supplier's price for an item, together with audit and free reference fields, as plain
 * get/set pairs. Nothing is derived or validated, and unlike SellingPriceBean it is not
 * Serializable.
 */
package com.solrolin.epbett.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A supplier of an item with its price: currency, list and net price, discount, and the price book it came from.
 */
public class SuppInfoBean {

    /**
     * Supplier and currency ids; both may be null, since no default is set.
     */
    private String suppId;
    private String currId;
    /**
     * Discount as text and as a number, kept side by side with nothing linking them.
     */
    private String discChr;
    private BigDecimal discNum;
    /**
     * List, net and price-book price are each set separately; no one is computed from another.
     */
    private BigDecimal listPrice;
    private BigDecimal netPrice;
    private String pbCode;
    private BigDecimal pbPrice;
    /**
     * A single remark field, where the purchase and selling beans keep separate header and item
     * remarks.
     */
    private String pbRemark;
    private String priceBookAppCode;
    private String priceBookDocId;
    /**
     * Dates are stored by reference; changing a Date after setting it also changes this bean.
     */
    private Date priceBookEndDate;
    private BigDecimal priceBookRecKey;
    private Date priceBookStartDate;
    /**
     * Stored as given; this bean does not check that qty1 is at most qty2.
     */
    private BigDecimal qty1;
    private BigDecimal qty2;
    /**
     * Creation and last-update user and time, held as plain values that this bean never fills in
     * on its own.
     */
    private Date createDate;
    private String createUserId;
    private Date lastupdate;
    private String lastupdateUserId;
    /**
     * Four free reference texts with no rules attached here.
     */
    private String ref1;
    private String ref2;
    private String ref3;
    private String ref4;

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

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
    }

    public String getPbRemark() {
        return pbRemark;
    }

    public void setPbRemark(String pbRemark) {
        this.pbRemark = pbRemark;
    }

    public String getPriceBookAppCode() {
        return priceBookAppCode;
    }

    public void setPriceBookAppCode(String priceBookAppCode) {
        this.priceBookAppCode = priceBookAppCode;
    }

    public String getPriceBookDocId() {
        return priceBookDocId;
    }

    public void setPriceBookDocId(String priceBookDocId) {
        this.priceBookDocId = priceBookDocId;
    }

    public Date getPriceBookEndDate() {
        return priceBookEndDate;
    }

    public void setPriceBookEndDate(Date priceBookEndDate) {
        this.priceBookEndDate = priceBookEndDate;
    }

    public BigDecimal getPriceBookRecKey() {
        return priceBookRecKey;
    }

    public void setPriceBookRecKey(BigDecimal priceBookRecKey) {
        this.priceBookRecKey = priceBookRecKey;
    }

    public Date getPriceBookStartDate() {
        return priceBookStartDate;
    }

    public void setPriceBookStartDate(Date priceBookStartDate) {
        this.priceBookStartDate = priceBookStartDate;
    }

    public BigDecimal getQty1() {
        return qty1;
    }

    public void setQty1(BigDecimal qty1) {
        this.qty1 = qty1;
    }

    public BigDecimal getQty2() {
        return qty2;
    }

    public void setQty2(BigDecimal qty2) {
        this.qty2 = qty2;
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

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }
}

/*
 * Carries one price found in a price book as private fields, each with a getter and a setter, and
 * no logic. Every field starts null except noCatDisc, which starts false. The class implements
 * Serializable, and every field type (String, BigDecimal, Boolean, Date) is serializable as well,
 * so instances serialize field by field without custom code.
 */
package com.solrolin.epbett.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The purchase price of an item found in the purchase price books: list, net and minimum price, discount and the price book it came from.
 */
public class PurchasePriceBean implements Serializable {

    /**
     * Changing this value makes instances serialized before the change fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String discChr;
    private BigDecimal discNum;
    private BigDecimal listPrice;
    private BigDecimal minPrice;
    private BigDecimal netPrice;
    /**
     * The only field with an initializer; the setter still accepts null, so getNoCatDisc may
     * return null afterwards.
     */
    private Boolean noCatDisc = Boolean.FALSE;
    private String pbCode;
    private String pbHeaderRemark;
    private String pbItemRemark;
    private BigDecimal pbPrice;
    private String priceBookAppCode;
    private String priceBookDocId;
    /**
     * Date is mutable and both accessors pass the same object through, so changing a returned or
     * supplied Date changes the bean as well; priceBookStartDate behaves the same way.
     */
    private Date priceBookEndDate;
    private String priceBookLocId;
    private BigDecimal priceBookRecKey;
    private Date priceBookStartDate;
    /**
     * qty1 and qty2 start null and are set independently; nothing here relates one to the other.
     */
    private BigDecimal qty1;
    private BigDecimal qty2;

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

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    /**
     * Returns Boolean.FALSE on a new bean; unboxing the result into a boolean throws
     * NullPointerException if null was set.
     */
    public Boolean getNoCatDisc() {
        return noCatDisc;
    }

    public void setNoCatDisc(Boolean noCatDisc) {
        this.noCatDisc = noCatDisc;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPbHeaderRemark() {
        return pbHeaderRemark;
    }

    public void setPbHeaderRemark(String pbHeaderRemark) {
        this.pbHeaderRemark = pbHeaderRemark;
    }

    public String getPbItemRemark() {
        return pbItemRemark;
    }

    public void setPbItemRemark(String pbItemRemark) {
        this.pbItemRemark = pbItemRemark;
    }

    /**
     * pbPrice is stored separately from listPrice, netPrice and minPrice; no setter copies one
     * into another.
     */
    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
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

    public String getPriceBookLocId() {
        return priceBookLocId;
    }

    public void setPriceBookLocId(String priceBookLocId) {
        this.priceBookLocId = priceBookLocId;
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

    /**
     * The discount text (same as getDiscChr).
     */
    public String getDiscChar() {
        // Reads the same field as getDiscChr; because there is no setDiscChar, bean introspection
        // sees discChar as a read-only property beside the read-write discChr.
        return discChr;
    }
}

/*
 * Holds one selling price result as get/set pairs, with two accessor names for the same discount
 * text. Being Serializable, it can cross a stream, and all of its fields are serialized types
 * (String, BigDecimal, Date, Boolean).
 */
package com.solrolin.epbett.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The selling price of an item found in the price books: list, net and minimum price, discount, the price book it came from and its flags.
 */
public class SellingPriceBean implements Serializable {

    /**
     * Changing this value makes streams written with the old value fail to read back.
     */
    private static final long serialVersionUID = 1L;

    private String campaignId;
    /**
     * Read and written by both getDiscChr/setDiscChr and getDiscChar/setDiscChar, so whichever
     * setter runs last wins.
     */
    private String discChr;
    private BigDecimal discNum;
    /**
     * Stored independently of priceBookStartDate and priceBookEndDate; no range check ties them.
     */
    private Date effectiveDate;
    private BigDecimal listPrice;
    /**
     * The minimum discount, as text and as a number, kept like discChr and discNum with no link
     * between the two forms.
     */
    private String minDiscChr;
    private BigDecimal minDiscNum;
    private BigDecimal minPrice;
    private BigDecimal netPrice;
    /**
     * FALSE until set; setNoCatDisc can still make it null.
     */
    private Boolean noCatDisc = Boolean.FALSE;
    private String pbCode;
    private String pbHeaderRemark;
    private String pbItemRemark;
    private BigDecimal pbPrice;
    private String priceBookAppCode;
    private String priceBookDocId;
    /**
     * The Date passed in is kept by reference, as for every Date field here, so later changes to
     * that object show through the getter.
     */
    private Date priceBookEndDate;
    private String priceBookLocId;
    private BigDecimal priceBookRecKey;
    private Date priceBookStartDate;
    /**
     * These flags are free text; no value such as "Y" is checked or normalized here.
     */
    private String priceBookHeadFlg;
    private String priceBookPtsFlg;
    private String priceBookVipDiscFlg;
    /**
     * A purchase account, currency and price carried alongside the selling price, each set
     * separately.
     */
    private String purAccId;
    private String purCurrId;
    private BigDecimal purPrice;
    /**
     * Quantities stored as given, with no check of their order.
     */
    private BigDecimal qty1;
    private BigDecimal qty2;
    /**
     * A unit of measure and its ratio, held as an unrelated pair; a null or zero ratio is not
     * rejected.
     */
    private String uom;
    private BigDecimal uomRatio;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    /**
     * The discount text under the name some callers use (the same value as getDiscChr()).
     */
    public String getDiscChar() {
        return discChr;
    }

    /**
     * Writes discChr, the same field that setDiscChr writes.
     */
    public void setDiscChar(String discChar) {
        this.discChr = discChar;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getMinDiscChr() {
        return minDiscChr;
    }

    public void setMinDiscChr(String minDiscChr) {
        this.minDiscChr = minDiscChr;
    }

    public BigDecimal getMinDiscNum() {
        return minDiscNum;
    }

    public void setMinDiscNum(BigDecimal minDiscNum) {
        this.minDiscNum = minDiscNum;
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

    public String getPriceBookHeadFlg() {
        return priceBookHeadFlg;
    }

    public void setPriceBookHeadFlg(String priceBookHeadFlg) {
        this.priceBookHeadFlg = priceBookHeadFlg;
    }

    public String getPriceBookPtsFlg() {
        return priceBookPtsFlg;
    }

    public void setPriceBookPtsFlg(String priceBookPtsFlg) {
        this.priceBookPtsFlg = priceBookPtsFlg;
    }

    public String getPriceBookVipDiscFlg() {
        return priceBookVipDiscFlg;
    }

    public void setPriceBookVipDiscFlg(String priceBookVipDiscFlg) {
        this.priceBookVipDiscFlg = priceBookVipDiscFlg;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getPurCurrId() {
        return purCurrId;
    }

    public void setPurCurrId(String purCurrId) {
        this.purCurrId = purCurrId;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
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

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }
}

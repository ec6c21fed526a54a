/*
 * Holds the data of one cart line as a plain bean: one getter and one setter per field and no
 * other logic. Fields such as netPrice, listPrice, uomQty and discNum are Strings, and only
 * pbPrice is a BigDecimal, so callers parse and format numbers themselves. Setters store whatever
 * they receive, null included, and nothing checks that fields agree with each other.
 */
package com.solrolin.epbtls.internal;

import java.math.BigDecimal;

public class EpCartAdapterBean {
    /**
     * No field has an initializer, so each getter returns null until its setter has run.
     */
    private String currId;
    private String model;
    private String name;
    /**
     * Kept as text: any arithmetic on it needs parsing first, and a malformed value is stored
     * without complaint.
     */
    private String netPrice;
    private String pluId;
    /**
     * Five attribute slots, each with its own accessor pair; nothing links one slot to another.
     */
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;
    private String stkId;
    private String uom;
    private String uomQty;
    private String lineType;
    private String listPrice;
    /**
     * discChr and discNum are separate Strings, and setting one does not change the other.
     */
    private String discChr;
    private String discNum;
    private String custsuppId;
    private String custsuppName;
    /**
     * Four batch id slots, each set and read on its own.
     */
    private String batchId1;
    private String batchId2;
    private String batchId3;
    private String batchId4;
    private String srnId;
    private String pbCode;
    /**
     * The only field with a numeric type; the getter returns the same reference that was set,
     * which cannot change in place because BigDecimal is immutable.
     */
    private BigDecimal pbPrice;

    /**
     * pbCode and pbPrice are independent, so setting a code neither looks up nor clears the price.
     */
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

    

    /**
     * Every accessor below has the same shape: getX returns the field and setX assigns it, with no
     * copy, check or conversion.
     */
    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomQty() {
        return uomQty;
    }

    public void setUomQty(String uomQty) {
        this.uomQty = uomQty;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getDiscNum() {
        return discNum;
    }

    public void setDiscNum(String discNum) {
        this.discNum = discNum;
    }

    public String getCustsuppId() {
        return custsuppId;
    }

    public void setCustsuppId(String custsuppId) {
        this.custsuppId = custsuppId;
    }

    public String getCustsuppName() {
        return custsuppName;
    }

    public void setCustsuppName(String custsuppName) {
        this.custsuppName = custsuppName;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }
}

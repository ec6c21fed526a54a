/*
 * Holds one line's values behind a public no-argument constructor and a plain getter and setter
 * per field, so bean tools can fill and read it by property name. It does no validation,
 * defaulting or conversion, and every field starts null. All field types (String, BigDecimal,
 * Character, Date) are serializable, so the whole line can be serialized.
 */
package com.solrolin.app.barcodeprn.beans;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One document line offered by the transfer-from-document dialog of BARCODEPRN (price book, pick
 * list and other source documents); trnQty is the number of labels to print.
 */
public class BarcodeprnEnqdoc implements java.io.Serializable {

    /**
     * recKey and trnLineRecKey are separate keys; nothing here links one to the other or checks
     * either.
     */
    private BigDecimal recKey;
    private String docId;
    /**
     * statusFlg and lineType are Character objects, so null is allowed and differs from every flag
     * value.
     */
    private Character statusFlg;
    private BigDecimal lineNo;
    private String lineRef;
    private Character lineType;
    private String pluId;
    private String stkId;
    private String name;
    private String model;
    /**
     * The three quantities sit side by side; nothing here relates stkQty, transQty and trnQty or
     * keeps any of them non-negative.
     */
    private BigDecimal stkQty;
    private BigDecimal transQty;
    private BigDecimal trnQty;
    /**
     * Date is mutable and the setter keeps the caller's object, so changing that Date later also
     * changes this line's due date.
     */
    private Date dueDate;
    /**
     * listPrice, discChr, discNum and netPrice are stored independently; netPrice is not computed
     * from the other three here.
     */
    private BigDecimal listPrice;
    private String discChr;
    private BigDecimal discNum;
    private BigDecimal netPrice;
    /**
     * The four batch ids and the serial number are free text, and any of them may be null.
     */
    private String batchId1;
    private String batchId2;
    private String batchId3;
    private String batchId4;
    private String srnId;
    /**
     * These hold attribute values only; unlike BarcodeprnStore, this bean has no stkattrNId
     * fields.
     */
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;
    private String storeId;
    private BigDecimal trnLineRecKey;
    /**
     * uom and uomId are set separately and are not kept in step with each other, nor with uomQty
     * and uomRatio.
     */
    private String uom;
    private String uomId;
    private BigDecimal uomQty;
    private BigDecimal uomRatio;

    /**
     * Reflective tools use this to create the line before calling the setters.
     */
    public BarcodeprnEnqdoc() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getLineRef() {
        return lineRef;
    }

    public void setLineRef(String lineRef) {
        this.lineRef = lineRef;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getTransQty() {
        return transQty;
    }

    public void setTransQty(BigDecimal transQty) {
        this.transQty = transQty;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * Accepts any value, including null or a negative amount; BigDecimal is immutable, so the
     * stored quantity cannot change behind this bean.
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public Date getDueDate() {
        return dueDate;
    }

    /**
     * No copy is made, so a caller that keeps reusing its own Date should pass a fresh one.
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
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

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getTrnLineRecKey() {
        return trnLineRecKey;
    }

    public void setTrnLineRecKey(BigDecimal trnLineRecKey) {
        this.trnLineRecKey = trnLineRecKey;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }
}

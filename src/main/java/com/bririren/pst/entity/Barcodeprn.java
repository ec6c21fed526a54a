/*
 * Holds one set of item, price and reference values as a mutable, Serializable bean. Each field
 * maps through a @Column annotation to a named column. Fields are reached only through getter and
 * setter pairs that store and return values unchanged, with no checks on length, range or null.
 * None of the price fields is derived from another; each is set on its own.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Barcodeprn implements Serializable {

    /**
     * Constant, so older serialized instances still load after fields change; any missing field
     * stays null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal and can be passed straight to the one-argument constructor.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * dlyDate is a mutable java.util.Date stored by reference, so changes made through
     * getDlyDate's result show up in this object.
     */
    @Column(name = "DLY_DATE")
    private Date dlyDate;

    @Column(name = "LINE_REMARK", length = 256)
    private String lineRemark;

    /**
     * lineType is a boxed Character that may be null. Comparing it with == against a char literal
     * unboxes it and fails with NullPointerException while unset.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * listPrice, netPrice, retailListPrice and retailNetPrice are four independent BigDecimal
     * values. Setting listPrice to 10 and netPrice to 8 records no discount anywhere; any such
     * figure must be computed by the caller.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;

    @Column(name = "MODEL", length = 128)
    private String model;

    /**
     * name allows up to 512 characters per the annotation, but the setter does not check this.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    @Column(name = "OUR_REF", length = 128)
    private String ourRef;

    @Column(name = "PLU_ID", length = 32)
    private String pluId;

    /**
     * ref1 to ref4 are interchangeable free-text strings of up to 512 characters each, with no
     * rule linking them.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;

    @Column(name = "REF2", length = 512)
    private String ref2;

    @Column(name = "REF3", length = 512)
    private String ref3;

    @Column(name = "REF4", length = 512)
    private String ref4;

    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;

    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * stkattr1 and stkattr1Ref1 are set separately. Changing stkattr1 leaves stkattr1Ref1 holding
     * its earlier value.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;

    @Column(name = "STKATTR1_REF1", length = 256)
    private String stkattr1Ref1;

    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;

    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * variable is a plain string of up to 256 characters, mapped to the column named VARIABLE.
     */
    @Column(name = "VARIABLE", length = 256)
    private String variable;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * Leaves every field null, including recKey and all prices.
     */
    public Barcodeprn() {
    }

    /**
     * Sets only recKey; all other fields stay null.
     */
    public Barcodeprn(BigDecimal recKey) {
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

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getLineRemark() {
        return lineRemark;
    }

    public void setLineRemark(String lineRemark) {
        this.lineRemark = lineRemark;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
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

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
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

    public String getStkattr1Ref1() {
        return stkattr1Ref1;
    }

    public void setStkattr1Ref1(String stkattr1Ref1) {
        this.stkattr1Ref1 = stkattr1Ref1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }

    public String getAppCode() {
        return appCode;
    }

    /**
     * Stores appCode as given, null included, with no check against its 32-character column
     * length.
     */
    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}

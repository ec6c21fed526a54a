/*
 * Holds one document line as a plain mutable bean: item and attribute ids, unit of measure,
 * weight, quantities and prices, plus fields taken from the line's header document. Each getter
 * returns the field as last set, and each setter stores its argument without checks or conversion,
 * so every property is null until it is set. Several property names line up with column aliases of
 * the history query in the same package, such as HEADER_DOC_DATE with headerDocDate and SUPP_NAME
 * with suppName.
 */
package com.solrolin.app.past.internal;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class LineBean {

    /**
     * recKey is a BigDecimal while masRecKey is a BigInteger, so moving a key between them needs a
     * conversion, and a fractional BigDecimal has no exact BigInteger form.
     */
    private BigDecimal recKey;
    private BigInteger masRecKey;
    private String pluId;
    /**
     * A boxed Character lets a line have no type; unboxing a null into a char throws
     * NullPointerException.
     */
    private Character lineType;
    private String stkId;
    private String name;
    private String model;
    private String uomId;
    /**
     * Each numbered attribute has an id field and a separate text field, and setting one never
     * updates the other.
     */
    private String stkattr1Id;
    private String stkattr1;
    private String stkattr2Id;
    private String stkattr2;
    private String stkattr3Id;
    private String stkattr3;
    private String stkattr4Id;
    private String stkattr4;
    private String stkattr5Id;
    private String stkattr5;
    private BigDecimal unitWeight;
    private String unitWeightUom;
    private BigDecimal volumn;
    /**
     * The quantity, ratio and price fields are independent: nothing here computes stkQty from
     * uomQty and uomRatio, or netPrice from listPrice and the discount fields, so callers must
     * keep them consistent.
     */
    private BigDecimal uomQty;
    private String uom;
    private BigDecimal uomRatio;
    private BigDecimal stkQty;
    private BigDecimal listPrice;
    private String discChr;
    private BigDecimal discNum;
    private BigDecimal netPrice;
    //for header of the po/rns
    private String headerDocId;
    /**
     * The same Date object is stored and returned, so a caller that mutates it also changes this
     * bean's value.
     */
    private Date headerDocDate;
    private String headerUserId;
    private String headerEmpId;
    private String suppId;
    private String suppName;

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(final String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(final BigDecimal discNum) {
        this.discNum = discNum;
    }

    /**
     * Returns the stored Date reference itself, not a copy.
     */
    public Date getHeaderDocDate() {
        return headerDocDate;
    }

    public void setHeaderDocDate(final Date headerDocDate) {
        this.headerDocDate = headerDocDate;
    }

    public String getHeaderDocId() {
        return headerDocId;
    }

    public void setHeaderDocId(final String headerDocId) {
        this.headerDocId = headerDocId;
    }

    public String getHeaderEmpId() {
        return headerEmpId;
    }

    public void setHeaderEmpId(final String headerEmpId) {
        this.headerEmpId = headerEmpId;
    }

    public String getHeaderUserId() {
        return headerUserId;
    }

    public void setHeaderUserId(final String headerUserId) {
        this.headerUserId = headerUserId;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(final BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(final BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getModel() {
        return model;
    }

    public void setModel(final String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(final BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(final BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(final String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(final BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(final String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(final String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(final String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(final String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(final String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(final BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(final String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(final String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(final String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(final BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(final BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(final BigDecimal volumn) {
        this.volumn = volumn;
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

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    /**
     * Returns null when no line type was set, so guard before unboxing or compare with equals.
     */
    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    /**
     * suppId and suppName are set separately, so a bean can hold an id with no name or a name with
     * no id.
     */
    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }
}

/*
 * Holds one document line: stock identity and attributes, quantities and units, pricing, and a few
 * values from the line's parent document, all as plain get/set properties. HistoryRetrieverModule
 * receives one as componentBindingSourceLineBean. Every field is a wrapper or reference type, so
 * an unset value is null rather than zero or false. The setters store what they are given with no
 * checks or conversion.
 */
package com.solrolin.app.ginputx.internal;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Has only the implicit no-argument constructor; all properties start null and are filled through
 * the setters.
 */
public class LineBean {

    /**
     * recKey is a BigDecimal while masRecKey is a BigInteger, so code that copies between them
     * must convert explicitly.
     */
    private BigDecimal recKey;
    /**
     * The BigInteger type matches the value the history thread builds from the header's record key
     * when it excludes the current document.
     */
    private BigInteger masRecKey;
    private String pluId;
    private Character lineType;
    private String stkId;
    private String name;
    private String model;
    private String uomId;
    /**
     * The five stkattrNId/stkattrN pairs are independent properties with no link kept between an
     * id and its text.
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
    /**
     * unitWeight and unitWeightUom correspond to UNIT_WEIGHT and UNIT_WEIGHT_UOM in the history
     * query's select list.
     */
    private BigDecimal unitWeight;
    private String unitWeightUom;
    private BigDecimal volumn;
    /**
     * uomQty, uom, uomRatio and stkQty are stored separately and never recomputed from one
     * another, so a setter changes only its own field.
     */
    private BigDecimal uomQty;
    private String uom;
    private BigDecimal uomRatio;
    private BigDecimal stkQty;
    private BigDecimal listPrice;
    /**
     * discChr and discNum are kept side by side as a text and a numeric value, matching the
     * DISC_CHR and DISC_NUM columns the history query selects.
     */
    private String discChr;
    private BigDecimal discNum;
    /**
     * netPrice and listPrice match NET_PRICE and LIST_PRICE in the history query. minPrice and
     * costPrice are not among its columns.
     */
    private BigDecimal netPrice;
    private BigDecimal minPrice;
    private BigDecimal costPrice;
    /**
     * The header* fields carry values from the line's parent document. Their names parallel the
     * DOC_ID, DOC_DATE, USER_ID and EMP_ID columns that the history query reads from the header
     * table.
     */
    private String headerDocId;
    /**
     * java.util.Date is mutable and the accessors pass the same object in and out, so a caller
     * that changes it changes this bean's value.
     */
    private Date headerDocDate;
    private String headerUserId;
    private String headerEmpId;
    /**
     * Character flags like these stay null until set, so code reading them must handle null as
     * well as any set value.
     */
    private Character homecurrFlg;
    private Character taxonlyFlg;
    private String hsId;
    private String assortmentId;
    /**
     * pbCode and pbPrice are two separate properties; setting one leaves the other unchanged.
     */
    private String pbCode;
    private BigDecimal pbPrice;
    private BigDecimal retailNetPrice;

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

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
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

    public Date getHeaderDocDate() {
        return headerDocDate;
    }

    public void setHeaderDocDate(Date headerDocDate) {
        this.headerDocDate = headerDocDate;
    }

    public String getHeaderDocId() {
        return headerDocId;
    }

    public void setHeaderDocId(String headerDocId) {
        this.headerDocId = headerDocId;
    }

    public String getHeaderEmpId() {
        return headerEmpId;
    }

    public void setHeaderEmpId(String headerEmpId) {
        this.headerEmpId = headerEmpId;
    }

    public String getHeaderUserId() {
        return headerUserId;
    }

    public void setHeaderUserId(String headerUserId) {
        this.headerUserId = headerUserId;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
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

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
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

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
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

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getHomecurrFlg() {
        return homecurrFlg;
    }

    public void setHomecurrFlg(Character homecurrFlg) {
        this.homecurrFlg = homecurrFlg;
    }

    public Character getTaxonlyFlg() {
        return taxonlyFlg;
    }

    public void setTaxonlyFlg(Character taxonlyFlg) {
        this.taxonlyFlg = taxonlyFlg;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getAssortmentId() {
        return assortmentId;
    }

    public void setAssortmentId(String assortmentId) {
        this.assortmentId = assortmentId;
    }
}

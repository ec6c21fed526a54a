/*
 * Holds one row of the import grid as a plain mutable JavaBean, with a public no-argument
 * constructor plus a getter and a setter for each property, so JavaBean-style code can read and
 * write it by property name. Every field starts null, and each setter stores the given reference
 * as is, with no trimming, parsing or checking, so callers must handle blank and null values
 * themselves. Only unitWeight and volumn are numeric; the label count and both prices stay as the
 * text that was pasted. The property names and types match ImportPlumassaleBean one for one, so
 * values can be moved between the two by name.
 */
package com.solrolin.app.barcodeprn.internal;

import java.math.BigDecimal;

/**
 * The columns of the BARCODEPRN2 paste-in import grid and their types; the grid rows are
 * ImportPlumassaleBean objects with the same properties.
 */
public class ImportPlumassale implements java.io.Serializable {

    /**
     * Key of the row, but nothing here checks that it is present or unique, so two rows may carry
     * the same value.
     */
    private String pluId;
    private String orgId;
    private String stkId;
    /**
     * Kept as free text; this class enforces no set of allowed values.
     */
    private String lineType;
    private String name;
    private String model;
    private String uomId;
    private String brandId;
    /**
     * cat1Id to cat8Id are eight independent, nullable category slots, and nothing requires the
     * lower-numbered slots to be filled first.
     */
    private String cat1Id;
    private String cat2Id;
    private String cat3Id;
    private String cat4Id;
    private String cat5Id;
    private String cat6Id;
    private String cat7Id;
    private String cat8Id;
    /**
     * stkattr1 to stkattr5 each pair a text value with a matching Id field; the two halves of a
     * pair are set separately, so nothing here keeps them consistent with each other.
     */
    private String stkattr1;
    private String stkattr1Id;
    private String stkattr2;
    private String stkattr2Id;
    private String stkattr3;
    private String stkattr3Id;
    private String stkattr4;
    private String stkattr4Id;
    private String stkattr5;
    private String stkattr5Id;
    /**
     * ref1 to ref4 line up by number with refFlg1 to refFlg4, and each of these is also set
     * independently of its partner.
     */
    private String ref1;
    private String ref2;
    private String ref3;
    private String ref4;
    private String refFlg1;
    private String refFlg2;
    private String refFlg3;
    private String refFlg4;
    /**
     * A flag held as a string; no values are checked, so any text, blank or null is accepted.
     */
    private String srnContFlg;
    /**
     * BigDecimal keeps the pasted scale, so 1.50 and 1.5 are unequal under equals; use compareTo
     * when comparing weights.
     */
    private BigDecimal unitWeight;
    /**
     * Unit for unitWeight, kept apart from the number, so a weight means something only together
     * with this field.
     */
    private String unitWeightUom;
    /**
     * Numeric like unitWeight, but this class has no unit field for it.
     */
    private BigDecimal volumn;
    /**
     * Stored as text rather than as a count, so any caller that needs a number must parse it and
     * decide what blank or non-numeric input means.
     */
    private String printTimes;
    /**
     * Prices are strings as well, and no rounding or number format is applied here.
     */
    private String netPrice;
    private String retailNetPrice;

    /**
     * Leaves every property null, so rows are filled in one setter at a time.
     */
    public ImportPlumassale() {
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    public String getRefFlg1() {
        return refFlg1;
    }

    public void setRefFlg1(String refFlg1) {
        this.refFlg1 = refFlg1;
    }

    public String getRefFlg2() {
        return refFlg2;
    }

    public void setRefFlg2(String refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public String getRefFlg3() {
        return refFlg3;
    }

    public void setRefFlg3(String refFlg3) {
        this.refFlg3 = refFlg3;
    }

    public String getRefFlg4() {
        return refFlg4;
    }

    public void setRefFlg4(String refFlg4) {
        this.refFlg4 = refFlg4;
    }

    public String getSrnContFlg() {
        return srnContFlg;
    }

    public void setSrnContFlg(String srnContFlg) {
        this.srnContFlg = srnContFlg;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    /**
     * Stores the reference as is; BigDecimal is immutable, so sharing it with the caller cannot
     * change this row afterwards.
     */
    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public String getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(String printTimes) {
        this.printTimes = printTimes;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public String getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(String retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }
}

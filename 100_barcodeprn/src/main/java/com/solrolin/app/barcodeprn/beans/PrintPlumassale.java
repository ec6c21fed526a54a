package com.solrolin.app.barcodeprn.beans;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row bean for barcode label printing; some fields get non-null defaults so a freshly built
 * instance can be read without null checks, while the rest start null.
 */
public class PrintPlumassale {

    /**
     * Defaults to 1 so a row that never calls setPrintTimes still counts as one copy; the setter
     * accepts zero or negative values unchecked.
     */
    private int printTimes = 1;

    /**
     * These three strings start empty rather than null, but their setters accept null, so the
     * non-null default holds only until a caller passes null.
     */
    private String stkattr1Ref1 = "";
    private String barCode1 = "";
    private String barCode2 = "";

    /**
     * Reference prices start at BigDecimal.ZERO so arithmetic on an untouched bean does not throw;
     * passing null to a setter removes that guarantee.
     */
    private BigDecimal refPrice1 = BigDecimal.ZERO;
    private BigDecimal refPrice2 = BigDecimal.ZERO;
    private BigDecimal refPrice3 = BigDecimal.ZERO;
    private BigDecimal refPrice4 = BigDecimal.ZERO;

    /**
     * listPrice and retailListPrice are BigDecimal with a ZERO default, whereas netPrice and
     * retailNetPrice further down are Strings with a null default, so the two price pairs need
     * different handling when read.
     */
    private BigDecimal listPrice = BigDecimal.ZERO;
    private BigDecimal retailListPrice = BigDecimal.ZERO;

    /**
     * Every field from here on has no initializer and reads back as null until its setter is
     * called.
     */
    private String orgId;
    private String pluId;
    private String skuId;
    private Character lineType;
    private String stkId;
    private String name;
    private String model;
    private String uomId;
    private Character statusFlg;
    private String brandId;
    private String cat1Id;
    private String cat2Id;
    private String cat3Id;
    private String cat4Id;
    private String cat5Id;
    private String cat6Id;
    private String cat7Id;
    private String cat8Id;
    /**
     * Boxed Character, so reading it as a primitive char fails with NullPointerException when
     * unset.
     */
    private Character srnContFlg;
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
     * unitWeight and volumn have no default, unlike the price fields above, so they can be null.
     */
    private BigDecimal unitWeight;
    private String unitWeightUom;
    private BigDecimal volumn;
    /**
     * Net prices are kept as text, not numbers; any numeric use needs parsing, and an unset value
     * is null rather than zero.
     */
    private String netPrice;
    private String retailNetPrice;

    /**
     * refFlg1 to refFlg4 pair by number with ref1 to ref4 and refPrice1 to refPrice4, but nothing
     * here enforces that pairing.
     */
    private Character refFlg1;
    private Character refFlg2;
    private Character refFlg3;
    private Character refFlg4;

    private String ref1;
    private String ref2;
    private String ref3;
    private String ref4;

    /**
     * Stored by reference, so later mutation of the passed Date shows through getRefDate1.
     */
    private Date refDate1;
 

    /**
     * No-argument constructor so the bean can be built by reflection and then filled through
     * setters.
     */
    public PrintPlumassale() {
    }

    /**
     * the setter for this bean
     *
     * @param printTimes set to printTimes
     */
    public void setPrintTimes(int printTimes) {
        // No range check: 0 or a negative count is stored as given.
        this.printTimes = printTimes;
    }

    /**
     * the getter for this bean
     *
     * @return the value of printTimes
     */
    public int getPrintTimes() {
        return printTimes;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr1Ref1 set to stkattr1Ref1
     */
    public void setStkattr1Ref1(String stkattr1Ref1) {
        // Accepts null, which replaces the empty-string default.
        this.stkattr1Ref1 = stkattr1Ref1;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr1Ref1
     */
    public String getStkattr1Ref1() {
        return stkattr1Ref1;
    }

    /**
     * the setter for this bean
     *
     * @param barCode1 set to barCode1
     */
    public void setBarCode1(String barCode1) {
        this.barCode1 = barCode1;
    }

    /**
     * the getter for this bean
     *
     * @return the value of barCode1
     */
    public String getBarCode1() {
        return barCode1;
    }

    /**
     * the setter for this bean
     *
     * @param barCode2 set to barCode2
     */
    public void setBarCode2(String barCode2) {
        this.barCode2 = barCode2;
    }

    /**
     * the getter for this bean
     *
     * @return the value of barCode2
     */
    public String getBarCode2() {
        return barCode2;
    }

    /**
     * the setter for this bean
     *
     * @param refPrice1 set to refPrice1
     */
    public void setRefPrice1(BigDecimal refPrice1) {
        // Accepts null, which replaces the ZERO default, so readers cannot assume non-null after
        // this call.
        this.refPrice1 = refPrice1;
    }

    /**
     * the getter for this bean
     *
     * @return the value of refPrice1
     */
    public BigDecimal getRefPrice1() {
        return refPrice1;
    }

    /**
     * Returns ZERO unless setRefPrice2 was called, possibly with null.
     */
    public BigDecimal getRefPrice2() {
        return refPrice2;
    }

    /**
     * the setter for this bean
     *
     * @param refPrice2 set to refPrice2
     */
    public void setRefPrice2(BigDecimal refPrice2) {
        this.refPrice2 = refPrice2;
    }

    /**
     * the getter for this bean
     *
     * @return the value of refPrice3
     */
    public BigDecimal getRefPrice3() {
        return refPrice3;
    }

    /**
     * the setter for this bean
     *
     * @param refPrice3 set to refPrice3
     */
    public void setRefPrice3(BigDecimal refPrice3) {
        this.refPrice3 = refPrice3;
    }

    /**
     * the getter for this bean
     *
     * @return the value of refPrice4
     */
    public BigDecimal getRefPrice4() {
        return refPrice4;
    }

    /**
     * the setter for this bean
     *
     * @param refPrice4 set to refPrice4
     */
    public void setRefPrice4(BigDecimal refPrice4) {
        this.refPrice4 = refPrice4;
    }

    /**
     * the setter for this bean
     *
     * @param listPrice set to listPrice
     */
    public void setListPrice(BigDecimal listPrice) {
        // Accepts null, overriding the ZERO default.
        this.listPrice = listPrice;
    }

    /**
     * the getter for this bean
     *
     * @return the value of listPrice
     */
    public BigDecimal getListPrice() {
        return listPrice;
    }

    /**
     * the setter for this bean
     *
     * @param retailListPrice set to retailListPrice
     */
    public void setRetailListPrice(BigDecimal retailListPrice) {
        // Accepts null, overriding the ZERO default.
        this.retailListPrice = retailListPrice;
    }

    /**
     * the getter for this bean
     *
     * @return the value of retailListPrice
     */
    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    /**
     * the setter for this bean
     *
     * @param orgId set to orgId
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * the getter for this bean
     *
     * @return the value of orgId
     */
    public String getOrgId() {
        return orgId;
    }

    /**
     * the setter for this bean
     *
     * @param pluId set to pluId
     */
    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    /**
     * the getter for this bean
     *
     * @return the value of pluId
     */
    public String getPluId() {
        return pluId;
    }

    /**
     * the setter for this bean
     *
     * @param skuId set to skuId
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * the getter for this bean
     *
     * @return the value of skuId
     */
    public String getSkuId() {
        return skuId;
    }

    /**
     * the setter for this bean
     *
     * @param lineType set to lineType
     */
    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    /**
     * the getter for this bean
     *
     * @return the value of lineType
     */
    public Character getLineType() {
        return lineType;
    }

    /**
     * the setter for this bean
     *
     * @param stkId set to stkId
     */
    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkId
     */
    public String getStkId() {
        return stkId;
    }

    /**
     * the setter for this bean
     *
     * @param name set to name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * the getter for this bean
     *
     * @return the value of name
     */
    public String getName() {
        return name;
    }

    /**
     * the setter for this bean
     *
     * @param model set to model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * the getter for this bean
     *
     * @return the value of model
     */
    public String getModel() {
        return model;
    }

    /**
     * the setter for this bean
     *
     * @param uomId set to uomId
     */
    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    /**
     * the getter for this bean
     *
     * @return the value of uomId
     */
    public String getUomId() {
        return uomId;
    }

    /**
     * the setter for this bean
     *
     * @param statusFlg set to statusFlg
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * the getter for this bean
     *
     * @return the value of statusFlg
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

   

    /**
     * the setter for this bean
     *
     * @param brandId set to brandId
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * the getter for this bean
     *
     * @return the value of brandId
     */
    public String getBrandId() {
        return brandId;
    }

    /**
     * the setter for this bean
     *
     * @param cat1Id set to cat1Id
     */
    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of cat1Id
     */
    public String getCat1Id() {
        return cat1Id;
    }

    /**
     * the setter for this bean
     *
     * @param cat2Id set to cat2Id
     */
    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of cat2Id
     */
    public String getCat2Id() {
        return cat2Id;
    }

    /**
     * the setter for this bean
     *
     * @param cat3Id set to cat3Id
     */
    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of cat3Id
     */
    public String getCat3Id() {
        return cat3Id;
    }

    /**
     * the setter for this bean
     *
     * @param cat4Id set to cat4Id
     */
    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of cat4Id
     */
    public String getCat4Id() {
        return cat4Id;
    }

    /**
     * the setter for this bean
     *
     * @param cat5Id set to cat5Id
     */
    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of cat5Id
     */
    public String getCat5Id() {
        return cat5Id;
    }

    /**
     * the setter for this bean
     *
     * @param cat6Id set to cat6Id
     */
    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of cat6Id
     */
    public String getCat6Id() {
        return cat6Id;
    }

    /**
     * the setter for this bean
     *
     * @param cat7Id set to cat7Id
     */
    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of cat7Id
     */
    public String getCat7Id() {
        return cat7Id;
    }

    /**
     * the setter for this bean
     *
     * @param cat8Id set to cat8Id
     */
    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of cat8Id
     */
    public String getCat8Id() {
        return cat8Id;
    }


    /**
     * the setter for this bean
     *
     * @param srnContFlg set to srnContFlg
     */
    public void setSrnContFlg(Character srnContFlg) {
        this.srnContFlg = srnContFlg;
    }

   

    /**
     * the getter for this bean
     *
     * @return the value of srnContFlg
     */
    public Character getSrnContFlg() {
        return srnContFlg;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr1Id set to stkattr1Id
     */
    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr1Id
     */
    public String getStkattr1Id() {
        return stkattr1Id;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr1 set to stkattr1
     */
    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr1
     */
    public String getStkattr1() {
        return stkattr1;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr2Id set to stkattr2Id
     */
    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr2Id
     */
    public String getStkattr2Id() {
        return stkattr2Id;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr2 set to stkattr2
     */
    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr2
     */
    public String getStkattr2() {
        return stkattr2;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr3Id set to stkattr3Id
     */
    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr3Id
     */
    public String getStkattr3Id() {
        return stkattr3Id;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr3 set to stkattr3
     */
    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr3
     */
    public String getStkattr3() {
        return stkattr3;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr4Id set to stkattr4Id
     */
    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr4Id
     */
    public String getStkattr4Id() {
        return stkattr4Id;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr4 set to stkattr4
     */
    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr4
     */
    public String getStkattr4() {
        return stkattr4;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr5Id set to stkattr5Id
     */
    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr5Id
     */
    public String getStkattr5Id() {
        return stkattr5Id;
    }

    /**
     * the setter for this bean
     *
     * @param stkattr5 set to stkattr5
     */
    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    /**
     * the getter for this bean
     *
     * @return the value of stkattr5
     */
    public String getStkattr5() {
        return stkattr5;
    }


    /**
     * the setter for this bean
     *
     * @param unitWeight set to unitWeight
     */
    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    /**
     * the getter for this bean
     *
     * @return the value of unitWeight
     */
    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    /**
     * the setter for this bean
     *
     * @param unitWeightUom set to unitWeightUom
     */
    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    /**
     * the getter for this bean
     *
     * @return the value of unitWeightUom
     */
    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    /**
     * the setter for this bean
     *
     * @param volumn set to volumn
     */
    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    /**
     * the getter for this bean
     *
     * @return the value of volumn
     */
    public BigDecimal getVolumn() {
        return volumn;
    }
    
   

    /**
     * Stored as text with no numeric parsing or format check.
     */
    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public String getNetPrice() {
        return netPrice;
    }

    /**
     * Stored as text with no numeric parsing or format check, like netPrice.
     */
    public void setRetailNetPrice(String retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public String getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRefFlg1(Character refFlg1) {
        this.refFlg1 = refFlg1;
    }


    public Character getRefFlg1() {
        return refFlg1;
    }

    public void setRefFlg2(Character refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public Character getRefFlg2() {
        return refFlg2;
    }

    public void setRefFlg3(Character refFlg3) {
        this.refFlg3 = refFlg3;
    }


    public Character getRefFlg3() {
        return refFlg3;
    }

    public void setRefFlg4(Character refFlg4) {
        this.refFlg4 = refFlg4;
    }

    public Character getRefFlg4() {
        return refFlg4;
    }


    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }


    public String getRef2() {
        return ref2;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRef4() {
        return ref4;
    }

    /**
     * Keeps the caller's Date instance, so mutating it afterwards changes this bean's value.
     */
    public void setRefDate1(Date refDate1) {
        this.refDate1 = refDate1;
    }

    public Date getRefDate1() {
        return refDate1;
    }

}

/*
 * Holds a flat set of item, category, attribute, price, barcode and reference values plus a print
 * count, as a mutable bean with getter and setter pairs and no logic of its own. Callers fill it
 * through the setters and read it back through the getters in any order, because no method reads
 * or changes another field. A few fields start with non-null defaults (a print count of 1, empty
 * strings and zero amounts), while the rest stay null until a setter assigns them. No setter
 * checks its argument, so whatever is passed, null included, is stored as given.
 */
package com.solrolin.app.barcodeprn.beans;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With no constructor declared, Java supplies the no-argument one, so the field initializers are
 * the only set-up. The class does not override equals, hashCode or toString, so two instances
 * holding the same values are unequal under equals and print as identity strings.
 */
public class PrintPlumassale{
    //number of times to print
    
    private int printTimes = 1;
    
    //ref 1 of the 1st attribute
    private String stkattr1Ref1 = "";

    //bar code 1
    private String barCode1 = "";

    //bar code 2
    private String barCode2 = "";
    //ref price 1-4
    private BigDecimal refPrice1 = BigDecimal.ZERO;
    /**
     * These share refPrice1's BigDecimal.ZERO default. BigDecimal.equals compares scale as well as
     * value, so a price later set to new BigDecimal("0.00") is not equals to the default ZERO,
     * though compareTo returns 0 for the two.
     */
    private BigDecimal refPrice2 = BigDecimal.ZERO;
    private BigDecimal refPrice3 = BigDecimal.ZERO;
    private BigDecimal refPrice4 = BigDecimal.ZERO;
    
    //list price and retail list price
    private BigDecimal listPrice = BigDecimal.ZERO;
    /**
     * A fresh bean reports zero for both list prices, so reading the getter alone cannot tell an
     * unset price from one explicitly set to zero.
     */
    private BigDecimal retailListPrice = BigDecimal.ZERO;
     
    /**
     * From here on no field has an initializer, so every object field below reads as null until
     * its setter is called.
     */
    private String orgId;
    private String pluId;
    private String skuId;
    /**
     * Character is the wrapper type, so this and the other flag fields can hold null; assigning
     * the getter's result to a primitive char unboxes it and throws NullPointerException while the
     * flag is unset.
     */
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
     * Unlike the price fields above, this BigDecimal has no zero default, so calling add or
     * multiply on an unset weight throws NullPointerException.
     */
    private BigDecimal unitWeight;
    private String unitWeightUom;
    private BigDecimal volumn;
    /**
     * Both net prices are Strings while the list and reference prices are BigDecimal, so comparing
     * or adding them needs a parse such as new BigDecimal("12.50"). That parse throws
     * NumberFormatException on non-numeric text and NullPointerException while the field is still
     * null.
     */
    private String netPrice;
    private String retailNetPrice;
    private Character refFlg1;
    private Character refFlg2;
    private Character refFlg3;
    private Character refFlg4;
    private String ref1;
    private String ref2;
    private String ref3;
    private String ref4;
    /**
     * The Date fields store whatever reference the setter receives, with no copy made.
     */
    private Date refDate1;
    private String srcCode;
    private String srcDocId;
    private String ourRef;
    private Date dlyDate;
    private String timeslotId;
    private String lineRemark;

    /**
     * Any int is stored, including 0 or a negative count; the default of 1 holds only while this
     * setter has not been called.
     */
    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    /**
     * Returns 1 on a fresh bean because of the field initializer.
     */
    public int getPrintTimes() {
        return printTimes;
    }

    /**
     * Passing null here replaces the empty-string default, after which the getter returns null
     * instead of "".
     */
    public void setStkattr1Ref1(String stkattr1Ref1) {
        this.stkattr1Ref1 = stkattr1Ref1;
    }

    public String getStkattr1Ref1() {
        return stkattr1Ref1;
    }

    /**
     * @return the barCode1
     */
    public String getBarCode1() {
        // Returns "" rather than null on a fresh bean; it returns null only if null was set.
        return barCode1;
    }

    /**
     * @param barCode1 the barCode1 to set
     */
    public void setBarCode1(String barCode1) {
        this.barCode1 = barCode1;
    }

    /**
     * @return the barCode2
     */
    public String getBarCode2() {
        return barCode2;
    }

    /**
     * @param barCode2 the barCode2 to set
     */
    public void setBarCode2(String barCode2) {
        this.barCode2 = barCode2;
    }

    /**
     * @param refPrice1 the refPrice1 to set
     */
    public void setRefPrice1(BigDecimal refPrice1) {
        // A null argument overwrites the ZERO default, and getRefPrice1 then returns null, so
        // callers cannot count on a non-null price once any setter has run.
        this.refPrice1 = refPrice1;
    }

    /**
     * @return the refPrice1
     */
    public BigDecimal getRefPrice1() {
        return refPrice1;
    }

    /**
     * @return the refPrice2
     */
    public BigDecimal getRefPrice2() {
        return refPrice2;
    }

    /**
     * @param refPrice2 the refPrice2 to set
     */
    public void setRefPrice2(BigDecimal refPrice2) {
        this.refPrice2 = refPrice2;
    }

    /**
     * @return the refPrice3
     */
    public BigDecimal getRefPrice3() {
        return refPrice3;
    }

    /**
     * @param refPrice3 the refPrice3 to set
     */
    public void setRefPrice3(BigDecimal refPrice3) {
        this.refPrice3 = refPrice3;
    }

    /**
     * @return the refPrice4
     */
    public BigDecimal getRefPrice4() {
        return refPrice4;
    }

    /**
     * @param refPrice4 the refPrice4 to set
     */
    public void setRefPrice4(BigDecimal refPrice4) {
        this.refPrice4 = refPrice4;
    }

    /**
     * @param listPrice the listPrice to set
     */
    public void setListPrice(BigDecimal listPrice) {
        // Like the reference prices, this accepts null or a negative value and stores it
        // unchanged.
        this.listPrice = listPrice;
    }

    /**
     * @return the listPrice
     */
    public BigDecimal getListPrice() {
        return listPrice;
    }

    /**
     * @param retailListPrice the retailListPrice to set
     */
    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    /**
     * @return the retailListPrice
     */
    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Returns null until setLineType is called, so compare it with Character.valueOf or check for
     * null before unboxing.
     */
    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    /**
     * Null while unset, which is distinct from any character value a caller might test for.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Stores the wrapper as given; passing a char literal autoboxes it.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    /**
     * Same null-until-set behaviour as the other Character flags.
     */
    public Character getSrnContFlg() {
        return srnContFlg;
    }

    public void setSrnContFlg(Character srnContFlg) {
        this.srnContFlg = srnContFlg;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    /**
     * Returns null on a fresh bean, not zero.
     */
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

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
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

    /**
     * Each of the four reference flags is an independent field; setting one leaves the other three
     * and their matching ref strings untouched.
     */
    public Character getRefFlg1() {
        return refFlg1;
    }

    public void setRefFlg1(Character refFlg1) {
        this.refFlg1 = refFlg1;
    }

    public Character getRefFlg2() {
        return refFlg2;
    }

    public void setRefFlg2(Character refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public Character getRefFlg3() {
        return refFlg3;
    }

    public void setRefFlg3(Character refFlg3) {
        this.refFlg3 = refFlg3;
    }

    public Character getRefFlg4() {
        return refFlg4;
    }

    public void setRefFlg4(Character refFlg4) {
        this.refFlg4 = refFlg4;
    }

    public String getRef1() {
        return ref1;
    }

    /**
     * Stored without trimming or length checks, so leading or trailing spaces pass straight
     * through to readers.
     */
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

    public Date getRefDate1() {
        return refDate1;
    }

    /**
     * Because the reference is kept, later changes the caller makes to the same Date object show
     * up in this bean.
     */
    public void setRefDate1(Date refDate1) {
        this.refDate1 = refDate1;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result changes the value
     * this bean holds.
     */
    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    /**
     * Null is accepted and simply clears the value.
     */
    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getLineRemark() {
        return lineRemark;
    }

    /**
     * The remark is kept exactly as passed, with no trimming, length limit or null check.
     */
    public void setLineRemark(String lineRemark) {
        this.lineRemark = lineRemark;
    }

}

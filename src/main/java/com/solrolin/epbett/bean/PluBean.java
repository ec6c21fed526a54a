/*
 * Stores one item record as private fields, each behind one getter and one setter, with no logic
 * beyond the starting values. Those values come from two places: field initializers give the ids,
 * names and the list, net and minimum prices their defaults, and the constructor fills in the
 * remaining flags, references and amounts. After construction every field reads a non-null default
 * except refFlg1, refFlg2, vipPointCoef, hsId and the five retail fields, which stay null. No
 * setter checks its argument, so any field can later be set to null.
 */
package com.solrolin.epbett.bean;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Plain mutable holder for one stock item's general, category, attribute, flag and pricing fields;
 * no setter validates or copies its argument, so callers share whatever object they pass in.
 */
public class PluBean {
    //general
    private String pluId = "";
    /**
     * Like every string field initialized to "", this reads empty rather than null on a new bean.
     */
    private String name = "";
    private String model = "";
    //uoms
    private String uomId = "";
    //cats
    private String cat1Id = "";
    /**
     * cat1Id to cat8Id are eight separate fields with no indexed accessor, so code working over
     * all categories must call each getter or setter by name.
     */
    private String cat2Id = "";
    private String cat3Id = "";
    private String cat4Id = "";
    private String cat5Id = "";
    private String cat6Id = "";
    private String cat7Id = "";
    private String cat8Id = "";
    private String brandId = "";
    //stkId
    private String stkId = "";
    //stkattrs
    private String stkattr1Id = "";
    /**
     * Each stkattrN value sits beside its stkattrNId and, further down, its stkattrNFlg; the
     * fields for one number are set independently, and nothing keeps them consistent.
     */
    private String stkattr1 = "";
    private String stkattr2Id = "";
    private String stkattr2 = "";
    private String stkattr3Id = "";
    private String stkattr3 = "";
    private String stkattr4Id = "";
    private String stkattr4 = "";
    private String stkattr5Id = "";
    private String stkattr5 = "";
    /**
     * Defaults to "S" rather than empty; the other string ids below start as "".
     */
    private String lineType = "S";
    /**
     * Left unassigned here; the constructor sets it to "N".
     */
    private String srnContFlg;
    /**
     * refFlg1 and refFlg2 start null, while refFlg3 and refFlg4 get "N" in the constructor, so the
     * four reference flags do not share a default.
     */
    private String refFlg1;
    private String refFlg2;
    private String refFlg3;
    private String refFlg4;
    /**
     * Declared without a value here; the constructor assigns a value to this field and to each
     * amount and reference that follows, down to puomId.
     */
    private String unitWeightUom;
    private BigDecimal unitWeight;
    /**
     * Spelled "volumn" here and in its accessors; renaming it changes the getVolumn/setVolumn
     * property name seen by reflection-based callers.
     */
    private BigDecimal volumn;
    private String ref1;
    private String ref2;
    private String ref3;
    private String ref4;
    private String suomId;
    private String puomId;
    
    //flags
    private Character stkattr1Flg;

    /**
     * The five attribute flags are Character, while srnContFlg, refFlg1 to refFlg4, vipDiscFlg and
     * headDiscFlg are String, so a flag holding 'N' never equals one holding "N".
     */
    private Character stkattr2Flg;

    private Character stkattr3Flg;

    private Character stkattr4Flg;

    private Character stkattr5Flg;
    
    //pricing
    private BigDecimal listPrice = BigDecimal.ZERO;
    /**
     * listPrice, netPrice and minPrice get BigDecimal.ZERO from their initializers, not from the
     * constructor.
     */
    private BigDecimal netPrice = BigDecimal.ZERO;
    private BigDecimal minPrice = BigDecimal.ZERO;
    private BigDecimal discNum;
    private String discChr;
    
    /**
     * Null until set; a zero from the getter means a caller stored zero, not that no value exists.
     */
    private BigDecimal retailListPrice;
    private BigDecimal retailNetPrice;
    private BigDecimal retailMinPrice;
    private BigDecimal retailDiscNum;
    private String retailDiscChr;
    private BigDecimal vipPointCoef;
    private String vipDiscFlg;
    private String headDiscFlg;
    private BigInteger leadTime;
    private String newPluId;
    private Character raeFlg;
    /**
     * No initializer and no assignment in the constructor, so it is null on a new bean, like the
     * retail fields.
     */
    private String hsId;

    
    /**
     * Sets defaults for fields left without an initializer, so a fresh bean reads "N" flags, zero
     * amounts and empty strings instead of null. Fields not set here or above (refFlg1, refFlg2,
     * vipPointCoef, the retail prices, retailDiscNum, retailDiscChr) still start null, so readers
     * must null-check them.
     */
    public PluBean(){
        srnContFlg = "N";
        refFlg3 = "N";
        refFlg4 = "N";
        // Starts at zero with an empty discChr so the trade discount pair is never null, unlike
        // the retail discount pair, which stays null.
        discNum = BigDecimal.ZERO;
        discChr = ""; 
        unitWeightUom = "";
        unitWeight = BigDecimal.ZERO;
        volumn = BigDecimal.ZERO;
        ref1 = "";
        ref2 = "";
        ref3 = "";
        ref4 = "";
        suomId = "";
        puomId = "";
        
        // Boxed 'N' is stored so the attribute flags are non-null by default; compare them with
        // equals rather than ==, since setters may supply other Character instances.
        stkattr1Flg = new Character('N');
        stkattr2Flg = new Character('N');
        stkattr3Flg = new Character('N');
        stkattr4Flg = new Character('N');
        stkattr5Flg = new Character('N');
        vipDiscFlg = "N";
        headDiscFlg = "N";
        // Zero rather than null, so lead-time arithmetic on a default bean needs no null guard.
        leadTime = BigInteger.ZERO;
        newPluId = "";
        // Defaults to 'N' like the attribute flags, keeping getRaeFlg non-null until a caller sets
        // it.
        raeFlg = new Character('N');
    }

    /**
     * Returns "" on a new bean because the constructor sets it; null appears only after
     * setRef1(null).
     */
    public String getRef1() {
        return ref1;
    }

    /**
     * Stores the argument as given, including null or untrimmed text; every setter in the class
     * behaves the same way.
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

    /**
     * Returns "" from the field initializer until setPluId is called.
     */
    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * Reads only the id half of attribute 1; getStkattr1 reads its value and getStkattr1Flg its
     * flag.
     */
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
     * Returns "S" on a new bean, the only string default other than "" and "N".
     */
    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getSrnContFlg() {
        return srnContFlg;
    }

    public void setSrnContFlg(String srnContFlg) {
        this.srnContFlg = srnContFlg;
    }

    /**
     * Returns null on a new bean, so testing it with "N".equals(getRefFlg1()) avoids a
     * NullPointerException that getRefFlg1().equals("N") would throw.
     */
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

    /**
     * Returns "N" on a new bean, set by the constructor.
     */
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

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    /**
     * Returns BigDecimal.ZERO on a new bean; storing the shared constant is harmless because
     * BigDecimal is immutable.
     */
    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    /**
     * Returns "" on a new bean, like getPuomId.
     */
    public String getSuomId() {
        return suomId;
    }

    public void setSuomId(String suomId) {
        this.suomId = suomId;
    }

    public String getPuomId() {
        return puomId;
    }

    public void setPuomId(String puomId) {
        this.puomId = puomId;
    }

    /**
     * May return null only if a caller stored null; the constructor sets 'N'.
     */
    public Character getStkattr1Flg() {
        return stkattr1Flg;
    }

    /**
     * Accepts null, after which getStkattr1Flg returns null despite the 'N' default; the other
     * four flag setters and setRaeFlg behave the same way.
     */
    public void setStkattr1Flg(Character stkattr1Flg) {
        this.stkattr1Flg = stkattr1Flg;
    }

    public Character getStkattr2Flg() {
        return stkattr2Flg;
    }

    public void setStkattr2Flg(Character stkattr2Flg) {
        this.stkattr2Flg = stkattr2Flg;
    }

    public Character getStkattr3Flg() {
        return stkattr3Flg;
    }

    public void setStkattr3Flg(Character stkattr3Flg) {
        this.stkattr3Flg = stkattr3Flg;
    }

    public Character getStkattr4Flg() {
        return stkattr4Flg;
    }

    public void setStkattr4Flg(Character stkattr4Flg) {
        this.stkattr4Flg = stkattr4Flg;
    }

    public Character getStkattr5Flg() {
        return stkattr5Flg;
    }

    public void setStkattr5Flg(Character stkattr5Flg) {
        this.stkattr5Flg = stkattr5Flg;
    }

    /**
     * Returns null on a new bean, so arithmetic on it needs a null check first.
     */
    public BigDecimal getVipPointCoef() {
        return vipPointCoef;
    }

    public void setVipPointCoef(BigDecimal vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    /**
     * Returns the String "N" by default, not a Character like getRaeFlg.
     */
    public String getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(String vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }

    public String getHeadDiscFlg() {
        return headDiscFlg;
    }

    public void setHeadDiscFlg(String headDiscFlg) {
        this.headDiscFlg = headDiscFlg;
    }

    /**
     * Returns BigInteger, not BigDecimal like the other numeric fields.
     */
    public BigInteger getLeadTime() {
        return leadTime;
    }

    /**
     * Accepts null, which replaces the zero default set in the constructor.
     */
    public void setLeadTime(BigInteger leadTime) {
        this.leadTime = leadTime;
    }

    public String getNewPluId() {
        return newPluId;
    }

    public void setNewPluId(String newPluId) {
        this.newPluId = newPluId;
    }

    /**
     * May return null only if a caller stored null; the constructor sets 'N'.
     */
    public Character getRaeFlg() {
        return raeFlg;
    }

    public void setRaeFlg(Character raeFlg) {
        this.raeFlg = raeFlg;
    }

    /**
     * Returns BigDecimal.ZERO until set; compare amounts with compareTo, because BigDecimal.equals
     * treats 1.0 and 1.00 as different.
     */
    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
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

    /**
     * Returns zero on a new bean, whereas getRetailDiscNum returns null.
     */
    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    /**
     * Returns null on a new bean even though getListPrice returns zero, so the trade and retail
     * price sets need different empty checks.
     */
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

    public BigDecimal getRetailMinPrice() {
        return retailMinPrice;
    }

    public void setRetailMinPrice(BigDecimal retailMinPrice) {
        this.retailMinPrice = retailMinPrice;
    }

    public BigDecimal getRetailDiscNum() {
        return retailDiscNum;
    }

    public void setRetailDiscNum(BigDecimal retailDiscNum) {
        this.retailDiscNum = retailDiscNum;
    }

    /**
     * Returns null on a new bean, whereas getDiscChr returns "".
     */
    public String getRetailDiscChr() {
        return retailDiscChr;
    }

    public void setRetailDiscChr(String retailDiscChr) {
        this.retailDiscChr = retailDiscChr;
    }

    /**
     * Returns null on a new bean; hsId is the last field and has no default.
     */
    public String getHsId() {
        return hsId;
    }

    /**
     * Stores the argument unchanged, like every other setter here.
     */
    public void setHsId(String hsId) {
        this.hsId = hsId;
    }
}

/*
 * Holds one row of item data as a plain JavaBean. Each instance field carries a javax.persistence
 * @Column mapping to a column name, and a public getter and setter pair reads or replaces it.
 * Nothing here computes, validates or links fields: a caller fills the bean through the setters,
 * or a framework fills it by reflection after the no-argument constructor, and reads it back
 * through the getters. Values are kept exactly as given, so null is accepted everywhere and stands
 * for an unset column. Every field type used is itself Serializable, so default serialization
 * carries the whole row.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * After REC_KEY and ORG_ID, the fields follow their column names in alphabetical order, so a new
 * column slots in by name.
 */
public class Plumassale implements Serializable {

    /**
     * The key is a BigDecimal, so compare two keys with compareTo rather than equals. equals also
     * compares scale, which makes 5 and 5.0 unequal, while compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values describe the column width for schema generation only. No setter trims or
     * rejects a longer string, so a 9-character org id is passed on unchanged, and only the
     * database can refuse it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * The eight category ids share a width of 16 and are independent fields. Nothing here requires
     * a lower level to be set before a higher one.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    /**
     * Flags use the Character wrapper rather than char, so an unset flag reads as null instead of
     * the zero character. Unboxing it into a char throws NullPointerException when the column is
     * null.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * The price is held as text, and no length is given, so the JPA default width of 255 applies.
     * A caller needing arithmetic must parse it, for example new BigDecimal("12.50"), which throws
     * NumberFormatException on an empty or non-numeric string.
     */
    @Column(name = "NET_PRICE")
    private String netPrice;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    /**
     * The four REF columns and the four REF_FLG columns further down are numbered alike, but they
     * are separate fields and none is set from another.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF_FLG1")
    private Character refFlg1;
    @Column(name = "REF_FLG2")
    private Character refFlg2;
    @Column(name = "REF_FLG3")
    private Character refFlg3;
    @Column(name = "REF_FLG4")
    private Character refFlg4;
    /**
     * Like NET_PRICE, the retail price is kept as a String with the default column width.
     */
    @Column(name = "RETAIL_NET_PRICE")
    private String retailNetPrice;
    @Column(name = "SRN_CONT_FLG")
    private Character srnContFlg;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Each of the five stock attributes has two columns, the attribute and its _ID, both 16 wide
     * and set independently.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    /**
     * The weight is numeric while its unit is free text of up to 256 characters. The two are not
     * checked against each other, so a weight with a null unit is accepted.
     */
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * The field and column are spelled VOLUMN, and the accessors are getVolumn and setVolumn, so
     * anything that maps properties by name must use that spelling.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;

    /**
     * A public no-argument constructor lets reflection-based frameworks create the bean; every
     * field starts as null.
     */
    public Plumassale() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Each setter in this class stores its argument directly, with no null, length or range check.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    /**
     * Returns the stored text unparsed. A null means the price was never set, and callers must
     * handle it before any conversion.
     */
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

    public String getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(String retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public Character getSrnContFlg() {
        return srnContFlg;
    }

    public void setSrnContFlg(Character srnContFlg) {
        this.srnContFlg = srnContFlg;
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

    /**
     * BigDecimal is immutable, so handing out the stored reference gives callers no way to change
     * the bean's weight through it.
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }
}

/*
 * Holds the values of one line as mutable properties with no logic of its own.
 * InvtakeGinputFunction fills it from a table row vector and turns it back into one, matching each
 * property to a fixed column label. Every setter stores its argument unchanged, null included, and
 * every field starts as null.
 */
package com.solrolin.app.invtaken.internal;

import java.math.BigDecimal;
import java.math.BigInteger;

public class LineBean {
    /**
     * recKey is a BigDecimal while masRecKey is a BigInteger. The row conversion casts the REC_KEY
     * and MAS_REC_KEY cells to exactly these types, so a cell of the other type makes the whole
     * conversion return null.
     */
    private BigDecimal recKey;
    private BigInteger masRecKey;
    /**
     * pluId and stkId are plain text with no format check; an empty or null value passes to the
     * row vector as it is.
     */
    private String pluId;
    private String stkId;
    private String name;
    private String model;
    private String uomId;
    /**
     * Each of the five attribute slots keeps an id and a text value, filled from the STKATTRn_ID
     * and STKATTRn columns.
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
     * The three quantities are stored independently: nothing here derives actStkQty from actUomQty
     * and uomRatio or checks that they agree.
     */
    private BigDecimal actUomQty;
    private String uom;
    private BigDecimal uomRatio;
    private BigDecimal actStkQty;

    /**
     * Getters return the stored reference itself. String, BigDecimal and BigInteger are immutable,
     * so callers cannot change the bean's values through them.
     */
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

    public BigDecimal getActStkQty() {
        return actStkQty;
    }

    public void setActStkQty(BigDecimal actStkQty) {
        this.actStkQty = actStkQty;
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

    public BigDecimal getActUomQty() {
        return actUomQty;
    }

    public void setActUomQty(BigDecimal actUomQty) {
        this.actUomQty = actUomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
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

}

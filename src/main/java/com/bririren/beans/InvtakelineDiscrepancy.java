/*
 * Carries one discrepancy line: actual, stock and in-transit quantities, quantity and value
 * differences, cost, transaction cost and retail prices, the source code, document, location,
 * record and line it refers to, the stock item with five attribute slots, and unit of measure with
 * its quantity and ratio. Every field is set and read independently; no value is derived inside
 * the class, so the DIFF_ fields hold whatever the caller supplies and go stale if the quantities
 * are changed afterwards. With no @Entity or @Id present, the @Column annotations only name the
 * matching result column and its length.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class InvtakelineDiscrepancy implements Serializable {

    /**
     * A constant serialVersionUID means adding a field does not break reading older serialized
     * lines; the new field is simply null in them.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Quantities and prices are BigDecimal so fractional units are kept exactly; compare them with
     * compareTo, since equals also checks scale and treats 2.0 and 2.00 as different.
     */
    @Column(name = "ACT_STK_QTY")
    private BigDecimal actStkQty;
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    @Column(name = "DIFF_RETAIL_VALUE")
    private BigDecimal diffRetailValue;
    @Column(name = "DIFF_STK_QTY")
    private BigDecimal diffStkQty;
    @Column(name = "DIFF_STK_VALUE")
    private BigDecimal diffStkValue;
    @Column(name = "INTRANSIT_QTY")
    private BigDecimal intransitQty;
    /**
     * MAIN_REC_KEY, MAS_REC_KEY, SRC_LINE_REC_KEY and SRC_REC_KEY are BigInteger while REC_KEY is
     * BigDecimal, so copying a key between them needs a conversion such as toBigInteger, which
     * drops any fraction: 12.7 becomes 12.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    /**
     * UOM and UOM_ID are mapped as two separate strings of up to 16 characters; nothing here keeps
     * them consistent with each other.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * uomQty and uomRatio are stored as given; the class never multiplies or divides them into
     * stkQty, so any such relation is the caller's to maintain.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * The constructor leaves all fields null, numeric ones included, so code reading a quantity
     * must treat null separately from zero.
     */
    public InvtakelineDiscrepancy() {
    }

    public BigDecimal getActStkQty() {
        return actStkQty;
    }

    public void setActStkQty(BigDecimal actStkQty) {
        this.actStkQty = actStkQty;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getDiffRetailValue() {
        return diffRetailValue;
    }

    public void setDiffRetailValue(BigDecimal diffRetailValue) {
        this.diffRetailValue = diffRetailValue;
    }

    public BigDecimal getDiffStkQty() {
        return diffStkQty;
    }

    /**
     * Setting diffStkQty does not recompute or check it against stkQty and actStkQty, and a later
     * setActStkQty does not update it.
     */
    public void setDiffStkQty(BigDecimal diffStkQty) {
        this.diffStkQty = diffStkQty;
    }

    public BigDecimal getDiffStkValue() {
        return diffStkValue;
    }

    public void setDiffStkValue(BigDecimal diffStkValue) {
        this.diffStkValue = diffStkValue;
    }

    public BigDecimal getIntransitQty() {
        return intransitQty;
    }

    public void setIntransitQty(BigDecimal intransitQty) {
        this.intransitQty = intransitQty;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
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

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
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

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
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

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * REC_KEY is the one key typed BigDecimal here; it stays null until this setter is called.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}

/*
 * Maps one MLBILLLINE row onto a mutable bean. It holds the BigInteger key columns MAIN_REC_KEY,
 * MAS_REC_KEY and ORI_REC_KEY and the SRC_* columns, the CHG_* and PUR_* columns, a quantity in
 * UOM and UOM_QTY, and several totals. Each field has one getter that returns it and one setter
 * that replaces it. No method computes, rounds or cross-checks values, so the totals stay at
 * whatever was last set even after prices or quantities change.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLBILLLINE.
 */
@Table(name = "MLBILLLINE")
public class Mlbillline implements Serializable {

    /**
     * REC_KEY is a BigDecimal while every other *_REC_KEY here is a BigInteger, so comparing this
     * row's key with another row's MAIN_REC_KEY needs a conversion. For example,
     * BigDecimal.valueOf(5).equals(BigInteger.valueOf(5)) is false.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CHG_DESC", length = 256)
    private String chgDesc;
    /**
     * CHG_FLG, CHG_TAX_FLG and PUR_TAX_FLG are boxed Characters. They start null, and unboxing one
     * in a comparison with a char literal throws NullPointerException while it is unset.
     */
    @Column(name = "CHG_FLG")
    private Character chgFlg;
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    @Column(name = "CHG_TAX_FLG")
    private Character chgTaxFlg;
    @Column(name = "CHG_TAX_ID", length = 64)
    private String chgTaxId;
    /**
     * Rates such as CHG_TAX_RATE and PUR_TAX_RATE are plain BigDecimals with no scale or range
     * applied here. BigDecimal.equals is scale-sensitive, so 0.10 and 0.1 are unequal by equals
     * but compare as 0.
     */
    @Column(name = "CHG_TAX_RATE")
    private BigDecimal chgTaxRate;
    /**
     * HOME_LINE_TOTAL_NET, LINE_TOTAL_NET, LINE_PUR_TOTAL and MARGIN are stored as set; setting
     * NET_PRICE, UOM_QTY or PUR_CURR_RATE does not update them.
     */
    @Column(name = "HOME_LINE_TOTAL_NET")
    private BigDecimal homeLineTotalNet;
    /**
     * ITEM_NO and LINE_NO are BigDecimals, so a value such as 2.5 is accepted and kept. Use
     * compareTo, not equals, to test whether two of them hold the same number.
     */
    @Column(name = "ITEM_NO")
    private BigDecimal itemNo;
    @Column(name = "LINE_PUR_TOTAL")
    private BigDecimal linePurTotal;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "MARGIN")
    private BigDecimal margin;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * ORI_REC_KEY is another BigInteger key, kept separate from the SRC_* keys; nothing here
     * relates them.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "PUR_ACC_ID", length = 64)
    private String purAccId;
    @Column(name = "PUR_CURR_ID", length = 64)
    private String purCurrId;
    /**
     * PUR_CURR_RATE is stored independently of PUR_CURR_ID; nothing here looks up or checks a rate
     * for the id.
     */
    @Column(name = "PUR_CURR_RATE")
    private BigDecimal purCurrRate;
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    @Column(name = "PUR_TAX_FLG")
    private Character purTaxFlg;
    @Column(name = "PUR_TAX_ID", length = 64)
    private String purTaxId;
    @Column(name = "PUR_TAX_RATE")
    private BigDecimal purTaxRate;
    /**
     * REMARK declares 2000 characters, the longest text column in this class, and its setter does
     * not cut a longer string.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * SRC_LINE_REC_KEY and SRC_REC_KEY are independent BigIntegers; nothing here requires both or
     * checks them against SRC_DOC_ID or SRC_CODE.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * UOM is held as text beside the numeric UOM_QTY, and the quantity is not converted when UOM
     * changes.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Mlbillline() {
    }

    /**
     * Sets only REC_KEY, so all amounts start null rather than zero; for example,
     * getMargin().add(x) throws NullPointerException until MARGIN is set.
     */
    public Mlbillline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getChgDesc() {
        return chgDesc;
    }

    public void setChgDesc(String chgDesc) {
        this.chgDesc = chgDesc;
    }

    public Character getChgFlg() {
        return chgFlg;
    }

    public void setChgFlg(Character chgFlg) {
        this.chgFlg = chgFlg;
    }

    public String getChgId() {
        return chgId;
    }

    public void setChgId(String chgId) {
        this.chgId = chgId;
    }

    public Character getChgTaxFlg() {
        return chgTaxFlg;
    }

    public void setChgTaxFlg(Character chgTaxFlg) {
        this.chgTaxFlg = chgTaxFlg;
    }

    public String getChgTaxId() {
        return chgTaxId;
    }

    public void setChgTaxId(String chgTaxId) {
        this.chgTaxId = chgTaxId;
    }

    public BigDecimal getChgTaxRate() {
        return chgTaxRate;
    }

    public void setChgTaxRate(BigDecimal chgTaxRate) {
        this.chgTaxRate = chgTaxRate;
    }

    public BigDecimal getHomeLineTotalNet() {
        return homeLineTotalNet;
    }

    public void setHomeLineTotalNet(BigDecimal homeLineTotalNet) {
        this.homeLineTotalNet = homeLineTotalNet;
    }

    public BigDecimal getItemNo() {
        return itemNo;
    }

    public void setItemNo(BigDecimal itemNo) {
        this.itemNo = itemNo;
    }

    public BigDecimal getLinePurTotal() {
        return linePurTotal;
    }

    public void setLinePurTotal(BigDecimal linePurTotal) {
        this.linePurTotal = linePurTotal;
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getMargin() {
        return margin;
    }

    /**
     * Accepts any BigDecimal, including negative values and null, with no rounding.
     */
    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getPurCurrId() {
        return purCurrId;
    }

    public void setPurCurrId(String purCurrId) {
        this.purCurrId = purCurrId;
    }

    public BigDecimal getPurCurrRate() {
        return purCurrRate;
    }

    public void setPurCurrRate(BigDecimal purCurrRate) {
        this.purCurrRate = purCurrRate;
    }

    /**
     * Returns the field itself; BigDecimal is immutable, so callers cannot change this row's price
     * through the returned value.
     */
    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public Character getPurTaxFlg() {
        return purTaxFlg;
    }

    public void setPurTaxFlg(Character purTaxFlg) {
        this.purTaxFlg = purTaxFlg;
    }

    public String getPurTaxId() {
        return purTaxId;
    }

    public void setPurTaxId(String purTaxId) {
        this.purTaxId = purTaxId;
    }

    public BigDecimal getPurTaxRate() {
        return purTaxRate;
    }

    public void setPurTaxRate(BigDecimal purTaxRate) {
        this.purTaxRate = purTaxRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * Replaces LINE_NO without any check that it is unique.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}

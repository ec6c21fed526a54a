/*
 * Holds the values of one row of the table named in @Table as plain fields with a getter and
 * setter each, and has no other logic. The javax.persistence annotations record only metadata: the
 * table name, each field's column name and, for strings, a declared length. Setters store what
 * they are given without checks, defaults or conversion, and no field is derived from another.
 * Every field type (BigDecimal, BigInteger, String, Character) is Serializable, so with the
 * Serializable marker an instance can be written by Java serialization.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table QUOTLINE_SUPP.
 */
@Table(name = "QUOTLINE_SUPP")
public class QuotlineSupp implements Serializable {

    /**
     * Held as BigDecimal, so equals is scale-sensitive: new BigDecimal("100").equals(new
     * BigDecimal("100.00")) is false while compareTo returns 0. Two keys that print differently
     * may therefore still be the same number, and hash-based sets keyed on this value treat them
     * as different entries.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Held as BigInteger while recKey is a BigDecimal, so comparing the two needs a conversion
     * first, for example new BigDecimal(mainRecKey).compareTo(recKey) == 0.
     * BigInteger.equals(BigDecimal) is always false because the types differ. The same applies to
     * masRecKey, srcLineRecKey and srcRecKey.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A Character wrapper, so it can be null. Unboxing it, as in char c = getPriceReadyFlg(),
     * throws NullPointerException when nothing was set. Compare with equals on a Character or
     * check for null first. selectFlg behaves the same way.
     */
    @Column(name = "PRICE_READY_FLG")
    private Character priceReadyFlg;
    @Column(name = "PUR_ACC_ID", length = 64)
    private String purAccId;
    @Column(name = "PUR_CURR_ID", length = 64)
    private String purCurrId;
    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;
    @Column(name = "PUR_STK_QTY")
    private BigDecimal purStkQty;
    /**
     * The declared length of 256 is not checked by setPurUom, so a 300-character value is held in
     * memory unchanged. Only the database or schema tooling that reads the length decides what
     * happens to it.
     */
    @Column(name = "PUR_UOM", length = 256)
    private String purUom;
    @Column(name = "PUR_UOM_ID", length = 64)
    private String purUomId;
    @Column(name = "PUR_UOM_QTY")
    private BigDecimal purUomQty;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SELECT_FLG")
    private Character selectFlg;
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
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    /**
     * A BigDecimal, not an int. To sort lines by it, use compareTo, because equals would treat 1
     * and 1.0 as different. Nothing here assigns or renumbers it.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "PUR_DISC_CHR", length = 32)
    private String purDiscChr;
    /**
     * purNetPrice, purPrice, purDiscNum and purDiscChr are separate columns. Setting one never
     * recomputes or clears another, so callers that change a price keep the related fields
     * consistent themselves.
     */
    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    @Column(name = "PUR_UOM_RATIO")
    private BigDecimal purUomRatio;
    @Column(name = "STK_ID", length = 32)
    private String stkId;

    public QuotlineSupp() {
    }

    /**
     * Sets only recKey. Every other field stays null until its setter is called. The class does
     * not override equals or hashCode, so two instances built with the same key are still unequal
     * objects.
     */
    public QuotlineSupp(BigDecimal recKey) {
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

    public Character getPriceReadyFlg() {
        return priceReadyFlg;
    }

    public void setPriceReadyFlg(Character priceReadyFlg) {
        this.priceReadyFlg = priceReadyFlg;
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

    public BigDecimal getPurDiscNum() {
        return purDiscNum;
    }

    public void setPurDiscNum(BigDecimal purDiscNum) {
        this.purDiscNum = purDiscNum;
    }

    public BigDecimal getPurStkQty() {
        return purStkQty;
    }

    public void setPurStkQty(BigDecimal purStkQty) {
        this.purStkQty = purStkQty;
    }

    public String getPurUom() {
        return purUom;
    }

    public void setPurUom(String purUom) {
        this.purUom = purUom;
    }

    public String getPurUomId() {
        return purUomId;
    }

    public void setPurUomId(String purUomId) {
        this.purUomId = purUomId;
    }

    public BigDecimal getPurUomQty() {
        return purUomQty;
    }

    public void setPurUomQty(BigDecimal purUomQty) {
        this.purUomQty = purUomQty;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getSelectFlg() {
        return selectFlg;
    }

    public void setSelectFlg(Character selectFlg) {
        this.selectFlg = selectFlg;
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

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getPurDiscChr() {
        return purDiscChr;
    }

    public void setPurDiscChr(String purDiscChr) {
        this.purDiscChr = purDiscChr;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public BigDecimal getPurUomRatio() {
        return purUomRatio;
    }

    public void setPurUomRatio(BigDecimal purUomRatio) {
        this.purUomRatio = purUomRatio;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}

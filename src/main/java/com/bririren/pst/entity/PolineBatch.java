/*
 * Holds one row of the POLINE_BATCH table as a plain mutable bean: each private field is tied to a
 * column by its @Column annotation and is read or written only through its getter and setter.
 * Objects are built empty or with just the record key, then filled field by field. Nothing is
 * computed, checked or shared between fields, and every unset field stays null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POLINE_BATCH.
 */
@Table(name = "POLINE_BATCH")
public class PolineBatch implements Serializable {

    /**
     * Declared as BigDecimal while the other key columns of this row use BigInteger, so callers
     * must pass a BigDecimal here and to the one-argument constructor.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    /**
     * MAIN_REC_KEY and MAS_REC_KEY are separate BigInteger values; the class does not relate them
     * to recKey or to each other.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * The length of 64 is declared on the column only; setBinId stores any string as given, so a
     * longer value is not cut or rejected here.
     */
    @Column(name = "BIN_ID", length = 64)
    private String binId;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "WH_ID", length = 64)
    private String whId;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * Leaves every field null, so callers can create the object first and fill it through the
     * setters.
     */
    public PolineBatch() {
    }

    public PolineBatch(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getBinId() {
        return binId;
    }

    public void setBinId(String binId) {
        this.binId = binId;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getStkId() {
        return stkId;
    }

    /**
     * Like every setter here, this replaces the field with the argument without any check, so
     * passing null clears the value.
     */
    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}

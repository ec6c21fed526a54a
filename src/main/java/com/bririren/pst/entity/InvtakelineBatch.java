/*
 * Holds one batch-level stock-take row as a serializable bean; every field is nullable, is set and
 * read only through plain accessors, and no method computes, checks or links one field from
 * another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class InvtakelineBatch implements Serializable {

    /**
     * Fixed at 1L, so serialized copies still load after fields are added or removed; fields
     * missing from the stream come back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal equality counts scale: 1 and 1.0 are unequal under equals but compareTo returns
     * 0, so match keys with compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * BigInteger, while recKey is BigDecimal, so equals between this and any recKey is always
     * false; convert first, for example with toBigInteger().
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ACT_STK_QTY")
    private BigDecimal actStkQty;

    @Column(name = "ACT_UOM_QTY")
    private BigDecimal actUomQty;

    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;

    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;

    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;

    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * Nothing here ties uomQty, uomRatio and stkQty together: setting uomQty to 2 leaves stkQty
     * unchanged, so any agreement among them is up to the code that sets them.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * Leaves every field null, recKey included.
     */
    public InvtakelineBatch() {
    }

    /**
     * Sets only recKey; all other fields stay null until their setters run.
     */
    public InvtakelineBatch(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public BigDecimal getActStkQty() {
        return actStkQty;
    }

    public void setActStkQty(BigDecimal actStkQty) {
        this.actStkQty = actStkQty;
    }

    public BigDecimal getActUomQty() {
        return actUomQty;
    }

    public void setActUomQty(BigDecimal actUomQty) {
        this.actUomQty = actUomQty;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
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
     * Like every setter here, stores the reference as given, with no null or length check.
     */
    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}

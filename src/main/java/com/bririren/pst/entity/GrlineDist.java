/*
 * Carries a distribution line as a mutable bean: a record key, a timestamp, a line number, two
 * quantities, a store identifier and two BigInteger parent keys, each mapped by @Column to a
 * column name. The accessors pass values straight through. Unlike the batch and kit line classes,
 * it has no create or update audit fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class GrlineDist implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * distQty and stkQty are separate fields. Setting distQty to 4 never changes stkQty, and the
     * reverse holds too.
     */
    @Column(name = "DIST_QTY")
    private BigDecimal distQty;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * masRecKey and mainRecKey are BigInteger while recKey and lineNo are BigDecimal, so no single
     * numeric type covers every key in this class.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    public GrlineDist() {
    }

    /**
     * Only recKey is assigned; timeStamp, the quantities, storeId and both parent keys stay null.
     */
    public GrlineDist(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getDistQty() {
        return distQty;
    }

    public void setDistQty(BigDecimal distQty) {
        this.distQty = distQty;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
}

/*
 * Holds a recKey, a timeStamp, openStkQty and openUnitCost, each tagged with its column name; the
 * setters and getters pass values through without checks or defaults.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Invval implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * openStkQty and openUnitCost are independent; nothing here multiplies them into a total, and
     * both stay null unless set.
     */
    @Column(name = "OPEN_STK_QTY")
    private BigDecimal openStkQty;

    @Column(name = "OPEN_UNIT_COST")
    private BigDecimal openUnitCost;

    public Invval() {
    }

    public Invval(BigDecimal recKey) {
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

    public BigDecimal getOpenStkQty() {
        return openStkQty;
    }

    public void setOpenStkQty(BigDecimal openStkQty) {
        this.openStkQty = openStkQty;
    }

    public BigDecimal getOpenUnitCost() {
        return openUnitCost;
    }

    public void setOpenUnitCost(BigDecimal openUnitCost) {
        this.openUnitCost = openUnitCost;
    }

}

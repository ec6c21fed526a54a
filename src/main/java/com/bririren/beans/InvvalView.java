/*
 * Holds five values of one row as plain fields with getters and setters: orgId, valareaId and
 * stkId, plus the two BigDecimal amounts stkQty and stkValue. No method computes one amount from
 * the other.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * The stock value per valuation area and item (the application server fills INVVAL_VIEW).
 */
public class InvvalView implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "VALAREA_ID", length = 32)
    private String valareaId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * Nothing relates stkValue to stkQty, so a zero quantity may sit beside a non-zero value.
     * Dividing one by the other needs a zero test and a MathContext, because BigDecimal.divide
     * throws on results that never end, such as 10/3.
     */
    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;

    public InvvalView() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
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

    public BigDecimal getStkValue() {
        return stkValue;
    }

    public void setStkValue(BigDecimal stkValue) {
        this.stkValue = stkValue;
    }
}

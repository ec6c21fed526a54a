/*
 * Holds one payment amount with a payment id and a link to a parent record through masRecKey.
 * Values are only stored, and no summing happens in this class.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class ViewDayclosePaymentSum implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * masRecKey is a BigInteger while recKey is a BigDecimal, so joining them needs a conversion.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * A null payMoney is not zero. BigDecimal.add(null) throws NullPointerException, so totals
     * need a null check.
     */
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;
    @Column(name = "PM_ID", length = 64)
    private String pmId;

    public ViewDayclosePaymentSum() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }
}

/*
 * A plain serializable bean with a no-argument constructor and get/set pairs, so serializers and
 * bean mappers can fill and read it. Each setter stores its argument exactly as given, null
 * included, and nothing checks or converts the values.
 */
package com.bririren.epbcrm.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One payment of a sale as the loyalty service (transaction upload) takes it.
 */
public class PospayMemberson implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paymentType;
    private String paymentDesc;
    /**
     * A BigDecimal, so an amount keeps its exact decimal digits and scale instead of being rounded
     * as a float or double would be.
     */
    private BigDecimal amount;
    private String currency;

    public PospayMemberson() {
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}

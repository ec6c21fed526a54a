/*
 * Holds an item's account id, tax id and tax rate as three independent get/set values with no
 * checks.
 */
package com.solrolin.epbett.bean;

import java.math.BigDecimal;

/**
 * The account and tax of an item.
 */
public class StkAccInfoBean {

    private String accId;
    private String taxId;
    /**
     * Stored as given; no scale or range such as 0 to 100 is enforced here.
     */
    private BigDecimal taxRate;

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }
}

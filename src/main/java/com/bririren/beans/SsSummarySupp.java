/*
 * Holds one row of five values as a serializable bean: an amount, a currency code, a record key
 * and two identifiers, each bound by @Column to a column name. The accessors only read or write
 * their own field.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class SsSummarySupp implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Stored as BigDecimal so the exact scale is kept. BigDecimal.equals treats 5.0 and 5.00 as
     * different, so compare amounts with compareTo.
     */
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * A BigInteger, so it holds whole-number keys only, and it is null until set.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;

    public SsSummarySupp() {
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }
}

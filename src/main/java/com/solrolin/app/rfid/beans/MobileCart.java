/*
 * Holds one mobile cart line as a serializable bean, mapped to five columns through JPA @Column,
 * with a getter and setter per field and no logic.
 */
package com.solrolin.app.rfid.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * A line of a mobile cart (MOBILE_CART): the stock item and its quantity.
 */
public class MobileCart implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, like the record keys of Docline and Docmas.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * The quantity is a BigDecimal, unlike the long quantities of ExtendRfidCart and
     * RectifyRfidData, so it can be null or fractional.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }
}

/*
 * Carries one SGPOSTAL row of postal codes: a BigDecimal REC_KEY, a POSTALCODE string of up to 16
 * characters and a TIME_STAMP string. Accessors pass values through unchanged, with no format or
 * length check.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table SGPOSTAL: postal codes.
 */
@Table(name = "SGPOSTAL")
public class Sgpostal implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "POSTALCODE", length = 16)
    private String postalcode;
    /**
     * TIME_STAMP is a String of up to 64 characters, not a date type, and no parsing or format
     * check happens here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Sgpostal() {
    }

    public Sgpostal(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

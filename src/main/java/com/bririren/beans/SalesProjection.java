/*
 * A serializable bean holding a single BigDecimal REC_KEY value, read and written directly through
 * one getter and setter pair; it starts null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class SalesProjection implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public SalesProjection() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}

/*
 * Pairs this row's own key, a BigDecimal, with a BigInteger key column in a serializable bean
 * whose accessors store and return values unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class B2bmasLog implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Compare against a BigDecimal key with new BigDecimal(b2bmasRecKey).compareTo(...), since
     * equals across the two types is always false.
     */
    @Column(name = "B2BMAS_REC_KEY")
    private BigInteger b2bmasRecKey;

    public B2bmasLog() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getB2bmasRecKey() {
        return b2bmasRecKey;
    }

    public void setB2bmasRecKey(BigInteger b2bmasRecKey) {
        this.b2bmasRecKey = b2bmasRecKey;
    }
}

/*
 * Holds one line row with its own REC_KEY, a LINE_ID, a TAX_ID and a MAS_REC_KEY, all set and read
 * through plain setters and getters with no checks.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class PeppolArline implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LINE_ID", length = 32)
    private String lineId;
    /**
     * MAS_REC_KEY is a BigInteger while the REC_KEY fields of the other beans are BigDecimal, so
     * matching them needs a conversion such as new BigDecimal(getMasRecKey()).
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    public PeppolArline() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}

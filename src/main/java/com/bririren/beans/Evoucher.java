/*
 * Holds one row with an exact decimal amount, a record key and two string identifiers of up to 64
 * characters. The setters accept any value, including null, a negative amount or an over-long
 * string; the declared length matters only where the mapping is applied.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Evoucher implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal equality counts scale, so 5.0 and 5.00 are not equals even though compareTo
     * returns 0. Compare amounts with compareTo.
     */
    @Column(name = "EVOUCHER_AMT")
    private BigDecimal evoucherAmt;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "EVOUCHER_ID", length = 64)
    private String evoucherId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    public Evoucher() {
    }

    public BigDecimal getEvoucherAmt() {
        return evoucherAmt;
    }

    public void setEvoucherAmt(BigDecimal evoucherAmt) {
        this.evoucherAmt = evoucherAmt;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getEvoucherId() {
        return evoucherId;
    }

    public void setEvoucherId(String evoucherId) {
        this.evoucherId = evoucherId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}

package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Evoucher implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "EVOUCHER_AMT")
    private BigDecimal evoucherAmt;

    public Evoucher() {
    }

    public BigDecimal getEvoucherAmt() {
        return evoucherAmt;
    }

    public void setEvoucherAmt(BigDecimal evoucherAmt) {
        this.evoucherAmt = evoucherAmt;
    }
}

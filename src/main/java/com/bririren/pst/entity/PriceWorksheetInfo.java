package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PRICE_WORKSHEET_INFO.
 */
@Table(name = "PRICE_WORKSHEET_INFO")
public class PriceWorksheetInfo implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public PriceWorksheetInfo() {
    }

    public PriceWorksheetInfo(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}

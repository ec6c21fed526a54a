package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MATRLINE_BATCH.
 */
@Table(name = "MATRLINE_BATCH")
public class MatrlineBatch implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public MatrlineBatch() {
    }

    public MatrlineBatch(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}

package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MATRREF.
 */
@Table(name = "MATRREF")
public class Matrref implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public Matrref() {
    }

    public Matrref(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}

package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OSPBCHGLINE.
 */
@Table(name = "OSPBCHGLINE")
public class Ospbchgline implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public Ospbchgline() {
    }

    public Ospbchgline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}

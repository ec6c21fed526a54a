/*
 * Holds one QTYAREA row as a plain Serializable bean whose three fields are bound by @Column name
 * and are read or written only through unchecked getters and setters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table QTYAREA.
 */
@Table(name = "QTYAREA")
public class Qtyarea implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "QTYAREA_ID", length = 64)
    private String qtyareaId;

    public Qtyarea() {
    }

    /**
     * Sets only recKey; name and qtyareaId stay null until their setters are called.
     */
    public Qtyarea(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQtyareaId() {
        return qtyareaId;
    }

    public void setQtyareaId(String qtyareaId) {
        this.qtyareaId = qtyareaId;
    }
}

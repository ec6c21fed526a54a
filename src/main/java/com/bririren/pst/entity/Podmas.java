/*
 * Holds one row of table PODMAS as three mutable fields, each bound to its column name by @Column.
 * Callers fill it through the setters, and the class itself checks nothing.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PODMAS.
 */
@Table(name = "PODMAS")
public class Podmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "POD_ID", length = 64)
    private String podId;

    public Podmas() {
    }

    /**
     * Sets only the key, so name and podId stay null until their setters run.
     */
    public Podmas(BigDecimal recKey) {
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

    public String getPodId() {
        return podId;
    }

    public void setPodId(String podId) {
        this.podId = podId;
    }
}

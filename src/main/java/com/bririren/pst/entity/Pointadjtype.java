/*
 * Holds one row of table POINTADJTYPE: a BigDecimal key plus an adjtype id and a name, each bound
 * to its column by @Column, with plain accessors and no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POINTADJTYPE.
 */
@Table(name = "POINTADJTYPE")
public class Pointadjtype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * ADJTYPE_ID allows 64 characters, the same length as the ADJTYPE_ID column in Pointadjmas, so
     * values copied between them fit.
     */
    @Column(name = "ADJTYPE_ID", length = 64)
    private String adjtypeId;
    @Column(name = "NAME", length = 512)
    private String name;

    public Pointadjtype() {
    }

    public Pointadjtype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAdjtypeId() {
        return adjtypeId;
    }

    public void setAdjtypeId(String adjtypeId) {
        this.adjtypeId = adjtypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

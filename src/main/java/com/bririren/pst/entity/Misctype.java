/*
 * Holds one MISCTYPE row, a MISCTYPE_ID and NAME under a REC_KEY. MISCMAS carries a MISCTYPE_ID
 * with the same declared length of 64.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MISCTYPE.
 */
@Table(name = "MISCTYPE")
public class Misctype implements Serializable {

    /**
     * REC_KEY is a BigDecimal, so equals treats 7 and 7.0 as different keys; use compareTo when
     * matching keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MISCTYPE_ID", length = 64)
    private String misctypeId;
    @Column(name = "NAME", length = 512)
    private String name;

    public Misctype() {
    }

    public Misctype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMisctypeId() {
        return misctypeId;
    }

    public void setMisctypeId(String misctypeId) {
        this.misctypeId = misctypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

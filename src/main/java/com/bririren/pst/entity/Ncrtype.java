/*
 * Holds one NCRTYPE row (key, name and type id) as a plain bean mapped through @Table and @Column,
 * with only storing getters and setters and no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NCRTYPE.
 */
@Table(name = "NCRTYPE")
public class Ncrtype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * Its name and length of 64 match the NCRTYPE_ID column kept in Ncrmas.
     */
    @Column(name = "NCRTYPE_ID", length = 64)
    private String ncrtypeId;

    public Ncrtype() {
    }

    public Ncrtype(BigDecimal recKey) {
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

    public String getNcrtypeId() {
        return ncrtypeId;
    }

    public void setNcrtypeId(String ncrtypeId) {
        this.ncrtypeId = ncrtypeId;
    }
}

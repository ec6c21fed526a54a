/*
 * Represents one MLPORT row as a mutable bean of a key and two text columns, each reached by a
 * getter and setter that store and return the value unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLPORT.
 */
@Table(name = "MLPORT")
public class Mlport implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * PORT_ID allows 64 characters and NAME allows 512; neither setter trims, checks length or
     * rejects null.
     */
    @Column(name = "PORT_ID", length = 64)
    private String portId;

    public Mlport() {
    }

    public Mlport(BigDecimal recKey) {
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

    public String getPortId() {
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }
}

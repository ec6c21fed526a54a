/*
 * Holds one POS_SHOPTYPE_MAS row with just a key, a shoptypeId of up to 64 characters and a name
 * of up to 512. It has no audit columns and only pass-through accessors.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOPTYPE_MAS.
 */
@Table(name = "POS_SHOPTYPE_MAS")
public class PosShoptypeMas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "SHOPTYPE_ID", length = 64)
    private String shoptypeId;

    /**
     * Leaves recKey, name and shoptypeId null.
     */
    public PosShoptypeMas() {
    }

    /**
     * Sets only recKey; name and shoptypeId stay null until their setters run.
     */
    public PosShoptypeMas(BigDecimal recKey) {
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

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }
}

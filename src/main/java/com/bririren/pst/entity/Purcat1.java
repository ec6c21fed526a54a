/*
 * Holds one row of table PURCAT1 as a mutable bean. Each private field is bound to a column by
 * @Column and is read or written only through a plain getter and setter. None of these checks or
 * converts its value, so every field is null until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PURCAT1.
 */
@Table(name = "PURCAT1")
public class Purcat1 implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PURCAT1_ID", length = 64)
    private String purcat1Id;
    /**
     * The length of 8 is column metadata only; setOrgId stores any string, so this object accepts
     * a 9-character value.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Purcat1() {
    }

    public Purcat1(BigDecimal recKey) {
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

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

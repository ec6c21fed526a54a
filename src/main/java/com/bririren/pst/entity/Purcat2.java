/*
 * Holds one row of table PURCAT2 in the same shape as Purcat1, with PURCAT2_ID in place of
 * PURCAT1_ID. Values pass through the getters and setters unchanged, and no field refers to any
 * other class here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PURCAT2.
 */
@Table(name = "PURCAT2")
public class Purcat2 implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PURCAT2_ID", length = 64)
    private String purcat2Id;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Purcat2() {
    }

    /**
     * Sets only recKey, so name, purcat2Id and orgId stay null. The no-argument constructor above
     * must stay, because declaring only this one would remove Java's default constructor, which
     * reflective frameworks such as JPA providers use to create instances.
     */
    public Purcat2(BigDecimal recKey) {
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

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

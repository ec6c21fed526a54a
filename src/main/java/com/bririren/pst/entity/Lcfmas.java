/*
 * Holds one record of the LCFMAS table as a small mutable bean of key, LCF_ID, NAME and ORG_ID.
 * Each is mapped by a JPA @Column and read or replaced through a getter and setter that store
 * values as given, with no check against the declared lengths.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table LCFMAS.
 */
@Table(name = "LCFMAS")
public class Lcfmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LCF_ID", length = 64)
    private String lcfId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Lcfmas() {
    }

    /**
     * Sets only recKey; lcfId, name and orgId stay null until set.
     */
    public Lcfmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLcfId() {
        return lcfId;
    }

    public void setLcfId(String lcfId) {
        this.lcfId = lcfId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

/*
 * Holds one row of table PURCAT3 as a bean of four nullable fields, each mapped to a column by
 * @Column; the getters return exactly what the setters last stored.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PURCAT3.
 */
@Table(name = "PURCAT3")
public class Purcat3 implements Serializable {

    /**
     * recKey is a BigDecimal, whose equals also compares scale: new BigDecimal("7") and new
     * BigDecimal("7.0") are not equal although compareTo returns 0, so match keys with compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PURCAT3_ID", length = 64)
    private String purcat3Id;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Purcat3() {
    }

    public Purcat3(BigDecimal recKey) {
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

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

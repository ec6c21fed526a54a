/*
 * Holds one record of the KOTTYPE table as a small mutable bean of key, ORG_ID, KOT_TYPE code and
 * NAME. Each is mapped by a JPA @Column and read or replaced only through its getter and setter,
 * with no checks and no derived values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table KOTTYPE.
 */
@Table(name = "KOTTYPE")
public class Kottype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "KOT_TYPE", length = 16)
    private String kotType;
    @Column(name = "NAME", length = 512)
    private String name;

    public Kottype() {
    }

    /**
     * Sets only recKey; orgId, kotType and name stay null until set.
     */
    public Kottype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getKotType() {
        return kotType;
    }

    public void setKotType(String kotType) {
        this.kotType = kotType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

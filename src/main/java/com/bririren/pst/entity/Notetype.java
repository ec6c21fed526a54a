/*
 * Holds one NOTETYPE row of four mapped columns, a BigDecimal recKey plus the NAME, NOTETYPE_ID
 * and ORG_ID strings. Its setters store and its getters return each value unchanged and unchecked.
 * Unlike the customer rows, it has no parent keys and no audit fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NOTETYPE.
 */
@Table(name = "NOTETYPE")
public class Notetype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NOTETYPE_ID", length = 64)
    private String notetypeId;
    /**
     * ORG_ID is declared only 8 characters long, but setOrgId accepts a value of any length, or
     * null.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Notetype() {
    }

    public Notetype(BigDecimal recKey) {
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

    public String getNotetypeId() {
        return notetypeId;
    }

    public void setNotetypeId(String notetypeId) {
        this.notetypeId = notetypeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

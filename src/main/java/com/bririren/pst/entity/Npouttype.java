/*
 * Holds one NPOUTTYPE row, with an ORG_ID, a one-character TYPE and a NAME, as a bean whose
 * accessors read and write the fields with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NPOUTTYPE: a type the list of values NPOUTTYPE offers for NPOUTMAS.TYPE.
 */
@Table(name = "NPOUTTYPE")
public class Npouttype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A boxed Character, so an empty TYPE is null, and comparing it with == to a char literal then
     * throws NullPointerException.
     */
    @Column(name = "TYPE")
    private Character type;
    /**
     * 512 is only the column's declared length. setName accepts longer strings.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    public Npouttype() {
    }

    public Npouttype(BigDecimal recKey) {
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

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

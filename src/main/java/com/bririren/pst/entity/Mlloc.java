/*
 * Represents one MLLOC row as a mutable bean of four column-mapped fields, read and written only
 * through plain getters and setters that apply no validation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLLOC.
 */
@Table(name = "MLLOC")
public class Mlloc implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MLLOC_ID", length = 64)
    private String mllocId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * ORG_ID is declared with length 8, the shortest text column here; setOrgId stores the string
     * unchecked, so a longer value reaches whatever persists the bean unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Mlloc() {
    }

    public Mlloc(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMllocId() {
        return mllocId;
    }

    public void setMllocId(String mllocId) {
        this.mllocId = mllocId;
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

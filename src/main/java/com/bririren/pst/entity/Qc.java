/*
 * Maps one row of QC to a mutable bean: recKey, name, qcId and orgId are bound to their named
 * columns and read and written by plain getters and setters with no validation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table QC.
 */
@Table(name = "QC")
public class Qc implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "QC_ID", length = 64)
    private String qcId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Qc() {
    }

    /**
     * Sets only recKey; name, qcId and orgId stay null until set.
     */
    public Qc(BigDecimal recKey) {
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

    public String getQcId() {
        return qcId;
    }

    public void setQcId(String qcId) {
        this.qcId = qcId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

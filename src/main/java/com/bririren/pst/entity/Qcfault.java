/*
 * Maps one row of QCFAULT to a mutable bean whose four fields are bound to the columns named in
 * their @Column annotations, with plain getters and setters and no checks on length or null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table QCFAULT.
 */
@Table(name = "QCFAULT")
public class Qcfault implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * faultId is up to 64 characters per its column length; setFaultId accepts longer values
     * without complaint.
     */
    @Column(name = "FAULT_ID", length = 64)
    private String faultId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Qcfault() {
    }

    /**
     * Sets only recKey; the other fields stay null.
     */
    public Qcfault(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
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

/*
 * Holds one QCPROCESS row as a plain Serializable bean. Each field is bound to its column by its
 * own @Column name. The getters and setters only read and write that field, with no checks, so any
 * value, null included, is kept exactly as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table QCPROCESS.
 */
@Table(name = "QCPROCESS")
public class Qcprocess implements Serializable {

    /**
     * recKey is a BigDecimal, so equals also compares scale: 5 and 5.0 are unequal under equals,
     * but compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PROCESS_ID", length = 64)
    private String processId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Qcprocess() {
    }

    public Qcprocess(BigDecimal recKey) {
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

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

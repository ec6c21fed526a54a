/*
 * Holds one PROSTOREMAS row: four mapped fields with a getter and setter each and no logic of its
 * own. The no-argument constructor leaves all four null, and the BigDecimal constructor sets only
 * recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROSTOREMAS.
 */
@Table(name = "PROSTOREMAS")
public class Prostoremas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The declared length of 512 is mapping metadata, and setName stores any string or null as
     * given.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * procureId is a plain String, and no link to any other class's procureId field is kept here.
     */
    @Column(name = "PROCURE_ID", length = 64)
    private String procureId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Prostoremas() {
    }

    public Prostoremas(BigDecimal recKey) {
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

    public String getProcureId() {
        return procureId;
    }

    public void setProcureId(String procureId) {
        this.procureId = procureId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

/*
 * Carries one POS_MC_GRP row as a mutable bean with four column-mapped fields, each read and
 * replaced through a plain getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_MC_GRP.
 */
@Table(name = "POS_MC_GRP")
public class PosMcGrp implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "MCGRP_ID", length = 64)
    private String mcgrpId;
    /**
     * NAME allows up to 512 characters in the mapping, twice the 256 of the name columns in the
     * other row classes, and setName does not check it.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    public PosMcGrp() {
    }

    /**
     * Sets only recKey, so the other three fields stay null.
     */
    public PosMcGrp(BigDecimal recKey) {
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

    public String getMcgrpId() {
        return mcgrpId;
    }

    public void setMcgrpId(String mcgrpId) {
        this.mcgrpId = mcgrpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

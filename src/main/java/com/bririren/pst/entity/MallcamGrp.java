/*
 * Holds one MALLCAM_GRP row: a key, an organisation, a mall group id and a name, with only getters
 * and setters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MALLCAM_GRP.
 */
@Table(name = "MALLCAM_GRP")
public class MallcamGrp implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Declared length 64, the same as Mallcam's mallgrpId.
     */
    @Column(name = "MALLGRP_ID", length = 64)
    private String mallgrpId;
    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * Leaves every field null.
     */
    public MallcamGrp() {
    }

    public MallcamGrp(BigDecimal recKey) {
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

    public String getMallgrpId() {
        return mallgrpId;
    }

    public void setMallgrpId(String mallgrpId) {
        this.mallgrpId = mallgrpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

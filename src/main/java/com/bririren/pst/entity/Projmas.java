/*
 * Holds one PROJMAS row as a mutable bean, with five fields bound by @Column and each read and
 * replaced through an unchecked getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROJMAS.
 */
@Table(name = "PROJMAS")
public class Projmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * A nullable Character with no allowed values fixed here; unboxing it while null throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * Declared length 16, the same as PROJ_ID in Projnote and Prmas, and nothing here checks the
     * length on set.
     */
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Projmas() {
    }

    /**
     * Sets recKey only, so the other four fields stay null.
     */
    public Projmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

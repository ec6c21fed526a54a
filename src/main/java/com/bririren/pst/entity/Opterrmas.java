/*
 * Holds one OPTERRMAS row as a mutable bean. Fields map to columns through @Column, and each
 * accessor pair stores or returns its field as is, so a caller always reads exactly what was last
 * set or loaded, or null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OPTERRMAS: operation error codes reported against work order operations.
 */
@Table(name = "OPTERRMAS")
public class Opterrmas implements Serializable {

    /**
     * Kept at 1L so that a stream written before a field change still deserializes; changing it
     * makes older serialized objects fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "OPT_ERR_ID", length = 64)
    private String optErrId;
    @Column(name = "NAME", length = 256)
    private String name;
    /**
     * A single nullable Character; unboxing an unset value into a char throws
     * NullPointerException, so test for null first.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * Limited to 256 characters in the mapping, half the 512 that DESCRIPTION gets in the other
     * row classes here; the setter enforces neither limit.
     */
    @Column(name = "DESCRIPTION", length = 256)
    private String description;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    public Opterrmas() {
    }

    public Opterrmas(BigDecimal recKey) {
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

    public String getOptErrId() {
        return optErrId;
    }

    public void setOptErrId(String optErrId) {
        this.optErrId = optErrId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

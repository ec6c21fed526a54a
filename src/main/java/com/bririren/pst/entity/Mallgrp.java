/*
 * Holds one MALLGRP row: a key, a timeStamp string, an organisation, a group id, a name and a
 * remark. It performs no logic. Its MALLGRP_ID is declared with length 32, while the same column
 * name elsewhere in this package is declared with length 64.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MALLGRP: a mall group (MALLSETN's group lookup).
 */
@Table(name = "MALLGRP")
public class Mallgrp implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Stored as a String of up to 64 characters, not a Date. The class never sets or compares it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Declared length 32; the setter accepts longer strings without checking.
     */
    @Column(name = "MALLGRP_ID", length = 32)
    private String mallgrpId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * REMARK allows 2000 characters.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * Leaves every field null.
     */
    public Mallgrp() {
    }

    public Mallgrp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

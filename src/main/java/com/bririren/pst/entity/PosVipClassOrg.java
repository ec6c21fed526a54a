/*
 * Holds one row of POS_VIP_CLASS_ORG, pairing an orgId and a classId with a vipDisc value. The
 * fields are independent mutable state, reached through plain getters and setters with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_VIP_CLASS_ORG.
 */
@Table(name = "POS_VIP_CLASS_ORG")
public class PosVipClassOrg implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * This can be null; nothing in this class fills it from any other row or table.
     */
    @Column(name = "VIP_DISC")
    private BigDecimal vipDisc;

    public PosVipClassOrg() {
    }

    /**
     * Sets only the key; orgId, classId and vipDisc stay null.
     */
    public PosVipClassOrg(BigDecimal recKey) {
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }
}

/*
 * Holds one row of the MATERRMAS table, mapping six fields to columns with field-level @Column.
 * The getters and setters pass values in and out with no checks, so nulls and strings longer than
 * the declared lengths are stored as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MATERRMAS: material error codes (the reasons of material returns).
 */
@Table(name = "MATERRMAS")
public class Materrmas implements Serializable {

    /**
     * Fixed serialization id: streams written before a field is added stay readable, and the
     * missing field comes back null. Changing this number makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "MAT_ERR_ID", length = 64)
    private String matErrId;
    @Column(name = "DESCRIPTION", length = 256)
    private String description;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Kept as text rather than a Date, and nothing in this class sets or parses it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Materrmas() {
    }

    public Materrmas(BigDecimal recKey) {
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

    public String getMatErrId() {
        return matErrId;
    }

    public void setMatErrId(String matErrId) {
        this.matErrId = matErrId;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

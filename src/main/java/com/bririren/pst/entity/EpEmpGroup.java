/*
 * Represents an employee group row as a serializable bean: a key, time stamp, organisation id,
 * group id, name and a second group id, each with a getter and setter and no validation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpEmpGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "EMP_GROUP_ID", length = 32)
    private String empGroupId;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * Holds a second group id with the same declared length of 32 as empGroupId; nothing here
     * checks it against empGroupId, so both may hold the same value or be null.
     */
    @Column(name = "REF_EMP_GROUP_ID", length = 32)
    private String refEmpGroupId;

    public EpEmpGroup() {
    }

    /**
     * Sets only recKey; a group built this way has null ids and a null name until the setters run.
     */
    public EpEmpGroup(BigDecimal recKey) {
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

    public String getEmpGroupId() {
        return empGroupId;
    }

    public void setEmpGroupId(String empGroupId) {
        this.empGroupId = empGroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRefEmpGroupId() {
        return refEmpGroupId;
    }

    public void setRefEmpGroupId(String refEmpGroupId) {
        this.refEmpGroupId = refEmpGroupId;
    }

}

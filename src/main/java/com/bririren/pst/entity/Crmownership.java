/*
 * Holds the values of one row (recKey, timestamp text, name, ownershipId, orgId) as a serializable
 * bean whose @Column annotations give each field's column name and maximum length; every method
 * only reads or writes one field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Crmownership implements Serializable {

    /**
     * Set explicitly so serialization keeps this version when fields are added, instead of one the
     * JVM would compute from the class shape.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "OWNERSHIP_ID", length = 32)
    private String ownershipId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Crmownership() {
    }

    /**
     * Sets only recKey; every other field stays null until its setter is called.
     */
    public Crmownership(BigDecimal recKey) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(String ownershipId) {
        this.ownershipId = ownershipId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

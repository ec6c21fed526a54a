/*
 * Holds one row's six column values in @Column-mapped fields with getters and setters that only
 * store and return them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Glaccgroup implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal key; equality through equals depends on scale, so 8 and 8.0 differ under equals
     * but match under compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Boxed Character that is null until set; unboxing a null accType to char throws
     * NullPointerException.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;

    /**
     * Stored as given; length 32 is column metadata, not a check run by the setter.
     */
    @Column(name = "GLACCGROUP_ID", length = 32)
    private String glaccgroupId;

    @Column(name = "NAME", length = 512)
    private String name;

    public Glaccgroup() {
    }

    /**
     * Sets recKey; every other field stays null.
     */
    public Glaccgroup(BigDecimal recKey) {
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

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getGlaccgroupId() {
        return glaccgroupId;
    }

    public void setGlaccgroupId(String glaccgroupId) {
        this.glaccgroupId = glaccgroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

/*
 * Serializable bean holding REC_KEY, TIME_STAMP, ORG_ID, CSRCLAIM_ID and NAME as @Column-bound
 * fields, read and written through pass-through accessors that neither check nor convert values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Csrclaim implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal key: equals also compares scale, so 7 and 7.00 are unequal there although
     * compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Same column name and length 32 as csrclaimId in Csrcommmas, where it is a plain String as
     * well.
     */
    @Column(name = "CSRCLAIM_ID", length = 32)
    private String csrclaimId;

    @Column(name = "NAME", length = 512)
    private String name;

    public Csrclaim() {
    }

    /**
     * Sets only recKey; the other fields stay null.
     */
    public Csrclaim(BigDecimal recKey) {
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

    public String getCsrclaimId() {
        return csrclaimId;
    }

    public void setCsrclaimId(String csrclaimId) {
        this.csrclaimId = csrclaimId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

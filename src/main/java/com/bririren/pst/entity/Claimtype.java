/*
 * Carries a key, ORG_ID, CLAIMTYPE_ID, NAME, WF_ID and TIME_STAMP as plain properties, each filled
 * and read through a getter and setter with no logic between them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table CLAIMTYPE: types of expense claim, each with its workflow.
 */
@Table(name = "CLAIMTYPE")
public class Claimtype implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the String columns, the key is a BigDecimal; compare keys with compareTo, since
     * equals also weighs scale (3 and 3.0 differ).
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Declared length 64 is mapping metadata; setClaimtypeId stores longer strings without
     * complaint.
     */
    @Column(name = "CLAIMTYPE_ID", length = 64)
    private String claimtypeId;
    @Column(name = "NAME", length = 256)
    private String name;
    @Column(name = "WF_ID", length = 32)
    private String wfId;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Claimtype() {
    }

    /**
     * Fills only recKey; orgId, claimtypeId, name, wfId and timeStamp stay null.
     */
    public Claimtype(BigDecimal recKey) {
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

    public String getClaimtypeId() {
        return claimtypeId;
    }

    public void setClaimtypeId(String claimtypeId) {
        this.claimtypeId = claimtypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

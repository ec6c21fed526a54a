/*
 * Holds one row with a record key, a text timestamp, an identifier, a name and an organisation id,
 * each mapped by @Column and passed through getters and setters without checks or conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Crmleadstage implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "LEADSTAGE_ID", length = 32)
    private String leadstageId;
    @Column(name = "NAME", length = 256)
    private String name;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Crmleadstage() {
    }

    /**
     * Sets only recKey; the timestamp, id, name and organisation id stay null until their setters
     * run.
     */
    public Crmleadstage(BigDecimal recKey) {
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

    public String getLeadstageId() {
        return leadstageId;
    }

    public void setLeadstageId(String leadstageId) {
        this.leadstageId = leadstageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

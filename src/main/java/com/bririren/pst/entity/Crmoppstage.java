/*
 * Holds one lookup row: a BigDecimal REC_KEY, a 32-character OPPSTAGE_ID, a name, a probability,
 * an organisation id and a text time stamp. Crmoppchg refers to it only through an equal
 * OPPSTAGE_ID string. Accessors store and return values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Crmoppstage implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "OPPSTAGE_ID", length = 32)
    private String oppstageId;
    /**
     * PROBABILITY accepts any BigDecimal, including null or negative values, and no range or scale
     * is enforced. Nothing here applies it to any amount.
     */
    @Column(name = "PROBABILITY")
    private BigDecimal probability;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Leaves every field null; the other constructor sets only recKey.
     */
    public Crmoppstage() {
    }

    public Crmoppstage(BigDecimal recKey) {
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

    public String getOppstageId() {
        return oppstageId;
    }

    public void setOppstageId(String oppstageId) {
        this.oppstageId = oppstageId;
    }

    public BigDecimal getProbability() {
        return probability;
    }

    public void setProbability(BigDecimal probability) {
        this.probability = probability;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

/*
 * Holds one lookup row: a BigDecimal REC_KEY, a 32-character OPPTYPE_ID, a name, a WF_ID, an
 * organisation id and a text time stamp. Crmoppchg refers to it only through an equal OPPTYPE_ID
 * string. Every accessor stores or returns its field unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Crmopptype implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "OPPTYPE_ID", length = 32)
    private String opptypeId;
    /**
     * WF_ID is a plain 32-character string; the class neither looks it up nor checks it.
     */
    @Column(name = "WF_ID", length = 32)
    private String wfId;
    /**
     * ORG_ID is 8 characters wide, like the ORG_ID of the other lookup classes, while OPPTYPE_ID
     * allows 32.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public Crmopptype() {
    }

    public Crmopptype(BigDecimal recKey) {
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

    public String getOpptypeId() {
        return opptypeId;
    }

    public void setOpptypeId(String opptypeId) {
        this.opptypeId = opptypeId;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

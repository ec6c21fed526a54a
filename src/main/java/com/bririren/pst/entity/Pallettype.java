/*
 * Holds one PALLETTYPE row: an organization id, a pallet type code and its name, plus the key and
 * a text timestamp, each with a plain getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PALLETTYPE: a pallet type (MLSCH shows its name by PALLETTYPE_ID).
 */
@Table(name = "PALLETTYPE")
public class Pallettype implements Serializable {

    /**
     * Pinned so that adding fields keeps older serialized instances readable.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * pallettypeId and name are independent; changing the code leaves the name as it was, and
     * nothing here keeps a code unique within an orgId.
     */
    @Column(name = "PALLETTYPE_ID", length = 32)
    private String pallettypeId;
    @Column(name = "NAME", length = 512)
    private String name;

    public Pallettype() {
    }

    /**
     * Sets only the key; orgId, code and name stay null.
     */
    public Pallettype(BigDecimal recKey) {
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

    public String getPallettypeId() {
        return pallettypeId;
    }

    public void setPallettypeId(String pallettypeId) {
        this.pallettypeId = pallettypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

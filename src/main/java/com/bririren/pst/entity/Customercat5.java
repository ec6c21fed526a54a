/*
 * Represents one row of the fifth numbered customer category list, holding an org, a cat5Id and a
 * name. It is a serializable bean whose accessors hold no logic beyond assignment and return.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Customercat5 implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * The declared length of 16 is not enforced by setCat5Id, which stores any value as given.
     */
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;

    @Column(name = "NAME", length = 512)
    private String name;

    public Customercat5() {
    }

    /**
     * Sets recKey only; every other field is null until its setter runs.
     */
    public Customercat5(BigDecimal recKey) {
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

    public String getCat5Id() {
        return cat5Id;
    }

    /**
     * Empty and null ids are stored unchanged; no rule here requires a value.
     */
    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

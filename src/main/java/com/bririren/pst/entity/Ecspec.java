/*
 * Holds five column values of one row, each bound by @Column, with accessors that only store and
 * return; the class computes nothing and keeps no shared state.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table ECSPEC: an e-commerce specification (list ECSPEC).
 */
@Table(name = "ECSPEC")
public class Ecspec implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable after fields are added, but not after a
     * field changes type.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "ECSPEC_ID", length = 32)
    private String ecspecId;
    @Column(name = "NAME", length = 512)
    private String name;

    public Ecspec() {
    }

    /**
     * Sets only recKey, leaving orgId, ecspecId and name null until set; its presence is why the
     * empty constructor is written out.
     */
    public Ecspec(BigDecimal recKey) {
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

    public String getEcspecId() {
        return ecspecId;
    }

    public void setEcspecId(String ecspecId) {
        this.ecspecId = ecspecId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

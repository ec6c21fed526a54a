/*
 * Holds one row's REC_KEY, TIME_STAMP, EC_ID, ECLOG_ID and NAME as annotated fields. Unlike the
 * similar category rows, it has no ORG_ID. The accessors only store and return the values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Eclog implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * EC_ID and ECLOG_ID are independent 32-character strings. Setting one never changes the
     * other, and no pairing between them is enforced here.
     */
    @Column(name = "EC_ID", length = 32)
    private String ecId;

    @Column(name = "ECLOG_ID", length = 32)
    private String eclogId;

    @Column(name = "NAME", length = 512)
    private String name;

    public Eclog() {
    }

    public Eclog(BigDecimal recKey) {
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

    public String getEcId() {
        return ecId;
    }

    public void setEcId(String ecId) {
        this.ecId = ecId;
    }

    public String getEclogId() {
        return eclogId;
    }

    public void setEclogId(String eclogId) {
        this.eclogId = eclogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

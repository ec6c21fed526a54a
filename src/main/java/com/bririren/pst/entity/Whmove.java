/*
 * Holds one WHMOVE row, a key with a movement code, a name and a TIME_STAMP string, as a
 * serializable bean whose getters and setters pass values through unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table WHMOVE: warehouse movement types.
 */
@Table(name = "WHMOVE")
public class Whmove implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * WHMOVE_ID allows 64 characters in its annotation, twice the 32 used for the codes in the
     * other tables here. setWhmoveId enforces neither limit.
     */
    @Column(name = "WHMOVE_ID", length = 64)
    private String whmoveId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Whmove() {
    }

    public Whmove(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getWhmoveId() {
        return whmoveId;
    }

    public void setWhmoveId(String whmoveId) {
        this.whmoveId = whmoveId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

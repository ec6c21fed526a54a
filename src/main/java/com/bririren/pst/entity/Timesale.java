/*
 * Holds the columns of one TIMESALE row as a plain bean, keyed by a BigDecimal REC_KEY, with
 * TIMESALE_ID, NAME, ORG_ID, STATUS_FLG and a text TIME_STAMP. All are set and read through
 * accessors that do no checking.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table TIMESALE: a timed sale (list TIMESALE).
 */
@Table(name = "TIMESALE")
public class Timesale implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Stored as a String of up to 64 characters rather than as a date type.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "TIMESALE_ID", length = 32)
    private String timesaleId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * Boxed Character, so null is a possible value; unboxing it to char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Timesale() {
    }

    /**
     * Sets only recKey; the other five fields start null.
     */
    public Timesale(BigDecimal recKey) {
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

    public String getTimesaleId() {
        return timesaleId;
    }

    public void setTimesaleId(String timesaleId) {
        this.timesaleId = timesaleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }
}

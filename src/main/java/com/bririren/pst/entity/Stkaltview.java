/*
 * Holds one STKALTVIEW row as plain fields with getters and setters that store and return values
 * unchanged. Three stock id strings sit side by side and type is a single Character, and no method
 * enforces which ids must be filled for a given type.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table STKALTVIEW: alternative materials: per stock and material (TYPE S) or per material (TYPE C).
 */
@Table(name = "STKALTVIEW")
public class Stkaltview implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_ID_MAT", length = 32)
    private String stkIdMat;
    @Column(name = "STK_ID_ALT", length = 32)
    private String stkIdAlt;
    /**
     * Any character or null is accepted; nothing limits it to the two values named in the class
     * comment, so callers comparing with 'S' or 'C' must handle anything else.
     */
    @Column(name = "TYPE")
    private Character type;
    /**
     * Ordering rows needs compareTo, since equals treats 2 and 2.0 as different.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Leaves all fields null for reflective creation before the setters fill it.
     */
    public Stkaltview() {
    }

    public Stkaltview(BigDecimal recKey) {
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    public String getStkIdAlt() {
        return stkIdAlt;
    }

    public void setStkIdAlt(String stkIdAlt) {
        this.stkIdAlt = stkIdAlt;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

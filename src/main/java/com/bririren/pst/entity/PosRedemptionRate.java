/*
 * Holds one POS_REDEMPTION_RATE row as a plain mutable bean: the @Table and @Column annotations
 * name the table and columns a persistence layer maps, while the class itself only stores and
 * returns values. Every field is a nullable wrapper or reference, and nothing is computed or
 * checked.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_REDEMPTION_RATE.
 */
@Table(name = "POS_REDEMPTION_RATE")
public class PosRedemptionRate implements Serializable {

    /**
     * BigDecimal keeps values exact, but BigDecimal.equals also compares scale, so 1.0 and 1.00
     * differ under equals and match under compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * Neither this setter nor setPtsTo compares the two bounds, so a row with ptsFrom above ptsTo
     * is stored as given, and whether either bound is inclusive is not decided here.
     */
    @Column(name = "PTS_FROM")
    private BigDecimal ptsFrom;
    @Column(name = "PTS_TO")
    private BigDecimal ptsTo;
    @Column(name = "REDEMPTION_RATE")
    private BigDecimal redemptionRate;

    public PosRedemptionRate() {
    }

    public PosRedemptionRate(BigDecimal recKey) {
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public BigDecimal getPtsFrom() {
        return ptsFrom;
    }

    public void setPtsFrom(BigDecimal ptsFrom) {
        this.ptsFrom = ptsFrom;
    }

    public BigDecimal getPtsTo() {
        return ptsTo;
    }

    public void setPtsTo(BigDecimal ptsTo) {
        this.ptsTo = ptsTo;
    }

    public BigDecimal getRedemptionRate() {
        return redemptionRate;
    }

    public void setRedemptionRate(BigDecimal redemptionRate) {
        this.redemptionRate = redemptionRate;
    }
}

/*
 * Holds one NOWORKDAY row, a BigDecimal recKey with ORG_ID and LOC_ID codes and one date, through
 * plain getters and setters that neither validate nor derive anything.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NOWORKDAY.
 */
@Table(name = "NOWORKDAY")
public class Noworkday implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * nwdDay is a java.util.Date, which carries a time of day. Two rows for the same calendar day
     * with different times are not equal, and the getter returns the stored mutable object.
     */
    @Column(name = "NWD_DAY")
    private Date nwdDay;

    public Noworkday() {
    }

    public Noworkday(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Date getNwdDay() {
        return nwdDay;
    }

    public void setNwdDay(Date nwdDay) {
        this.nwdDay = nwdDay;
    }
}

/*
 * Holds one row of PLUMAS_ORG pairing ORG_ID and PLU_ID with an EFFECTIVE_DATE and REC_KEY, read
 * and written through plain get/set pairs that do no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PLUMAS_ORG.
 */
@Table(name = "PLUMAS_ORG")
public class PlumasOrg implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    /**
     * Unlike PLUMAS_LOC and PLUMAS_ORG_PRICE, this class has no LOC_ID or audit columns;
     * EFFECTIVE_DATE is a mutable Date returned and stored by reference.
     */
    @Column(name = "EFFECTIVE_DATE")
    private Date effectiveDate;

    public PlumasOrg() {
    }

    public PlumasOrg(BigDecimal recKey) {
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

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
}

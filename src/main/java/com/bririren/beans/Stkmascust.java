/*
 * Relates a STK_ID to a CUST_ID within an ORG_ID, together with a separate STK_ID_CUST string and
 * a NAME, as a serializable bean. Its fields start null and change only through the setters.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class Stkmascust implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STK_ID_CUST allows 256 characters against 32 for STK_ID, but neither setter checks its
     * length.
     */
    @Column(name = "STK_ID_CUST", length = 256)
    private String stkIdCust;

    public Stkmascust() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdCust() {
        return stkIdCust;
    }

    public void setStkIdCust(String stkIdCust) {
        this.stkIdCust = stkIdCust;
    }
}

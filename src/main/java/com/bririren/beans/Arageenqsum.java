/*
 * Holds one row of six columns as a plain serializable bean. Every getter returns exactly what its
 * setter last stored, with no checks, defaults or conversion, and every field is null after the
 * no-argument constructor.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Arageenqsum implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, so two keys that differ only in scale, such as 5 and 5.0, are
     * unequal under equals but equal under compareTo. Compare keys with compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "PAY_ID", length = 32)
    private String payId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public Arageenqsum() {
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Maps one row keyed by REC_KEY to fields named by @Column, each reached through a getter and
 * setter that store the value as given, null included. No @Entity or @Id is declared here, so the
 * annotations only name columns and maximum lengths for whatever reads them.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Apageenqsum implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal key: compare keys with compareTo, since equals also compares scale, and 1 and
     * 1.0 are not equal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "BANK_ID", length = 16)
    private String bankId;
    @Column(name = "PAY_ID", length = 32)
    private String payId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public Apageenqsum() {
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

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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
        // Stores any length; the 32 of USER_ID is not checked here.
        this.userId = userId;
    }
}

/*
 * Holds one row of five string identifiers (orgId, classId, custId, customercatId, vipId), a
 * BigDecimal record key and a one-character ewalletType. Each field is stored and returned
 * unchanged through its own accessor pair, so every field stays null until its setter runs.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EwalletView implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The declared lengths run from 8 for ORG_ID up to 64 for CLASS_ID and VIP_ID. No setter
     * checks them, so an over-long value is only caught, if at all, where the mapping is applied.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    /**
     * Boxed Character, so an unset or NULL column stays null. Unboxing it into a char without a
     * null check throws NullPointerException.
     */
    @Column(name = "EWALLET_TYPE")
    private Character ewalletType;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    public EwalletView() {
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public Character getEwalletType() {
        return ewalletType;
    }

    public void setEwalletType(Character ewalletType) {
        this.ewalletType = ewalletType;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}

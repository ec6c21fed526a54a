/*
 * Holds one POS_SUB_PAY_METHOD row in which a subPmId sits alongside a pmId and an orgId, and name
 * carries up to 512 characters. The accessors store and return values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SUB_PAY_METHOD.
 */
@Table(name = "POS_SUB_PAY_METHOD")
public class PosSubPayMethod implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * PM_ID here has the same 64-character length as PM_ID in PosShopPayMethod, so a value taken
     * from one fits the other.
     */
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    /**
     * subPmId is set apart from pmId, and no check here links the two.
     */
    @Column(name = "SUB_PM_ID", length = 64)
    private String subPmId;

    public PosSubPayMethod() {
    }

    /**
     * Sets only recKey; the ids and name remain null.
     */
    public PosSubPayMethod(BigDecimal recKey) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getSubPmId() {
        return subPmId;
    }

    public void setSubPmId(String subPmId) {
        this.subPmId = subPmId;
    }
}

/*
 * Holds one PAYTYPE row: a pay code with its name and remark, grouped under an organization id,
 * each with a plain getter and setter. With no serialVersionUID declared, the serialization id is
 * computed from the class shape and changes whenever fields change.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PAYTYPE.
 */
@Table(name = "PAYTYPE")
public class Paytype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * Up to 32 characters; payId and name are set independently, and nothing here checks that a
     * code is unique or non-empty.
     */
    @Column(name = "PAY_ID", length = 32)
    private String payId;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    public Paytype() {
    }

    public Paytype(BigDecimal recKey) {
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

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

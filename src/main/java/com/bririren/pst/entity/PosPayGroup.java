/*
 * Holds one row of POS_PAY_GROUP as a plain bean whose annotated fields map to named columns.
 * Getters and setters each read or replace one field with no checks, and unset fields stay null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_PAY_GROUP.
 */
@Table(name = "POS_PAY_GROUP")
public class PosPayGroup implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PAY_GROUP_ID", length = 64)
    private String payGroupId;
    /**
     * Sort number as BigDecimal. Order rows with compareTo, since equals treats 2 and 2.0 as
     * different values.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    public PosPayGroup() {
    }

    /**
     * Only the key is set; the name, group id and sort number start as null.
     */
    public PosPayGroup(BigDecimal recKey) {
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

    public String getPayGroupId() {
        return payGroupId;
    }

    public void setPayGroupId(String payGroupId) {
        this.payGroupId = payGroupId;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }
}

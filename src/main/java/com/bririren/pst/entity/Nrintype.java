/*
 * Holds one NRINTYPE row as four mapped fields: recKey, orgId, type and name. Each is read and
 * replaced by a plain getter and setter with no checks. type is a String of declared length 32,
 * the same declaration as Nrinmas.type, so a code held here fits that field unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NRINTYPE: a type the list of values NRINTYPE offers for NRINMAS.TYPE.
 */
@Table(name = "NRINTYPE")
public class Nrintype implements Serializable {

    /**
     * BigDecimal key. Compare with compareTo, since equals treats 1 and 1.0 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "NAME", length = 512)
    private String name;

    public Nrintype() {
    }

    public Nrintype(BigDecimal recKey) {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Holds one MALLEXPMAS row: an id and name together with an account id. The column sizes of
 * mallexpId and accId match those in Mallsetline, so values copied into a line fit.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MALLEXPMAS.
 */
@Table(name = "MALLEXPMAS")
public class Mallexpmas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Declared length 64, as for MALLEXP_ID in Mallsetline.
     */
    @Column(name = "MALLEXP_ID", length = 64)
    private String mallexpId;
    /**
     * NAME allows 512 characters, but Mallsetline's MALLEXP_NAME allows only 256.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * Declared length 16, the same as ACC_ID in Mallsetline.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * Leaves every field null.
     */
    public Mallexpmas() {
    }

    public Mallexpmas(BigDecimal recKey) {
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

    public String getMallexpId() {
        return mallexpId;
    }

    public void setMallexpId(String mallexpId) {
        this.mallexpId = mallexpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }
}

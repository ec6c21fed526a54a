/*
 * Holds one NSTKMAS_WH row as a mutable bean, binding each field to a column with @Column and
 * exposing plain getters and setters. The four def* id fields are independent strings. No setter
 * checks that one agrees with another, and any of them may be null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSTKMAS_WH.
 */
@Table(name = "NSTKMAS_WH")
public class NstkmasWh implements Serializable {

    /**
     * Sole field set by the one-argument constructor. It is a BigDecimal, whereas the other keys
     * are BigInteger, so comparing across them needs a conversion and compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Each def* id is mapped at 64 characters; the setters neither trim nor reject longer values.
     */
    @Column(name = "DEF_BIN_ID", length = 64)
    private String defBinId;
    @Column(name = "DEF_STORE_ID", length = 64)
    private String defStoreId;
    @Column(name = "DEF_WH_ID", length = 64)
    private String defWhId;
    @Column(name = "DEF_ZONE_ID", length = 64)
    private String defZoneId;
    /**
     * Mapped at 2000 characters, the widest column in this row.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * Leaves every field null.
     */
    public NstkmasWh() {
    }

    public NstkmasWh(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Replaces the key without validation; null is accepted.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDefBinId() {
        return defBinId;
    }

    public void setDefBinId(String defBinId) {
        this.defBinId = defBinId;
    }

    public String getDefStoreId() {
        return defStoreId;
    }

    public void setDefStoreId(String defStoreId) {
        this.defStoreId = defStoreId;
    }

    public String getDefWhId() {
        return defWhId;
    }

    public void setDefWhId(String defWhId) {
        this.defWhId = defWhId;
    }

    public String getDefZoneId() {
        return defZoneId;
    }

    public void setDefZoneId(String defZoneId) {
        this.defZoneId = defZoneId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }
}

/*
 * Holds one period-log row as a serializable bean: a record key, an organisation id, a fiscal year
 * and period, an open flag and one status character each for AP, AR, GL, inventory and tax. Each
 * field is mapped by its @Column annotation, and every getter and setter reads or writes its field
 * as it is, with no checks or conversions.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class FperiodLog implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The declared length of 8 is only column metadata; setOrgId stores a longer string unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "AP_STATUS")
    private Character apStatus;
    @Column(name = "AR_STATUS")
    private Character arStatus;
    /**
     * Wrapper types are used throughout, so any column may stay null until it is set.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "GL_STATUS")
    private Character glStatus;
    @Column(name = "INVENTORY_STATUS")
    private Character inventoryStatus;
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "TAX_STATUS")
    private Character taxStatus;

    /**
     * Leaves every field null; reflective tools create instances through this constructor.
     */
    public FperiodLog() {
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

    public Character getApStatus() {
        return apStatus;
    }

    public void setApStatus(Character apStatus) {
        this.apStatus = apStatus;
    }

    public Character getArStatus() {
        return arStatus;
    }

    public void setArStatus(Character arStatus) {
        this.arStatus = arStatus;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Character getGlStatus() {
        return glStatus;
    }

    public void setGlStatus(Character glStatus) {
        this.glStatus = glStatus;
    }

    public Character getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(Character inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }

    public Character getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(Character taxStatus) {
        this.taxStatus = taxStatus;
    }
}

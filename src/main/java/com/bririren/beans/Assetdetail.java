/*
 * Carries one row of sixteen columns as a plain serializable bean. Each setter stores its argument
 * unchanged and each getter returns it, so the object holds no rules between fields and any field
 * may be null. The @Column lengths only describe the columns: JPA uses length in schema
 * generation, and nothing here trims or rejects a longer String. A 40-character value therefore
 * passes the setter for a length-32 column and is not refused here.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Assetdetail implements Serializable {

    /**
     * Fixed version stamp. Adding a field still lets older serialized copies read, with the new
     * field null, while changing a field's type does not.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal key: equals also compares scale, so 7 and 7.00 are unequal, while compareTo
     * treats them as equal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * ASSET_ACC_ID, DEPR_ACC_ID, FEE_ACC_ID and REDUCE_ACC_ID share the String type and length 32.
     * Nothing but the setter name keeps a value in its column, so a swapped setter call compiles
     * and runs.
     */
    @Column(name = "ASSET_ACC_ID", length = 32)
    private String assetAccId;
    @Column(name = "ASSET_ID", length = 32)
    private String assetId;
    @Column(name = "CAT_ID", length = 16)
    private String catId;
    @Column(name = "COST_ID", length = 16)
    private String costId;
    @Column(name = "DEPR_ACC_ID", length = 32)
    private String deprAccId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "ECO_ID", length = 32)
    private String ecoId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "FEE_ACC_ID", length = 32)
    private String feeAccId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REDUCE_ACC_ID", length = 32)
    private String reduceAccId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    public Assetdetail() {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAssetAccId() {
        return assetAccId;
    }

    public void setAssetAccId(String assetAccId) {
        this.assetAccId = assetAccId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getDeprAccId() {
        return deprAccId;
    }

    public void setDeprAccId(String deprAccId) {
        this.deprAccId = deprAccId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEcoId() {
        return ecoId;
    }

    public void setEcoId(String ecoId) {
        this.ecoId = ecoId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFeeAccId() {
        return feeAccId;
    }

    public void setFeeAccId(String feeAccId) {
        this.feeAccId = feeAccId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getReduceAccId() {
        return reduceAccId;
    }

    public void setReduceAccId(String reduceAccId) {
        this.reduceAccId = reduceAccId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}

/*
 * Holds one category record as a serializable JavaBean of @Column-annotated fields with plain
 * getters and setters. Besides identifiers and a name, it keeps several account ids as strings of
 * up to 32 characters and a remainRate. No value is computed or checked; each field holds exactly
 * what its setter last received, or null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * All fields are String or BigDecimal, both Serializable, so default Java serialization applies.
 */
public class AssetCat implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, so compare keys with compareTo rather than equals, because equals
     * also compares scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ASSET_ACC_ID", length = 32)
    private String assetAccId;

    @Column(name = "CAT_ID", length = 16)
    private String catId;

    @Column(name = "DEPR_ACC_ID", length = 32)
    private String deprAccId;

    /**
     * Free text of up to 256 characters, not a number or enum, so callers must interpret it
     * themselves and handle null.
     */
    @Column(name = "DEPR_TYPE", length = 256)
    private String deprType;

    @Column(name = "FEE_ACC_ID", length = 32)
    private String feeAccId;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "REDUCE_ACC_ID", length = 32)
    private String reduceAccId;

    /**
     * No precision or scale is given, so the value keeps whatever scale the caller supplied.
     */
    @Column(name = "REMAIN_RATE")
    private BigDecimal remainRate;

    /**
     * A String rather than a numeric type. A caller that counts months must parse it and deal with
     * null or non-numeric text itself.
     */
    @Column(name = "USE_MONTH", length = 256)
    private String useMonth;

    public AssetCat() {
    }

    /**
     * Sets only recKey. All other fields stay null.
     */
    public AssetCat(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAssetAccId() {
        return assetAccId;
    }

    public void setAssetAccId(String assetAccId) {
        this.assetAccId = assetAccId;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getDeprAccId() {
        return deprAccId;
    }

    public void setDeprAccId(String deprAccId) {
        this.deprAccId = deprAccId;
    }

    public String getDeprType() {
        return deprType;
    }

    public void setDeprType(String deprType) {
        this.deprType = deprType;
    }

    public String getFeeAccId() {
        return feeAccId;
    }

    public void setFeeAccId(String feeAccId) {
        this.feeAccId = feeAccId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReduceAccId() {
        return reduceAccId;
    }

    public void setReduceAccId(String reduceAccId) {
        this.reduceAccId = reduceAccId;
    }

    public BigDecimal getRemainRate() {
        return remainRate;
    }

    public void setRemainRate(BigDecimal remainRate) {
        this.remainRate = remainRate;
    }

    public String getUseMonth() {
        return useMonth;
    }

    public void setUseMonth(String useMonth) {
        this.useMonth = useMonth;
    }

}

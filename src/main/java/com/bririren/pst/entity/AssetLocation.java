/*
 * Serializable bean holding one record: a key, a time-stamp string, an assetLocId of up to 32
 * characters, a name and an orgId. The fields map by @Column to same-named columns and are exposed
 * through plain getters and setters with no logic or validation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class AssetLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The 32-character limit is only declared on the annotation. The setter stores any length.
     */
    @Column(name = "ASSET_LOC_ID", length = 32)
    private String assetLocId;

    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    public AssetLocation() {
    }

    /**
     * Sets only recKey. assetLocId, name and orgId stay null until set.
     */
    public AssetLocation(BigDecimal recKey) {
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

    public String getAssetLocId() {
        return assetLocId;
    }

    public void setAssetLocId(String assetLocId) {
        this.assetLocId = assetLocId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

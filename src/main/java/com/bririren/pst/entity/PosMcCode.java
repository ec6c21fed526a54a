/*
 * Carries one POS_MC_CODE row as a mutable bean whose fields map to columns by @Column and are
 * read and replaced through plain getters and setters with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_MC_CODE.
 */
@Table(name = "POS_MC_CODE")
public class PosMcCode implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    @Column(name = "MC_NAME", length = 256)
    private String mcName;
    /**
     * Both flags are Character rather than char, so a null column value stays null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "COUPON_FLG")
    private Character couponFlg;

    public PosMcCode() {
    }

    /**
     * Sets only recKey, so orgId, mcId, mcName and both flags stay null.
     */
    public PosMcCode(BigDecimal recKey) {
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

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getMcName() {
        return mcName;
    }

    public void setMcName(String mcName) {
        this.mcName = mcName;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getCouponFlg() {
        return couponFlg;
    }

    public void setCouponFlg(Character couponFlg) {
        this.couponFlg = couponFlg;
    }
}

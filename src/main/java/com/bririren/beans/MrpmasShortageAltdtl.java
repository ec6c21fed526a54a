/*
 * Holds one record's values in a mutable JavaBean. The public no-arg constructor leaves every
 * property null, each setter stores its argument unchanged and each getter returns that same
 * reference. The @Column annotations give the database column each field corresponds to, but
 * nothing in the class reads them.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class MrpmasShortageAltdtl implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, and its equals also compares scale, so 5 and 5.0 are unequal.
     * Compare keys with compareTo instead.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * woRecKey is a BigInteger, not a BigDecimal like recKey, so copying one into the other needs
     * an explicit conversion.
     */
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;

    public MrpmasShortageAltdtl() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getWoRecKey() {
        return woRecKey;
    }

    public void setWoRecKey(BigInteger woRecKey) {
        this.woRecKey = woRecKey;
    }
}

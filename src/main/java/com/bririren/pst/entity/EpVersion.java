/*
 * Holds one version row: a numeric EP_VER_NUM, a version string EP_VERSION of up to 256 characters
 * and an ONLINE_FLG, with REC_KEY and TIME_STAMP. The number and the string are separate fields;
 * nothing here derives one from the other or checks that they agree.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpVersion implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Integer, so an absent number reads as null rather than 0, and unboxing null throws
     * NullPointerException.
     */
    @Column(name = "EP_VER_NUM")
    private Integer epVerNum;

    @Column(name = "EP_VERSION", length = 256)
    private String epVersion;

    /**
     * Boxed Character, null when unset.
     */
    @Column(name = "ONLINE_FLG")
    private Character onlineFlg;

    public EpVersion() {
    }

    public EpVersion(BigDecimal recKey) {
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

    public Integer getEpVerNum() {
        return epVerNum;
    }

    public void setEpVerNum(Integer epVerNum) {
        this.epVerNum = epVerNum;
    }

    public String getEpVersion() {
        return epVersion;
    }

    public void setEpVersion(String epVersion) {
        this.epVersion = epVersion;
    }

    public Character getOnlineFlg() {
        return onlineFlg;
    }

    public void setOnlineFlg(Character onlineFlg) {
        this.onlineFlg = onlineFlg;
    }

}

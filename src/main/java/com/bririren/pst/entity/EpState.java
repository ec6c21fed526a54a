/*
 * Holds a row with COUNTRY_ID, STATE_ID and a display NAME, keyed by REC_KEY, as a serializable
 * bean with plain get/set pairs and no logic tying the fields together.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpState implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    /**
     * NAME allows up to 512 characters, twice the 256 declared for SET_NAME and LOV_NAME elsewhere
     * in this package; the setter neither trims nor checks it.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    public EpState() {
    }

    public EpState(BigDecimal recKey) {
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

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

}

/*
 * Holds one row mapped with @Column that gives a cityId a name and carries countryId and stateId
 * values, plus a BigDecimal recKey and a timestamp string. Accessors store and return values
 * unchanged, so the three ids are never checked against each other or against any other row.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpCity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "CITY_ID", length = 32)
    private String cityId;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    /**
     * Mapped with length 512; the setter accepts any length, empty strings and null.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    public EpCity() {
    }

    /**
     * Sets only recKey; the ids and name stay null.
     */
    public EpCity(BigDecimal recKey) {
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

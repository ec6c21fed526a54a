/*
 * Maps a CITY_CODE to a NAME in a serializable row bean with REC_KEY and TIME_STAMP; fields bind
 * to columns through @Column and the setters store values as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpWeatherCity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Up to 32 characters, while NAME allows 512; neither limit is checked in Java.
     */
    @Column(name = "CITY_CODE", length = 32)
    private String cityCode;

    @Column(name = "NAME", length = 512)
    private String name;

    public EpWeatherCity() {
    }

    /**
     * Sets recKey only; cityCode and name stay null.
     */
    public EpWeatherCity(BigDecimal recKey) {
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

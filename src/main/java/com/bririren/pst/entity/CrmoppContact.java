/*
 * Holds one row as a mutable bean whose fields name database columns through @Column; plain
 * getters and setters store and return values without checks. Besides its BigDecimal recKey it
 * carries three BigInteger key fields that are kept exactly as set, and nothing here looks them up
 * or checks that they agree.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class CrmoppContact implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * cityId, countryId and stateId set no length, so schema generation falls back to the JPA
     * default of 255 characters; titleId is capped at 32.
     */
    @Column(name = "CITY_ID")
    private String cityId;

    @Column(name = "COUNTRY_ID")
    private String countryId;

    /**
     * The three BigInteger keys differ in type from recKey. Comparing crmoppContactRecKey with a
     * BigDecimal key needs a conversion such as new BigDecimal(key), and even then
     * BigDecimal.equals fails on scale, since 9 and 9.0 differ; compareTo treats them as equal.
     */
    @Column(name = "CRMOPP_CONTACT_REC_KEY")
    private BigInteger crmoppContactRecKey;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "STATE_ID")
    private String stateId;

    @Column(name = "TITLE_ID", length = 32)
    private String titleId;

    public CrmoppContact() {
    }

    public CrmoppContact(BigDecimal recKey) {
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

    public BigInteger getCrmoppContactRecKey() {
        return crmoppContactRecKey;
    }

    public void setCrmoppContactRecKey(BigInteger crmoppContactRecKey) {
        this.crmoppContactRecKey = crmoppContactRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }
}

/*
 * Carries one NSUPPMAS_BANK row as a mutable object whose fields map to columns through @Column.
 * Values enter only through the constructors and setters and leave through the getters, with no
 * checks or conversions, so an unset field reads as null. Like the other NSUPPMAS_* rows, it has a
 * BigDecimal recKey next to BigInteger mainRecKey, masRecKey and srcRecKey, so comparing keys
 * across these fields must convert one side first.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSUPPMAS_BANK.
 */
@Table(name = "NSUPPMAS_BANK")
public class NsuppmasBank implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * Kept as a Character wrapper, so an unset flag is null and distinct from every char value;
     * unboxing it into a char while it is null throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Declared with length 16, shorter than the 64 used for subBankId and the city, state and zone
     * ids; setBankId enforces neither limit.
     */
    @Column(name = "BANK_ID", length = 16)
    private String bankId;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    /**
     * Only 8 characters are declared for CURR_ID, but setCurrId accepts longer strings unchanged.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    @Column(name = "SUB_BANK_ID", length = 64)
    private String subBankId;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;

    /**
     * Every field starts null, including statusFlg; equals and hashCode are not overridden, so
     * instances compare by identity.
     */
    public NsuppmasBank() {
    }

    /**
     * Fills only recKey, leaving the other columns null.
     */
    public NsuppmasBank(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Stores the reference as given, so passing null clears the flag; nothing restricts which
     * characters are allowed.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}

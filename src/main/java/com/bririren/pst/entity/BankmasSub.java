/*
 * Holds one record with a bank identifier, a sub-bank identifier, location codes, a name and a
 * trade day, plus audit users and dates, as a serializable bean of fifteen @Column-mapped fields.
 * It has the same field set as Bankmas but adds subBankId and drops remark. The two classes share
 * no type, so copying between them is done field by field. Setters and getters pass values through
 * unchanged, and every field starts null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class BankmasSub implements Serializable {

    /**
     * With the version pinned at 1, older serialized forms stay readable when fields are added,
     * and absent fields come back null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    @Column(name = "CITY_ID", length = 32)
    private String cityId;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    /**
     * The 512-character limit is a column declaration, and setName does not enforce it.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    /**
     * subBankId allows 32 characters at the column against 16 for bankId. The two are stored
     * independently, with no check that bankId is set first.
     */
    @Column(name = "SUB_BANK_ID", length = 32)
    private String subBankId;

    /**
     * A boxed Integer that is null until set, so unboxing it to an int before a setter has run
     * throws NullPointerException.
     */
    @Column(name = "TRADE_DAY")
    private Integer tradeDay;

    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * The audit dates are not filled automatically, and their getters return the stored Date
     * object rather than a copy.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public BankmasSub() {
    }

    /**
     * Sets recKey alone, and bankId, subBankId and the rest keep their null defaults.
     */
    public BankmasSub(BigDecimal recKey) {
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

    public String getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
    }

    public Integer getTradeDay() {
        return tradeDay;
    }

    public void setTradeDay(Integer tradeDay) {
        this.tradeDay = tradeDay;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

/*
 * Holds one surcharge record as a serializable bean. Each field carries a JPA column mapping that
 * gives its column name and, for strings, a declared length. Each getter and setter reads or
 * writes its field directly, with no checks or conversion. No call order is required, and the
 * no-argument constructor leaves every field null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class BankmasSurcharge implements Serializable {

    /**
     * The fixed version ID lets serialized instances stay readable across compatible field
     * changes; changing the value makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Row key held as BigDecimal so large numeric keys keep full precision; the one-argument
     * constructor sets only this field.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The declared lengths describe column sizes only; no setter here checks that a string fits,
     * so overlong values pass through this class unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    /**
     * BigDecimal keeps the rate exact, and the setter stores it as given with no rounding, scale
     * change or range check.
     */
    @Column(name = "CHARGE_RATE")
    private BigDecimal chargeRate;

    /**
     * Date is mutable and the getter returns the held object itself, so a caller that changes it
     * changes this record; nothing here checks that START_DATE falls before END_DATE.
     */
    @Column(name = "END_DATE")
    private Date endDate;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "START_DATE")
    private Date startDate;

    @Column(name = "SURCHARGE_ID", length = 32)
    private String surchargeId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Every field stays null until a setter or the key constructor fills it.
     */
    public BankmasSurcharge() {
    }

    public BankmasSurcharge(BigDecimal recKey) {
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

    public BigDecimal getChargeRate() {
        return chargeRate;
    }

    public void setChargeRate(BigDecimal chargeRate) {
        this.chargeRate = chargeRate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getSurchargeId() {
        return surchargeId;
    }

    public void setSurchargeId(String surchargeId) {
        this.surchargeId = surchargeId;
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

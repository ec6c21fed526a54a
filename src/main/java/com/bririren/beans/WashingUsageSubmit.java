/*
 * Carries one submitted usage record: the current date, reading and usage alongside the previous
 * ones, plus the property, reference property, task and user ids. Each field is mapped to a column
 * by @Column. Getters and setters pass values through unchanged, so no usage is computed from the
 * readings and no previous value is copied from a current one. Whatever fills the bean must set
 * each pair itself. Its column set is the same as WaterUsageSubmit's.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class WashingUsageSubmit implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY and TASK_REC_KEY are BigIntegers here, so they hold whole numbers of any size and
     * compare by value with equals.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "LASTUPDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * All three Date fields declare TIMESTAMP precision. Each getter returns the stored instance,
     * so mutating a returned Date changes the bean.
     */
    @Column(name = "PRE_WE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date preWeDate;
    /**
     * Readings and usages are BigDecimal, so a value such as 12.5 keeps its scale exactly; compare
     * them with compareTo, because equals treats 12.5 and 12.50 as different.
     */
    @Column(name = "PRE_WE_READING")
    private BigDecimal preWeReading;
    @Column(name = "PRE_WE_USAGE")
    private BigDecimal preWeUsage;
    @Column(name = "PROPERTY_ID", length = 64)
    private String propertyId;
    @Column(name = "REF_PROPERTY_ID", length = 64)
    private String refPropertyId;
    @Column(name = "TASK_REC_KEY")
    private BigInteger taskRecKey;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date weDate;
    @Column(name = "WE_READING")
    private BigDecimal weReading;
    /**
     * WE_TYPE allows 256 characters, but like every length here it is metadata only, and setWeType
     * does not enforce it.
     */
    @Column(name = "WE_TYPE", length = 256)
    private String weType;
    @Column(name = "WE_USAGE")
    private BigDecimal weUsage;

    /**
     * Builds an empty bean; every reading, usage and date stays null until its setter runs.
     */
    public WashingUsageSubmit() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getPreWeDate() {
        return preWeDate;
    }

    public void setPreWeDate(Date preWeDate) {
        this.preWeDate = preWeDate;
    }

    public BigDecimal getPreWeReading() {
        return preWeReading;
    }

    public void setPreWeReading(BigDecimal preWeReading) {
        this.preWeReading = preWeReading;
    }

    public BigDecimal getPreWeUsage() {
        return preWeUsage;
    }

    public void setPreWeUsage(BigDecimal preWeUsage) {
        this.preWeUsage = preWeUsage;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getRefPropertyId() {
        return refPropertyId;
    }

    public void setRefPropertyId(String refPropertyId) {
        this.refPropertyId = refPropertyId;
    }

    public BigInteger getTaskRecKey() {
        return taskRecKey;
    }

    public void setTaskRecKey(BigInteger taskRecKey) {
        this.taskRecKey = taskRecKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getWeDate() {
        return weDate;
    }

    public void setWeDate(Date weDate) {
        this.weDate = weDate;
    }

    /**
     * Returns null when no reading was set, so arithmetic on the result needs a null check first.
     */
    public BigDecimal getWeReading() {
        return weReading;
    }

    public void setWeReading(BigDecimal weReading) {
        this.weReading = weReading;
    }

    public String getWeType() {
        return weType;
    }

    public void setWeType(String weType) {
        this.weType = weType;
    }

    public BigDecimal getWeUsage() {
        return weUsage;
    }

    public void setWeUsage(BigDecimal weUsage) {
        this.weUsage = weUsage;
    }
}

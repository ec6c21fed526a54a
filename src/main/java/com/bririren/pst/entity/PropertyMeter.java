/*
 * Holds one PROPERTY_METER row: a meter id and property id, a status flag, a decimal amount and
 * two single-character codes, plus the audit columns. Fields bind to columns by explicit @Column
 * names. Construction leaves every field but an optional recKey null, and the accessors neither
 * validate nor convert.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROPERTY_METER.
 */
@Table(name = "PROPERTY_METER")
public class PropertyMeter implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * statusFlg, type and weType are Character wrappers, so a missing value is null rather than a
     * default char; code that switches on them must check for null first, because unboxing null
     * throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * amount is a BigDecimal, so it keeps the scale it was given: 10.5 and 10.50 are unequal under
     * equals but compareTo returns 0, and setAmount does no rounding.
     */
    @Column(name = "AMOUNT")
    private BigDecimal amount;
    /**
     * meterId and propertyId share the 64-character width, the same as PROPERTY_ID in the
     * PROPERTYMAS mapping, so a property id fits either column unchanged.
     */
    @Column(name = "METER_ID", length = 64)
    private String meterId;
    @Column(name = "PROPERTY_ID", length = 64)
    private String propertyId;
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "WE_TYPE")
    private Character weType;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public PropertyMeter() {
    }

    public PropertyMeter(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getWeType() {
        return weType;
    }

    public void setWeType(Character weType) {
        this.weType = weType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

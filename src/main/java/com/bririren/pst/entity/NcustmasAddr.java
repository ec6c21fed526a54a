/*
 * Carries one NCUSTMAS_ADDR row as mutable fields mapped column by column with @Table and @Column,
 * read and written only through plain getters and setters. No method derives, checks or links
 * values: each setter stores what it gets, null included, and each getter returns the stored
 * reference. The no-argument constructor leaves every field null and the other fills only recKey,
 * so callers may set the rest in any order. equals and hashCode come from Object, so two instances
 * holding the same recKey still count as different entries in a HashSet.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NCUSTMAS_ADDR.
 */
@Table(name = "NCUSTMAS_ADDR")
public class NcustmasAddr implements Serializable {

    /**
     * recKey is a BigDecimal while mainRecKey, masRecKey and srcRecKey are BigInteger, so matching
     * keys needs a conversion. A recKey of 7.00 and new BigDecimal(BigInteger.valueOf(7)) give 0
     * from compareTo, but equals returns false because their scales differ.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * statusFlg is a Character rather than a char, so an unset flag reads as null, and assigning
     * that null to a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The length values on the String columns are mapping metadata only. setAddrId keeps a
     * 100-character value whole, because this class enforces no length.
     */
    @Column(name = "ADDR_ID", length = 64)
    private String addrId;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    @Column(name = "TIMESLOT_ID", length = 64)
    private String timeslotId;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;
    /**
     * TIME_STAMP is held as text, not as a Date like createDate and lastupdate, so nothing here
     * parses or orders it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * createDate, lastupdate and docDate are mutable java.util.Date objects shared by reference,
     * so getCreateDate().setTime(0) changes the value this row holds.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "DOC_DATE")
    private Date docDate;

    public NcustmasAddr() {
    }

    public NcustmasAddr(BigDecimal recKey) {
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

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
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

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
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

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }
}

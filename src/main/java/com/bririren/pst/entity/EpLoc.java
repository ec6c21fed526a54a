/*
 * Describes one location record as a mutable serializable bean: organisation and location ids,
 * four address lines, geographic ids, contact numbers, display names, a remark, several
 * single-character flags, a sort number and a user id. Every field is independent and starts null;
 * getters return exactly what the setters stored, with no trimming, defaulting or validation. The
 * @Column lengths are declarations for the columns and are not enforced by the setters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpLoc implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Declared with length 8, like orgId here and locId and srcLocId in EpMail, so an id that fits
     * here fits those columns too.
     */
    @Column(name = "LOC_ID", length = 8)
    private String locId;

    /**
     * The four address lines are separate fields; nothing joins them or moves later lines up when
     * an earlier one is null.
     */
    @Column(name = "ADDRESS1", length = 256)
    private String address1;

    @Column(name = "ADDRESS2", length = 256)
    private String address2;

    @Column(name = "ADDRESS3", length = 256)
    private String address3;

    @Column(name = "ADDRESS4", length = 256)
    private String address4;

    @Column(name = "CITY_ID", length = 32)
    private String cityId;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    /**
     * defPb, statusFlg and loginFlg are boxed Character values, so each can be null; code that
     * unboxes one into a char must check for null first or get a NullPointerException.
     */
    @Column(name = "DEF_PB")
    private Character defPb;

    @Column(name = "FAX", length = 256)
    private String fax;

    /**
     * locName and name are two separate strings with different declared lengths, 256 and 512;
     * setting one leaves the other untouched.
     */
    @Column(name = "LOC_NAME", length = 256)
    private String locName;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "PACK_ID", length = 32)
    private String packId;

    @Column(name = "PHONE", length = 256)
    private String phone;

    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;

    /**
     * At 2000 characters the remark is the widest string column in this class.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    /**
     * The time zone is kept as free text; the class never turns it into a java.util.TimeZone or a
     * ZoneId, so any string is accepted.
     */
    @Column(name = "TIMEZONE", length = 256)
    private String timezone;

    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * As a BigDecimal the sort number orders correctly with compareTo, where 2 and 2.0 rank equal
     * even though equals treats them as different.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "LOGIN_FLG")
    private Character loginFlg;
    /**
     * Has the same declared length of 32 as userId in EpEmp.
     */
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public EpLoc() {
    }

    /**
     * Only recKey is set; all addresses, flags and ids stay null.
     */
    public EpLoc(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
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

    public Character getDefPb() {
        return defPb;
    }

    public void setDefPb(Character defPb) {
        this.defPb = defPb;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    /**
     * Accepts null, so a location may have no sort number at all, and code that orders by it has
     * to handle that case.
     */
    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public Character getLoginFlg() {
        return loginFlg;
    }

    public void setLoginFlg(Character loginFlg) {
        this.loginFlg = loginFlg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Holds one row of the MLSINVMAS table as a mutable bean. Each private field is tied to one column
 * by its @Column annotation, and each has a getter and setter that read or replace it with no
 * checks, conversion or defaults. Every field starts as null and stays null until set, except
 * recKey when the one-argument constructor is used. Row keys are split across three numeric types:
 * recKey and refRecKey1 are BigDecimal, while invRecKey and refRecKey are BigInteger. Every field
 * type is Serializable, so the whole instance can be serialized.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLSINVMAS.
 */
@Table(name = "MLSINVMAS")
public class Mlsinvmas implements Serializable {

    /**
     * The row key is a BigDecimal with no precision or scale declared. BigDecimal.equals also
     * compares scale, so a key of 5 and a key of 5.0 are not equal, while compareTo returns 0 for
     * them; code that matches keys should pick one of the two deliberately.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length of 8 is only mapping metadata, and setOrgId does not check it. A 10-character
     * value is stored here as given, and any limit applies only where the column itself is
     * written.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * A java.util.Date with no temporal type given in the annotation. Date values are mutable, and
     * this class holds whatever instance it is handed.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * A boxed Character, so null means no flag is set. When present it holds exactly one char, and
     * nothing here restricts which char is allowed.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "ML_GEN_FLG")
    private Character mlGenFlg;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "ACC_NAME", length = 256)
    private String accName;
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    @Column(name = "ADDR_NAME", length = 256)
    private String addrName;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    /**
     * No precision or scale is declared, so the rate keeps whatever scale the caller or loader
     * supplies. No rounding happens in this class.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "FAX", length = 256)
    private String fax;
    /**
     * invRecKey and refRecKey are BigInteger, but refRecKey1 below is BigDecimal. Moving a value
     * between them needs new BigDecimal(bigInteger) or toBigInteger(), and toBigInteger drops any
     * fraction, so 7.9 becomes 7.
     */
    @Column(name = "INV_REC_KEY")
    private BigInteger invRecKey;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    @Column(name = "REF_REC_KEY1")
    private BigDecimal refRecKey1;
    /**
     * Up to 2000 characters, the longest column in this class. As with the other lengths, the
     * setter does not enforce it.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    /**
     * The time stamp is kept as text of up to 64 characters, not as a Date. No parsing, formatting
     * or ordering is done on it here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * Leaves every field null. A public no-argument constructor is the form a reflective mapper
     * such as a JPA provider uses before filling the fields.
     */
    public Mlsinvmas() {
    }

    /**
     * Sets only the row key. All other columns remain null until their setters are called.
     */
    public Mlsinvmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Accepts null or any BigDecimal, including negative or fractional values. No check is made on
     * the key.
     */
    public void setRecKey(BigDecimal recKey) {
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the same Date instance the field holds, so a caller that changes the returned object
     * changes this row's value too.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date object itself, not a copy. A later change to that object by the
     * caller is seen through this field.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Any char or null is accepted. Code that branches on this flag must handle null as well as
     * the chars it expects.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Character getMlGenFlg() {
        return mlGenFlg;
    }

    public void setMlGenFlg(Character mlGenFlg) {
        this.mlGenFlg = mlGenFlg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Like the other Date getters, hands out the held instance itself.
     */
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

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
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

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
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

    /**
     * Returns null while unset, so arithmetic on the result, such as multiply, must test for null
     * first.
     */
    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * Returns a BigInteger, unlike getRecKey. Comparing the two needs a conversion, for example
     * new BigDecimal(getInvRecKey()).compareTo(getRecKey()).
     */
    public BigInteger getInvRecKey() {
        return invRecKey;
    }

    public void setInvRecKey(BigInteger invRecKey) {
        this.invRecKey = invRecKey;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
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

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    /**
     * Unlike getRefRecKey, this returns a BigDecimal, so refRecKey and refRecKey1 cannot be
     * compared with equals without converting one side first.
     */
    public BigDecimal getRefRecKey1() {
        return refRecKey1;
    }

    public void setRefRecKey1(BigDecimal refRecKey1) {
        this.refRecKey1 = refRecKey1;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the text unchanged, so any format rules for the stamp live with the code that
     * produces it.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Like every setter in this class, stores null as given. Passing null is how a column is
     * cleared.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}

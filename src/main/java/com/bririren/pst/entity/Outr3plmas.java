/*
 * Holds one OUTR3PLMAS row as plain mutable state: each column has a private field plus a getter
 * and setter, and no method computes, validates or converts anything. The javax.persistence
 * annotations tie fields to columns by the @Column name, so that name, not the Java field name,
 * links a value to the database. An instance starts empty or with only its key, and callers fill
 * the rest through setters in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OUTR3PLMAS: 3PL stock-out documents (goods shipped for a 3PL owner), headers.
 */
@Table(name = "OUTR3PLMAS")
public class Outr3plmas implements Serializable {

    /**
     * Pinned at 1 so the serialization id does not shift when fields are added, as a computed
     * default would; an instance serialized before a new field was added still deserializes, with
     * that field left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key is a BigDecimal, so compare keys with compareTo rather than equals: equals also
     * checks scale, which makes 7 and 7.00 unequal, while compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Kept as text of up to 64 characters; this class never parses, generates or compares it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * Each length is schema metadata for JPA; nothing here trims or rejects longer input, so a
     * 20-character custId passes through the setter and any failure can only come from the
     * database.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * java.util.Date is mutable and the getter hands back this same instance, so changing the
     * returned object also changes the row's docDate.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * A nullable Character: null means no flag is set, and unboxing it into a char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * whownerId, cust3plId, cust3plName and supp3plId are independent columns; setting one neither
     * fills nor checks the others.
     */
    @Column(name = "WHOWNER_ID", length = 64)
    private String whownerId;
    @Column(name = "CUST3PL_ID", length = 64)
    private String cust3plId;
    @Column(name = "CUST3PL_NAME", length = 256)
    private String cust3plName;
    @Column(name = "SUPP3PL_ID", length = 64)
    private String supp3plId;
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    /**
     * The address lines, city, state, zone, country and postal code are stored exactly as given,
     * with no joining, trimming or formatting, so callers must assemble any printable address
     * themselves.
     */
    @Column(name = "ADDR_NAME", length = 256)
    private String addrName;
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
    @Column(name = "FAX", length = 256)
    private String fax;
    /**
     * Phone, fax and postal code are free text, so leading zeros, spaces and symbols are kept
     * unchanged.
     */
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * No-argument constructor, which JPA providers need in order to create instances before
     * filling their fields; every field starts null.
     */
    public Outr3plmas() {
    }

    /**
     * Sets only the key; all other fields stay null until their setters run.
     */
    public Outr3plmas(BigDecimal recKey) {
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Setters never stamp lastupdate or lastupdateUserId themselves, so these audit fields change
     * only when they are set explicitly.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getWhownerId() {
        return whownerId;
    }

    public void setWhownerId(String whownerId) {
        this.whownerId = whownerId;
    }

    public String getCust3plId() {
        return cust3plId;
    }

    public void setCust3plId(String cust3plId) {
        this.cust3plId = cust3plId;
    }

    public String getCust3plName() {
        return cust3plName;
    }

    public void setCust3plName(String cust3plName) {
        this.cust3plName = cust3plName;
    }

    public String getSupp3plId() {
        return supp3plId;
    }

    public void setSupp3plId(String supp3plId) {
        this.supp3plId = supp3plId;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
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

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}

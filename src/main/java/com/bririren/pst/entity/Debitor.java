/*
 * Carries the column values of one debitor record as a serializable bean. Each private field is
 * bound to a column by its @Column name and length, and is read and replaced only through its
 * getter and setter. No value is computed, checked or defaulted here. The no-argument constructor
 * leaves every field null, and the BigDecimal constructor fills in only recKey, so callers must
 * set every other column they need.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Debitor implements Serializable {

    /**
     * Kept at 1L so serialized instances still read back after fields are added or removed. Java
     * serialization then leaves an added field null rather than throwing InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A wrapper BigDecimal, so an unsaved record can hold null. Compare keys with compareTo, not
     * equals, because equals also checks scale: new BigDecimal("7").equals(new BigDecimal("7.0"))
     * is false, while compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Kept as text of up to 64 characters, not as a Date, and stored and returned exactly as
     * given.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * orgId, currId and custId are short id strings of 8, 8 and 16 characters. Matching them
     * against other records is by exact string value, so case and trailing spaces count.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "CO_REG_NO", length = 128)
    private String coRegNo;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "DEBITOR_ID", length = 32)
    private String debitorId;

    @Column(name = "DEBITOR_NUMBER", length = 256)
    private String debitorNumber;

    @Column(name = "DEBITOR_UUID", length = 256)
    private String debitorUuid;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * A nullable single Character. The setter accepts any character, so the allowed flag values
     * are kept by the code that sets it, not by this class.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * java.util.Date is mutable and the getter returns the stored object itself, so changing a
     * returned Date also changes this record. Pass a new Date to the setter instead.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * The four address lines and the postal code share a 256-character column length. The setters
     * store longer strings unchanged, so the limit applies only once the value reaches the column.
     */
    @Column(name = "ADDRESS1", length = 256)
    private String address1;

    @Column(name = "ADDRESS2", length = 256)
    private String address2;

    @Column(name = "ADDRESS3", length = 256)
    private String address3;

    @Column(name = "ADDRESS4", length = 256)
    private String address4;

    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;

    public Debitor() {
    }

    /**
     * Sets only the key; every other field stays null until its setter is called.
     */
    public Debitor(BigDecimal recKey) {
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

    public String getCoRegNo() {
        return coRegNo;
    }

    public void setCoRegNo(String coRegNo) {
        this.coRegNo = coRegNo;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDebitorId() {
        return debitorId;
    }

    public void setDebitorId(String debitorId) {
        this.debitorId = debitorId;
    }

    public String getDebitorNumber() {
        return debitorNumber;
    }

    public void setDebitorNumber(String debitorNumber) {
        this.debitorNumber = debitorNumber;
    }

    public String getDebitorUuid() {
        return debitorUuid;
    }

    public void setDebitorUuid(String debitorUuid) {
        this.debitorUuid = debitorUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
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

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }
}

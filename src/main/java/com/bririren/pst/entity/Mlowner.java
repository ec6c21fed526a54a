/*
 * Holds one MLOWNER row as a plain serializable bean. Each private field is mapped by @Column to a
 * column of the same name and is read and written only through its getter and setter pair. No
 * method checks or converts a value, so every rule on length, null or allowed codes rests with
 * whatever fills or persists the object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLOWNER.
 */
@Table(name = "MLOWNER")
public class Mlowner implements Serializable {

    /**
     * Row key held as BigDecimal, so any numeric precision the column carries survives. It is the
     * only field either constructor sets, and it stays null after the no-argument one.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    /**
     * A single character code, boxed as Character so an unset column stays null rather than taking
     * a default char.
     */
    @Column(name = "AUTO_EMAIL_FLG")
    private Character autoEmailFlg;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    @Column(name = "EMAIL_ADDR", length = 256)
    private String emailAddr;
    @Column(name = "FAX", length = 256)
    private String fax;
    /**
     * Identifier text kept apart from recKey. The length of 64 is column metadata only, and
     * setMlownerId stores longer strings unchanged.
     */
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    @Column(name = "OWNER_TYPE")
    private Character ownerType;

    /**
     * Leaves every field null, which lets a mapping layer create the object first and fill it
     * through the setters.
     */
    public Mlowner() {
    }

    /**
     * Sets only the key, for building an instance that names a row before its other columns are
     * known.
     */
    public Mlowner(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getAutoEmailFlg() {
        return autoEmailFlg;
    }

    public void setAutoEmailFlg(Character autoEmailFlg) {
        this.autoEmailFlg = autoEmailFlg;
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

    public String getEmailAddr() {
        return emailAddr;
    }

    /**
     * Stores the address as given; the 256 length on the column is not enforced here.
     */
    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Character getOwnerType() {
        return ownerType;
    }

    /**
     * Accepts any Character, including null; this class does not check which codes it may hold.
     */
    public void setOwnerType(Character ownerType) {
        this.ownerType = ownerType;
    }
}

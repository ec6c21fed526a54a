/*
 * Represents one MISCMAS row as a flat mutable bean. It holds ORG_ID, LOC_ID, DOC_ID, DOC_DATE and
 * STATUS_FLG, the CREATE_* and LASTUPDATE* columns, a CS_ID and CS_NAME pair with CS_TYPE, a
 * MISCTYPE_ID, and free-text address, contact and remark columns. Every getter returns its field
 * as stored and every setter replaces it, with no validation, trimming or defaulting. The object's
 * state is therefore exactly the sequence of setter calls made since construction. The @Column
 * lengths describe the table, and none of them is enforced by this code.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MISCMAS.
 */
@Table(name = "MISCMAS")
public class Miscmas implements Serializable {

    /**
     * REC_KEY is a BigDecimal, unlike the BigInteger key columns in MLBILLLINE and MATRRMAS. A key
     * read here must be converted, for example with toBigInteger, before equals can match it
     * against one of those.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * STATUS_FLG and CS_TYPE are boxed Characters. Both start null, and unboxing a null one in a
     * comparison with a char literal throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CS_TYPE")
    private Character csType;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * This class fills none of CREATE_DATE, CREATE_USER_ID, LASTUPDATE or LASTUPDATE_USER_ID
     * itself; each holds only what a caller sets.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * TIME_STAMP is text with a declared length of 64, not a Date, so it is carried as an opaque
     * string and never parsed here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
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
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    /**
     * CITY_ID, COUNTRY_ID, STATE_ID and ZONE_ID are declared with length 32 here, while MLBILLMAS
     * declares the same columns as 64. Neither class checks the length when a value is copied
     * between them.
     */
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    @Column(name = "CS_NAME", length = 256)
    private String csName;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * DESCRIPTION allows 512 declared characters, twice the length of each REMARK column.
     */
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    /**
     * DUE_DATE is a separate Date from DOC_DATE; nothing here orders or compares the two.
     */
    @Column(name = "DUE_DATE")
    private Date dueDate;
    /**
     * EMP_ID2 is declared with length 64, twice the 32 of EMP_ID, so a value that fits EMP_ID2 may
     * not fit EMP_ID.
     */
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "FAX", length = 256)
    private String fax;
    @Column(name = "MISCTYPE_ID", length = 64)
    private String misctypeId;
    @Column(name = "PHONE", length = 256)
    private String phone;
    /**
     * POSTALCODE, like PHONE and FAX, is held as text, so a value such as 01234 keeps its leading
     * zero.
     */
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    /**
     * REMARK1 to REMARK4 are four separate 256-length fields, not a list; this class does nothing
     * to split longer text across them or to join it back.
     */
    @Column(name = "REMARK1", length = 256)
    private String remark1;
    @Column(name = "REMARK2", length = 256)
    private String remark2;
    @Column(name = "REMARK3", length = 256)
    private String remark3;
    @Column(name = "REMARK4", length = 256)
    private String remark4;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    public Miscmas() {
    }

    /**
     * Sets only REC_KEY; every other field, including the dates and flags, stays null until it is
     * set.
     */
    public Miscmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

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

    /**
     * Returns the stored Date instance, not a copy, so calling setTime on the result changes this
     * row's DOC_DATE too.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getCsType() {
        return csType;
    }

    public void setCsType(Character csType) {
        this.csType = csType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the caller's Date by reference, so later changes to that Date show through
     * getCreateDate.
     */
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

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the string as given; no format is checked.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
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

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getCsName() {
        return csName;
    }

    public void setCsName(String csName) {
        this.csName = csName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getMisctypeId() {
        return misctypeId;
    }

    /**
     * Stores MISCTYPE_ID as given; nothing here checks it against MISCTYPE rows.
     */
    public void setMisctypeId(String misctypeId) {
        this.misctypeId = misctypeId;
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

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public String getRemark4() {
        return remark4;
    }

    public void setRemark4(String remark4) {
        this.remark4 = remark4;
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

    /**
     * Like every setter in this class, accepts null and overwrites any earlier value.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}

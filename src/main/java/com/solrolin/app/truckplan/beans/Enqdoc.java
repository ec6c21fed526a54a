/*
 * Holds one document row as plain properties: each private field has a getter that returns it as
 * stored and a setter that overwrites it, with no checks, defaults or derived values. Every
 * property therefore starts as null and accepts null, and the properties do not depend on one
 * another, so no call order is needed. Being Serializable with only reference-typed fields, an
 * instance can be written out whole, nulls included.
 */
package com.solrolin.app.truckplan.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One document waiting for a truck: a delivery note (DNN), a return note (RNCN) or a sample issue (SAMPLEIN), with its delivery address, zone and date, as the truck plan lists them.
 */
public class Enqdoc implements Serializable {

    /**
     * Identifiers are kept as String, so any code, an empty one included, is accepted; no lookup
     * or check against a code table is done here.
     */
    private String transportId;
    private String dzoneId;
    private String ref2;
    private String remark;
    /**
     * The kind of document is a free String; the class does not limit it to the kinds named in its
     * description, so any value set here comes back unchanged.
     */
    private String type;
    private String docId;
    /**
     * Dates are java.util.Date, which is mutable; the setter keeps the caller's object and the
     * getter hands back the same one, so changing that object afterwards changes this bean too.
     */
    private Date docDate;
    /**
     * Flags are boxed Character rather than char, so null stands for a flag that was never set;
     * compare them with equals against Character.valueOf, because == with a char literal unboxes
     * and throws NullPointerException on null.
     */
    private Character statusFlg;
    private String userId;
    private String empId;
    private String custId;
    private String name;
    private String attnTo;
    private String deptId;
    private String currId;
    private String custRef;
    private String ourRef;
    private String termId;
    /**
     * Held apart from docDate, so a document can carry a delivery date different from its own
     * date; nothing here keeps the two in any order.
     */
    private Date dlyDate;
    private String salescat1Id;
    /**
     * addrName through fax form one address block, and the d-prefixed fields from daddrName to
     * dphone repeat that shape without a fax; each field is set on its own, so a partly filled
     * address is possible.
     */
    private String addrName;
    private String address1;
    private String address2;
    private String address3;
    private String address4;
    private String stateId;
    private String postalcode;
    private String phone;
    private String fax;
    /**
     * zoneId and dzoneId are separate properties; setting one never sets the other.
     */
    private String zoneId;
    private String daddrName;
    private String daddress1;
    private String daddress2;
    private String daddress3;
    private String daddress4;
    private String dstateId;
    private String dpostalcode;
    private String dphone;
    private String ref1;
    private String ref3;
    private String ref4;
    /**
     * Three parallel String slots, each with its own getter and setter; nothing ties their values
     * to one another.
     */
    private String anaId1;
    private String anaId2;
    private String anaId3;
    /**
     * Audit values are stored as given; the bean never stamps create or last-update dates or users
     * itself, so whoever builds it must set them.
     */
    private Date createDate;
    private String createUserId;
    private Date lastupdate;
    private String lastupdateUserId;
    private String empId2;
    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo, since equals also
     * compares scale, so 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal homeTotalNet;
    private String orgId;
    private String locId;
    /**
     * The record key is a BigDecimal, not a long, so large keys pass through without overflow;
     * compare keys with compareTo for the same scale reason as homeTotalNet.
     */
    private BigDecimal recKey;
    /**
     * Another nullable Character flag; a new bean holds null here, not a default character.
     */
    private Character ttCompletFlg;
    private String timeslotId;

    /**
     * Every accessor below is a direct read or write of its field, with no conversion or copying.
     */
    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the given reference, so later changes to that Date by the caller show through
     * getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
    }

    public String getDaddress1() {
        return daddress1;
    }

    public void setDaddress1(String daddress1) {
        this.daddress1 = daddress1;
    }

    public String getDaddress2() {
        return daddress2;
    }

    public void setDaddress2(String daddress2) {
        this.daddress2 = daddress2;
    }

    public String getDaddress3() {
        return daddress3;
    }

    public void setDaddress3(String daddress3) {
        this.daddress3 = daddress3;
    }

    public String getDaddress4() {
        return daddress4;
    }

    public void setDaddress4(String daddress4) {
        this.daddress4 = daddress4;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDpostalcode() {
        return dpostalcode;
    }

    public void setDpostalcode(String dpostalcode) {
        this.dpostalcode = dpostalcode;
    }

    public String getDphone() {
        return dphone;
    }

    public void setDphone(String dphone) {
        this.dphone = dphone;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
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

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    /**
     * Returns the amount as stored, null when never set; callers doing arithmetic must check for
     * null first.
     */
    public BigDecimal getHomeTotalNet() {
        return homeTotalNet;
    }

    public void setHomeTotalNet(BigDecimal homeTotalNet) {
        this.homeTotalNet = homeTotalNet;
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
     * May be null on a bean not yet read from or written to storage, since nothing here assigns
     * it.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns null, not 'N', when the flag was never set.
     */
    public Character getTtCompletFlg() {
        return ttCompletFlg;
    }

    public void setTtCompletFlg(Character ttCompletFlg) {
        this.ttCompletFlg = ttCompletFlg;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }
}

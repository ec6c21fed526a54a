/*
 * Carries one row of columns as a serializable bean, each field bound by @Column to a column name
 * and, for text, a declared length. The columns include a document id and date, a status flag,
 * many id codes, two parallel sets of address lines, shipping fields, totals and a currency. The
 * accessors only read or write their own field. Nothing here validates, converts or derives one
 * value from another, so every field is null until a setter or a reflective mapper fills it, and
 * callers own keeping related fields consistent.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class SsmasView implements Serializable {

    /**
     * Fixed at 1, so adding or removing a field keeps the same serialization identifier. An
     * instance written before the change still reads back, with any new field left null, instead
     * of failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, unlike the BigInteger keys further down. BigDecimal.equals counts
     * scale, so 1 and 1.0 are unequal, and it returns false for any BigInteger argument. To
     * compare recKey with a BigInteger value, convert with new BigDecimal(value) and use
     * compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day as well as the date, so two documents on the same day at
     * 09:00 and 17:30 hold different values.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A Character wrapper, so a null column stays null instead of becoming the char default of
     * zero. It holds exactly one character, so a two-letter status cannot be stored here.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    /**
     * Container size is free text of up to 256 characters, not a number, so sorting or summing it
     * needs parsing by the caller.
     */
    @Column(name = "CONTAINER_SIZE", length = 256)
    private String containerSize;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * dcityId, dcountryId, dstateId and dzoneId sit beside cityId, countryId, stateId and zoneId
     * with the same length of 32. They are separate fields, so setting one of a pair never changes
     * the other.
     */
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * haulier and haulierId are stored independently. Setting the id does not fill the
     * 256-character name, so a caller must set both to keep them in step.
     */
    @Column(name = "HAULIER", length = 256)
    private String haulier;
    @Column(name = "HAULIER_ID", length = 32)
    private String haulierId;
    /**
     * A nullable Character like statusFlg. hhGoodsInUserId below is a separate field, and no
     * setter changes one when the other changes.
     */
    @Column(name = "HH_GOODS_IN_FLG")
    private Character hhGoodsInFlg;
    @Column(name = "HH_GOODS_IN_USER_ID", length = 32)
    private String hhGoodsInUserId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * The three category ids are fixed numbered fields rather than a collection, so a fourth would
     * need a new field, column mapping and accessor pair.
     */
    @Column(name = "PURCAT1_ID", length = 32)
    private String purcat1Id;
    @Column(name = "PURCAT2_ID", length = 32)
    private String purcat2Id;
    @Column(name = "PURCAT3_ID", length = 32)
    private String purcat3Id;
    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * copyCounts is a BigDecimal with no increment method. A caller that counts must read it, add
     * one and set the result, and calling add on a never-set value throws NullPointerException.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * Kept as a String of up to 64 characters, not a Date, and never parsed here. If compared as
     * text, order goes character by character, so "9" sorts after "10".
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * addrName and address1 to address4 give a fixed four address lines of up to 512 characters
     * each; a fifth line has no field.
     */
    @Column(name = "ADDR_NAME", length = 512)
    private String addrName;
    @Column(name = "ADDRESS1", length = 512)
    private String address1;
    @Column(name = "ADDRESS2", length = 512)
    private String address2;
    @Column(name = "ADDRESS3", length = 512)
    private String address3;
    @Column(name = "ADDRESS4", length = 512)
    private String address4;
    /**
     * billAddrKey is a BigInteger and is not linked in code to the address text fields. Changing
     * the key leaves addrName and address1 to address4 as they were.
     */
    @Column(name = "BILL_ADDR_KEY")
    private BigInteger billAddrKey;
    /**
     * completeDocDate, completeDocId and completeSrcCode are three independent fields; none is
     * filled from docDate or docId.
     */
    @Column(name = "COMPLETE_DOC_DATE")
    private Date completeDocDate;
    @Column(name = "COMPLETE_DOC_ID", length = 64)
    private String completeDocId;
    @Column(name = "COMPLETE_SRC_CODE", length = 32)
    private String completeSrcCode;
    @Column(name = "CONTAINER_NO", length = 64)
    private String containerNo;
    /**
     * daddrName and daddress1 to daddress4 mirror addrName and address1 to address4 in count and
     * length, alongside dlyAddrKey, dphone, dfax and dpostalcode. Copying one address set to the
     * other is left to callers.
     */
    @Column(name = "DADDR_NAME", length = 512)
    private String daddrName;
    @Column(name = "DADDRESS1", length = 512)
    private String daddress1;
    @Column(name = "DADDRESS2", length = 512)
    private String daddress2;
    @Column(name = "DADDRESS3", length = 512)
    private String daddress3;
    @Column(name = "DADDRESS4", length = 512)
    private String daddress4;
    @Column(name = "DEPARTURE_PORT", length = 256)
    private String departurePort;
    @Column(name = "DFAX", length = 64)
    private String dfax;
    @Column(name = "DLY_ADDR_KEY")
    private BigInteger dlyAddrKey;
    @Column(name = "DPHONE", length = 64)
    private String dphone;
    @Column(name = "DPOSTALCODE", length = 64)
    private String dpostalcode;
    /**
     * eta and etd are java.util.Date objects, which are mutable. Their getters return the stored
     * object itself, so calling setTime on a returned value changes this bean too.
     */
    @Column(name = "ETA")
    private Date eta;
    /**
     * etaWarehouse is text of up to 256 characters rather than a Date, so it cannot be compared
     * with eta or etd without parsing.
     */
    @Column(name = "ETA_WAREHOUSE", length = 256)
    private String etaWarehouse;
    @Column(name = "ETD")
    private Date etd;
    @Column(name = "FAX", length = 64)
    private String fax;
    /**
     * homeTotalNet is stored as given. It is not computed from currRate or the totals below, so
     * changing currRate leaves it unchanged.
     */
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PHONE", length = 64)
    private String phone;
    @Column(name = "POSTALCODE", length = 64)
    private String postalcode;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * remark allows up to 2000 characters, the longest declared length here; the setter neither
     * trims nor truncates.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SEAL_NO", length = 64)
    private String sealNo;
    /**
     * The five totals are stored values only. Nothing here recalculates them, so they change only
     * when their own setter is called.
     */
    @Column(name = "TOTAL_OTHER_COST")
    private BigDecimal totalOtherCost;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    @Column(name = "TRUCKIN_DATE")
    private Date truckinDate;
    @Column(name = "VESSEL_FLIGHT_NO", length = 64)
    private String vesselFlightNo;
    /**
     * createDate and lastupdate are not stamped automatically. No lifecycle callback or setter
     * logic exists here, so they hold whatever a caller last set.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "MARKING", length = 32)
    private String marking;
    /**
     * currId and currRate are plain values and no method here multiplies by the rate. A null
     * currRate used in arithmetic by a caller throws NullPointerException.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    /**
     * Leaves every field null. A public no-argument constructor lets frameworks and serializers
     * create the bean reflectively, so keep it if another constructor is ever added.
     */
    public SsmasView() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Accepts any scale, so 5 and 5.00 are stored as given and later compare unequal under equals.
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
     * Returns the stored Date itself, not a copy, so a caller's setTime call also moves this
     * bean's document date.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference, so changing that object afterwards changes docDate here
     * as well.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * May return null. Assigning the result straight to a char unboxes it and throws
     * NullPointerException when the flag was never set.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getHaulier() {
        return haulier;
    }

    public void setHaulier(String haulier) {
        this.haulier = haulier;
    }

    public String getHaulierId() {
        return haulierId;
    }

    public void setHaulierId(String haulierId) {
        this.haulierId = haulierId;
    }

    public Character getHhGoodsInFlg() {
        return hhGoodsInFlg;
    }

    public void setHhGoodsInFlg(Character hhGoodsInFlg) {
        this.hhGoodsInFlg = hhGoodsInFlg;
    }

    public String getHhGoodsInUserId() {
        return hhGoodsInUserId;
    }

    public void setHhGoodsInUserId(String hhGoodsInUserId) {
        this.hhGoodsInUserId = hhGoodsInUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the text as given, with no format check and no length check against the declared 64.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public BigInteger getBillAddrKey() {
        return billAddrKey;
    }

    public void setBillAddrKey(BigInteger billAddrKey) {
        this.billAddrKey = billAddrKey;
    }

    public Date getCompleteDocDate() {
        return completeDocDate;
    }

    public void setCompleteDocDate(Date completeDocDate) {
        this.completeDocDate = completeDocDate;
    }

    public String getCompleteDocId() {
        return completeDocId;
    }

    public void setCompleteDocId(String completeDocId) {
        this.completeDocId = completeDocId;
    }

    public String getCompleteSrcCode() {
        return completeSrcCode;
    }

    public void setCompleteSrcCode(String completeSrcCode) {
        this.completeSrcCode = completeSrcCode;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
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

    public String getDeparturePort() {
        return departurePort;
    }

    public void setDeparturePort(String departurePort) {
        this.departurePort = departurePort;
    }

    public String getDfax() {
        return dfax;
    }

    public void setDfax(String dfax) {
        this.dfax = dfax;
    }

    public BigInteger getDlyAddrKey() {
        return dlyAddrKey;
    }

    public void setDlyAddrKey(BigInteger dlyAddrKey) {
        this.dlyAddrKey = dlyAddrKey;
    }

    public String getDphone() {
        return dphone;
    }

    public void setDphone(String dphone) {
        this.dphone = dphone;
    }

    public String getDpostalcode() {
        return dpostalcode;
    }

    public void setDpostalcode(String dpostalcode) {
        this.dpostalcode = dpostalcode;
    }

    public Date getEta() {
        return eta;
    }

    public void setEta(Date eta) {
        this.eta = eta;
    }

    public String getEtaWarehouse() {
        return etaWarehouse;
    }

    public void setEtaWarehouse(String etaWarehouse) {
        this.etaWarehouse = etaWarehouse;
    }

    public Date getEtd() {
        return etd;
    }

    public void setEtd(Date etd) {
        this.etd = etd;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public BigDecimal getHomeTotalNet() {
        return homeTotalNet;
    }

    public void setHomeTotalNet(BigDecimal homeTotalNet) {
        this.homeTotalNet = homeTotalNet;
    }

    public String getName() {
        return name;
    }

    /**
     * No length check: a name over the declared 512 characters is kept in full here.
     */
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

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSealNo() {
        return sealNo;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

    public BigDecimal getTotalOtherCost() {
        return totalOtherCost;
    }

    public void setTotalOtherCost(BigDecimal totalOtherCost) {
        this.totalOtherCost = totalOtherCost;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalRetail() {
        return totalRetail;
    }

    public void setTotalRetail(BigDecimal totalRetail) {
        this.totalRetail = totalRetail;
    }

    public BigDecimal getTotalVolumn() {
        return totalVolumn;
    }

    public void setTotalVolumn(BigDecimal totalVolumn) {
        this.totalVolumn = totalVolumn;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public Date getTruckinDate() {
        return truckinDate;
    }

    public void setTruckinDate(Date truckinDate) {
        this.truckinDate = truckinDate;
    }

    public String getVesselFlightNo() {
        return vesselFlightNo;
    }

    public void setVesselFlightNo(String vesselFlightNo) {
        this.vesselFlightNo = vesselFlightNo;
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

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Returns null until set, which callers doing rate arithmetic must handle.
     */
    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * Any value, including zero or a negative rate, is accepted unchanged.
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }
}

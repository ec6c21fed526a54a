/*
 * Holds one flat record of document, account, driver, truck, address, schedule and total values.
 * Each field is tied by @Column to a column name and, for strings, a declared length. The class
 * has no logic. Every field starts null and changes only through its own setter. Each getter
 * returns the stored reference unchanged. No field is derived from or checked against another, so
 * callers must keep related fields consistent themselves.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Every field is a wrapper or reference type, never a primitive, so any of them can be null. Code
 * that reads a record must handle null for each value it uses.
 */
public class TrucknotemasView implements Serializable {

    /**
     * The serialVersionUID is fixed at 1, so Java serialization accepts streams written before
     * compatible changes such as an added field. Changing this value makes earlier serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal.equals compares scale as well as value, so keys 5 and 5.0 are unequal. compareTo
     * returns 0 for them, so code matching record keys should use compareTo or normalize the scale
     * first.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length 8 is metadata for whatever maps this class to its table. setOrgId stores a
     * 9-character string unchanged, so any limit is applied only where the value reaches the
     * column.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TemporalType.TIMESTAMP marks this column as holding both the date and the time of day, not
     * only the calendar date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * The type is Character rather than char, so an unset flag is null. Unboxing it into a char,
     * or switching on it, throws NullPointerException, so test for null first. The same holds for
     * accType and printFlg.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DRIVER_ID", length = 32)
    private String driverId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TRUCK_ID", length = 32)
    private String truckId;
    /**
     * This status is free text of up to 256 declared characters, unlike the single-character
     * statusFlg. Comparisons on it are string comparisons and are case-sensitive with equals.
     */
    @Column(name = "TRUCK_STATUS", length = 256)
    private String truckStatus;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    @Column(name = "ARRIVE_NOTE", length = 256)
    private String arriveNote;
    /**
     * This count is held as a BigDecimal. intValueExact converts it and throws ArithmeticException
     * for a fractional value such as 2.5 or one outside int range. intValue would silently drop
     * the fraction.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * The value is stored as a String of up to 64 characters, not as a Date. This class does no
     * parsing or formatting, so any ordering or date arithmetic on it is the caller's work.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ACC_NAME", length = 256)
    private String accName;
    /**
     * The address is split into addrName and four separate 512-character lines. The bean never
     * joins or trims them, so code building a full address must skip the lines that are null.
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
     * java.util.Date is mutable, and the setter keeps the reference it is given. Later changes to
     * that Date object show through getArriveDate, so pass a fresh Date when the stored value must
     * stay fixed.
     */
    @Column(name = "ARRIVE_DATE")
    private Date arriveDate;
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    @Column(name = "DRIVER_NAME", length = 512)
    private String driverName;
    /**
     * eta and etd are independent. Nothing checks that one comes before the other or how either
     * relates to arriveDate.
     */
    @Column(name = "ETA")
    private Date eta;
    @Column(name = "ETD")
    private Date etd;
    @Column(name = "FAX", length = 64)
    private String fax;
    /**
     * Coordinates are stored as text, not numbers. Code needing arithmetic must parse them, for
     * example with new BigDecimal(latitude), which throws NumberFormatException on non-numeric
     * text.
     */
    @Column(name = "LATITUDE", length = 256)
    private String latitude;
    @Column(name = "LONGITUDE", length = 256)
    private String longitude;
    @Column(name = "PHONE", length = 64)
    private String phone;
    @Column(name = "PKG_SIZE", length = 256)
    private String pkgSize;
    @Column(name = "POSTALCODE", length = 64)
    private String postalcode;
    @Column(name = "READY_TIME", length = 256)
    private String readyTime;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * remark has the largest declared length here, 2000 characters. As with the other lengths, the
     * setter does not enforce it.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The totals are stored values that nothing here computes or cross-checks. A null total is not
     * BigDecimal.ZERO, and BigDecimal.add(null) throws NullPointerException. Summing totalAmount
     * across records therefore needs a null check, for example treating null as ZERO.
     */
    @Column(name = "TOTAL_AMOUNT")
    private BigDecimal totalAmount;
    @Column(name = "TOTAL_BOX")
    private BigDecimal totalBox;
    @Column(name = "TOTAL_CHARGE")
    private BigDecimal totalCharge;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    @Column(name = "TRUCK_NAME", length = 512)
    private String truckName;
    /**
     * createDate and lastupdate are set apart from createUserId and lastupdateUserId. No setter
     * touches a date when a user id changes, so each pair must be set together by the caller.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * The no-argument constructor leaves every field null. Instances are filled afterwards one
     * setter at a time, so a partly filled bean is a normal state.
     */
    public TrucknotemasView() {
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date itself, not a copy. A caller that calls setTime on the result
     * changes this bean's docDate.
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getTruckStatus() {
        return truckStatus;
    }

    public void setTruckStatus(String truckStatus) {
        this.truckStatus = truckStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getArriveNote() {
        return arriveNote;
    }

    public void setArriveNote(String arriveNote) {
        this.arriveNote = arriveNote;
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

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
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

    public Date getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(Date arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Date getEta() {
        return eta;
    }

    public void setEta(Date eta) {
        this.eta = eta;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPkgSize() {
        return pkgSize;
    }

    public void setPkgSize(String pkgSize) {
        this.pkgSize = pkgSize;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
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

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTotalBox() {
        return totalBox;
    }

    public void setTotalBox(BigDecimal totalBox) {
        this.totalBox = totalBox;
    }

    public BigDecimal getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(BigDecimal totalCharge) {
        this.totalCharge = totalCharge;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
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

    public String getTruckName() {
        return truckName;
    }

    public void setTruckName(String truckName) {
        this.truckName = truckName;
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
}

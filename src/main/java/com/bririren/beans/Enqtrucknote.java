/*
 * Holds one row of values under the columns declared by @Column. Beyond the shared key, document,
 * date and status columns, it carries account, location, staff, vehicle and scheduling
 * identifiers. Several time-like values are held as plain text rather than dates. Callers create
 * it through the empty constructor and then use setters, or read it through getters. No method
 * parses, validates or links fields, so each getter returns exactly what its setter last received,
 * or null if that setter was never called.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Serializable because all instance fields have Serializable types.
 */
public class Enqtrucknote implements Serializable {

    /**
     * Fixed UID 1L lets streams written before a field change still be read. Fields missing from
     * them come back as null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * docDate is the only Date field, and TIMESTAMP keeps its time of day. The other time-like
     * values below are Strings.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * Nullable Character, like printFlg. Unboxing either to char when null throws
     * NullPointerException.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    /**
     * Stored as text of up to 256 characters with no parsing. A value that is not a valid time is
     * accepted, and it is not comparable to docDate without conversion.
     */
    @Column(name = "COLLECTION_TIME", length = 256)
    private String collectionTime;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * Text in the same way as collectionTime. Comparing two such values as Strings orders them
     * lexically, so "9:00" sorts after "10:00".
     */
    @Column(name = "DLY_TIME", length = 256)
    private String dlyTime;
    @Column(name = "DRIVER_ID", length = 32)
    private String driverId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "POD_ID", length = 32)
    private String podId;
    /**
     * Null is a distinct third state from any character value, so a check against one character
     * alone does not cover unset rows.
     */
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * Text like the other time-like fields. Nothing relates it to collectionTime or dlyTime.
     */
    @Column(name = "READY_TIME", length = 256)
    private String readyTime;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * Free text up to 256. It is held independently of timeslotId, so setting one never fills in
     * the other.
     */
    @Column(name = "TIMEFRAME", length = 256)
    private String timeframe;
    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;
    @Column(name = "TRUCK_ID", length = 32)
    private String truckId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    /**
     * The last mapped column. Every String field here declares a length in its annotation, but no
     * setter enforces it.
     */
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    public Enqtrucknote() {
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object rather than a copy, and getDocDate returns the same object. A
     * later setTime by either holder therefore changes the bean.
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

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDlyTime() {
        return dlyTime;
    }

    public void setDlyTime(String dlyTime) {
        this.dlyTime = dlyTime;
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

    public String getPodId() {
        return podId;
    }

    public void setPodId(String podId) {
        this.podId = podId;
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

    public String getReadyTime() {
        return readyTime;
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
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

    /**
     * Stores the argument as given. Null and empty strings are both accepted.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}

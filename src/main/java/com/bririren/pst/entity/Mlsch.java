/*
 * Holds one MLSCH row of forty column values as a serializable JavaBean, with @Column metadata on
 * every field and a plain getter and setter for each. Dates are split into a Date field plus a
 * free-text time field, counts are BigDecimal, four flags are boxed Characters and most
 * descriptive values are Strings. With no serialVersionUID declared, the one Java serialization
 * derives changes whenever fields are added, removed or retyped. No method validates, normalizes
 * or cross-checks a value, and the setters can be called in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLSCH.
 */
@Table(name = "MLSCH")
public class Mlsch implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * One of four boxed Character flags, together with boatType, permitFlg and transportType; each
     * is null until set, and unboxing a null into char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "AGENT", length = 256)
    private String agent;
    @Column(name = "BOARDING", length = 256)
    private String boarding;
    @Column(name = "BOAT_TYPE")
    private Character boatType;
    @Column(name = "BONDED", length = 256)
    private String bonded;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * The day is a Date while the time of day is a separate String in ETA_TIME, and nothing here
     * combines the two or checks the string's format.
     */
    @Column(name = "ETA_DATE")
    private Date etaDate;
    @Column(name = "ETA_TIME", length = 256)
    private String etaTime;
    /**
     * Stored the same way as the ETA pair: a Date here and free text in ETD_TIME, with no check
     * that it falls after etaDate.
     */
    @Column(name = "ETD_DATE")
    private Date etdDate;
    @Column(name = "ETD_TIME", length = 256)
    private String etdTime;
    @Column(name = "FOLLOW_UP", length = 256)
    private String followUp;
    @Column(name = "LOADING_OFFICE", length = 256)
    private String loadingOffice;
    @Column(name = "LOADING_PIER", length = 256)
    private String loadingPier;
    /**
     * Same column name and length 32 as MARKING in Marking; markingName is set separately and is
     * never derived from it.
     */
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MARKING_NAME", length = 256)
    private String markingName;
    /**
     * Boxed Character, so a caller can tell an unset flag (null) from any set value.
     */
    @Column(name = "PERMIT_FLG")
    private Character permitFlg;
    @Column(name = "PORT_ID", length = 64)
    private String portId;
    @Column(name = "PORT_LOCATION", length = 256)
    private String portLocation;
    /**
     * A pallet count held as BigDecimal, so fractional or negative values such as 2.5 or -1 are
     * stored as given; techNoPallet and vehicleNum behave the same way.
     */
    @Column(name = "PROV_NO_PALLET")
    private BigDecimal provNoPallet;
    @Column(name = "PROV_PURCHASER", length = 256)
    private String provPurchaser;
    /**
     * REF1 to REF4 are each declared with length 512 and are independent; setting one never
     * touches the others.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * Declared with length 2000, the widest text column in this class; the setter stores longer
     * values unchanged.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SPARES", length = 256)
    private String spares;
    @Column(name = "SPECIAL_INSTRUCTION", length = 256)
    private String specialInstruction;
    @Column(name = "TECH_NO_PALLET")
    private BigDecimal techNoPallet;
    @Column(name = "TECH_PURCHASER", length = 256)
    private String techPurchaser;
    @Column(name = "TRANSPORT_TYPE")
    private Character transportType;
    @Column(name = "TRIP", length = 256)
    private String trip;
    @Column(name = "VEHICLE_NUM")
    private BigDecimal vehicleNum;
    /**
     * VSL_ID and VSL_NAME use the same lengths as in Marking, 32 and 256.
     */
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "VSL_NAME", length = 256)
    private String vslName;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Mlsch() {
    }

    /**
     * Sets only the key; all other fields, including every flag and count, stay null.
     */
    public Mlsch(BigDecimal recKey) {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getBoarding() {
        return boarding;
    }

    public void setBoarding(String boarding) {
        this.boarding = boarding;
    }

    public Character getBoatType() {
        return boatType;
    }

    public void setBoatType(Character boatType) {
        this.boatType = boatType;
    }

    public String getBonded() {
        return bonded;
    }

    public void setBonded(String bonded) {
        this.bonded = bonded;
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

    public Date getEtaDate() {
        return etaDate;
    }

    /**
     * Stores the caller's Date object itself, so mutating that object later changes getEtaDate's
     * result without a setter call.
     */
    public void setEtaDate(Date etaDate) {
        this.etaDate = etaDate;
    }

    public String getEtaTime() {
        return etaTime;
    }

    /**
     * Accepts any String, including an empty one or one longer than 256 characters.
     */
    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public Date getEtdDate() {
        return etdDate;
    }

    public void setEtdDate(Date etdDate) {
        this.etdDate = etdDate;
    }

    public String getEtdTime() {
        return etdTime;
    }

    public void setEtdTime(String etdTime) {
        this.etdTime = etdTime;
    }

    public String getFollowUp() {
        return followUp;
    }

    public void setFollowUp(String followUp) {
        this.followUp = followUp;
    }

    public String getLoadingOffice() {
        return loadingOffice;
    }

    public void setLoadingOffice(String loadingOffice) {
        this.loadingOffice = loadingOffice;
    }

    public String getLoadingPier() {
        return loadingPier;
    }

    public void setLoadingPier(String loadingPier) {
        this.loadingPier = loadingPier;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMarkingName() {
        return markingName;
    }

    public void setMarkingName(String markingName) {
        this.markingName = markingName;
    }

    public Character getPermitFlg() {
        return permitFlg;
    }

    public void setPermitFlg(Character permitFlg) {
        this.permitFlg = permitFlg;
    }

    public String getPortId() {
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }

    public String getPortLocation() {
        return portLocation;
    }

    public void setPortLocation(String portLocation) {
        this.portLocation = portLocation;
    }

    public BigDecimal getProvNoPallet() {
        return provNoPallet;
    }

    /**
     * No range check, so a caller that needs a whole, non-negative count compares with compareTo()
     * rather than equals(), since 3 and 3.0 differ under equals().
     */
    public void setProvNoPallet(BigDecimal provNoPallet) {
        this.provNoPallet = provNoPallet;
    }

    public String getProvPurchaser() {
        return provPurchaser;
    }

    public void setProvPurchaser(String provPurchaser) {
        this.provPurchaser = provPurchaser;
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

    public String getSpares() {
        return spares;
    }

    public void setSpares(String spares) {
        this.spares = spares;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public BigDecimal getTechNoPallet() {
        return techNoPallet;
    }

    public void setTechNoPallet(BigDecimal techNoPallet) {
        this.techNoPallet = techNoPallet;
    }

    public String getTechPurchaser() {
        return techPurchaser;
    }

    public void setTechPurchaser(String techPurchaser) {
        this.techPurchaser = techPurchaser;
    }

    public Character getTransportType() {
        return transportType;
    }

    /**
     * Stores the Character as given, including null.
     */
    public void setTransportType(Character transportType) {
        this.transportType = transportType;
    }

    public String getTrip() {
        return trip;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

    public BigDecimal getVehicleNum() {
        return vehicleNum;
    }

    /**
     * Like the pallet counts, the value is stored with whatever scale and sign the caller passes.
     */
    public void setVehicleNum(BigDecimal vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getVslName() {
        return vslName;
    }

    public void setVslName(String vslName) {
        this.vslName = vslName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Keeps the caller's Date object rather than a copy, and nothing compares it with createDate.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

/*
 * Holds one wide row that pairs document columns such as DOC_ID, DOC_DATE, STATUS_FLG, CUST_ID and
 * CURR_ID with LINE_NO, LINE_TYPE, stock, store, unit and quantity columns. It also has several
 * BigInteger keys pointing at related rows. Each of its 52 fields is set and read only through its
 * own getter and setter. None of them derives, rounds or validates anything, so totals, lock
 * handling and flag meanings rest with the code that fills and reads the bean.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class SoboardView implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * DOC_ID allows 64 characters, more than the 32 of most ids here; the setter still stores any
     * length.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * DOC_DATE is a TIMESTAMP, so two documents dated the same day compare unequal unless their
     * times also match. getDocDate and setDocDate pass the Date object itself, not a copy.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * APP_CODE and APP_ID are both 32-character strings held in separate fields; neither setter
     * touches the other.
     */
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "APP_ID", length = 32)
    private String appId;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    /**
     * CURR_ID shares the 8-character limit of ORG_ID and LOC_ID, and the setter stores longer
     * values unchanged.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * NAME and STK_NAME are separate columns, 512 and 256 characters long, so filling one does not
     * fill the other.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * The D-prefixed city, country, state and zone ids are columns apart from CITY_ID, COUNTRY_ID,
     * STATE_ID and ZONE_ID, each with its own getter and setter, and the bean never copies one set
     * into the other.
     */
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DLYTYPE_ID", length = 32)
    private String dlytypeId;
    @Column(name = "DLYZONE_ID", length = 32)
    private String dlyzoneId;
    /**
     * DOC_READY_FLG and the LINE_TYPE, MACHINING_FLG, PICKING_FLG, STAGING_FLG and STKREF_FLG1
     * fields are boxed Character values that stay null until set. Test them with equals on a
     * constant, so a null flag yields false instead of a NullPointerException.
     */
    @Column(name = "DOC_READY_FLG")
    private Character docReadyFlg;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * LINE_NO is a BigDecimal, so ordering lines needs compareTo: 2 and 2.0 are equal by compareTo
     * but not by equals, and a null line number throws NullPointerException in either.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * MACHINE_QTY and MACHINING_QTY are two different columns whose names differ by only a few
     * letters; confirm which getter a caller uses before editing either.
     */
    @Column(name = "MACHINE_QTY")
    private BigDecimal machineQty;
    @Column(name = "MACHINING_FLG")
    private Character machiningFlg;
    /**
     * MACHINING_LOCK and PICKING_LOCK carry no length attribute, so under the JPA default they are
     * described as 255 characters long.
     */
    @Column(name = "MACHINING_LOCK")
    private String machiningLock;
    @Column(name = "MACHINING_QTY")
    private BigDecimal machiningQty;
    /**
     * ORI_REC_KEY, SRC_LINE_REC_KEY and SRC_REC_KEY are BigInteger, while this row's REC_KEY is a
     * BigDecimal, so matching them needs new BigDecimal(bigInteger) or toBigIntegerExact.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "PICKING_FLG")
    private Character pickingFlg;
    @Column(name = "PICKING_LOCK")
    private String pickingLock;
    /**
     * Quantities are BigDecimal and null when unset: getPickingQty().add(getStagingQty()) with 3
     * and 2 gives 5, while a null operand throws NullPointerException.
     */
    @Column(name = "PICKING_QTY")
    private BigDecimal pickingQty;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STAGING_FLG")
    private Character stagingFlg;
    @Column(name = "STAGING_QTY")
    private BigDecimal stagingQty;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STK_QTY and ONHAND_QTY are separate columns, and nothing in the bean derives one from the
     * other.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STKREF_FLG1")
    private Character stkrefFlg1;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRUCKNOTE_QTY")
    private BigDecimal trucknoteQty;
    /**
     * UOM and UOM_ID are distinct 16-character columns, filled independently through getUom/setUom
     * and getUomId/setUomId.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * WHPACKAGE_ID is limited to 16 characters, half the 32 of STORE_ID and ZONE_ID.
     */
    @Column(name = "WHPACKAGE_ID", length = 16)
    private String whpackageId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    @Column(name = "STK_NAME", length = 256)
    private String stkName;
    /**
     * ONHAND_QTY is the last mapped column; like the other quantities it stays null until
     * setOnhandQty is called.
     */
    @Column(name = "ONHAND_QTY")
    private BigDecimal onhandQty;

    /**
     * Leaves all 52 fields null, so each getter returns null until its setter runs, and a bean
     * filled only partly keeps nulls in the rest.
     */
    public SoboardView() {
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

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getDlyzoneId() {
        return dlyzoneId;
    }

    public void setDlyzoneId(String dlyzoneId) {
        this.dlyzoneId = dlyzoneId;
    }

    public Character getDocReadyFlg() {
        return docReadyFlg;
    }

    public void setDocReadyFlg(Character docReadyFlg) {
        this.docReadyFlg = docReadyFlg;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getMachineQty() {
        return machineQty;
    }

    public void setMachineQty(BigDecimal machineQty) {
        this.machineQty = machineQty;
    }

    public Character getMachiningFlg() {
        return machiningFlg;
    }

    public void setMachiningFlg(Character machiningFlg) {
        this.machiningFlg = machiningFlg;
    }

    /**
     * Returns the stored lock string as is; the bean never sets or clears a lock itself, so
     * whatever a non-null value means is decided by the code that writes it.
     */
    public String getMachiningLock() {
        return machiningLock;
    }

    public void setMachiningLock(String machiningLock) {
        this.machiningLock = machiningLock;
    }

    public BigDecimal getMachiningQty() {
        return machiningQty;
    }

    public void setMachiningQty(BigDecimal machiningQty) {
        this.machiningQty = machiningQty;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public Character getPickingFlg() {
        return pickingFlg;
    }

    public void setPickingFlg(Character pickingFlg) {
        this.pickingFlg = pickingFlg;
    }

    public String getPickingLock() {
        return pickingLock;
    }

    public void setPickingLock(String pickingLock) {
        this.pickingLock = pickingLock;
    }

    public BigDecimal getPickingQty() {
        return pickingQty;
    }

    public void setPickingQty(BigDecimal pickingQty) {
        this.pickingQty = pickingQty;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    /**
     * Returns the BigDecimal key as stored; its scale is whatever the setter received, and that
     * scale affects equals and hashCode.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public Character getStagingFlg() {
        return stagingFlg;
    }

    public void setStagingFlg(Character stagingFlg) {
        this.stagingFlg = stagingFlg;
    }

    public BigDecimal getStagingQty() {
        return stagingQty;
    }

    public void setStagingQty(BigDecimal stagingQty) {
        this.stagingQty = stagingQty;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public Character getStkrefFlg1() {
        return stkrefFlg1;
    }

    public void setStkrefFlg1(Character stkrefFlg1) {
        this.stkrefFlg1 = stkrefFlg1;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getTrucknoteQty() {
        return trucknoteQty;
    }

    public void setTrucknoteQty(BigDecimal trucknoteQty) {
        this.trucknoteQty = trucknoteQty;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWhpackageId() {
        return whpackageId;
    }

    public void setWhpackageId(String whpackageId) {
        this.whpackageId = whpackageId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public BigDecimal getOnhandQty() {
        return onhandQty;
    }

    public void setOnhandQty(BigDecimal onhandQty) {
        this.onhandQty = onhandQty;
    }
}

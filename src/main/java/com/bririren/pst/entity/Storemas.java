/*
 * Holds the values of one STOREMAS row as a mutable serializable bean with one private field per
 * mapped column and a plain getter and setter for each. The no-argument constructor leaves every
 * field null; the BigDecimal constructor fills only recKey. No accessor validates, converts or
 * defaults a value, so whatever a caller sets is exactly what a later getter returns, null
 * included. Besides its own columns, the row holds eight STORECAT*_ID values whose name and width
 * match the ID columns of Storecat1 through Storecat8.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STOREMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STOREMAS")
public class Storemas implements Serializable {

	/**
	 * Kept explicit so the serialization version does not depend on the default computed from the
	 * class shape; changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Numeric key column held as BigDecimal; it is the only field the second constructor sets.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * Single-character flag columns such as this one use the Character wrapper, so a field can
	 * hold null and its getter then returns null; unboxing such a value into a char throws
	 * NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	/**
	 * The length attribute records the column width (512 here) for the mapping; the setter accepts
	 * longer strings without checking.
	 */
	@Column(name = "ADDRESS1", length = 512)
	private String address1;
	/**
	 * The seven ATP_* flags and the seven RES_* flags further down share one suffix set
	 * (INTRANSIT, IP, PO, PR, SP, SQC, STK), one flag per suffix; each is stored independently, so
	 * nothing here keeps a pair consistent.
	 */
	@Column(name = "ATP_INTRANSIT")
	private Character atpIntransit;
	@Column(name = "ATP_IP")
	private Character atpIp;
	@Column(name = "ATP_PO")
	private Character atpPo;
	@Column(name = "ATP_PR")
	private Character atpPr;
	@Column(name = "ATP_SP")
	private Character atpSp;
	@Column(name = "ATP_SQC")
	private Character atpSqc;
	@Column(name = "ATP_STK")
	private Character atpStk;
	@Column(name = "AUTO_ADJ")
	private Character autoAdj;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	/**
	 * Store ID columns such as this one, INTRANSIT_STORE_ID and WIP_STORE_ID share the
	 * 32-character width of STORE_ID, but nothing here checks that they name an existing row.
	 */
	@Column(name = "CROSS_ORG_STORE_ID", length = 32)
	private String crossOrgStoreId;
	@Column(name = "CS_ID", length = 16)
	private String csId;
	/**
	 * The DEF_* columns are separate strings; nothing here ties the default bin or zone to the
	 * default WH value.
	 */
	@Column(name = "DEF_INWHBIN_ID", length = 32)
	private String defInwhbinId;
	@Column(name = "DEF_WH_ID", length = 32)
	private String defWhId;
	@Column(name = "DEF_WHBIN_ID", length = 32)
	private String defWhbinId;
	@Column(name = "DEF_ZONE_ID", length = 32)
	private String defZoneId;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	/**
	 * Kept as BigDecimal so the stored scale and precision pass through unchanged; no range is
	 * enforced, so zero or negative ratios are accepted.
	 */
	@Column(name = "DIST_RATIO")
	private BigDecimal distRatio;
	@Column(name = "HAVE_TRANSACTIONS")
	private Character haveTransactions;
	@Column(name = "INTRANSIT_STORE_ID", length = 32)
	private String intransitStoreId;
	@Column(name = "IO_CONT_FLG")
	private Character ioContFlg;
	@Column(name = "ITEM_CONT_FLG")
	private Character itemContFlg;
	@Column(name = "MIN_LEVEL_ALERT")
	private Character minLevelAlert;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "POSTALCODE", length = 64)
	private String postalcode;
	/**
	 * REMARK is the widest column in this row at 2000 characters.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "RES_INTRANSIT")
	private Character resIntransit;
	@Column(name = "RES_IP")
	private Character resIp;
	@Column(name = "RES_PO")
	private Character resPo;
	@Column(name = "RES_PR")
	private Character resPr;
	@Column(name = "RES_SP")
	private Character resSp;
	@Column(name = "RES_SQC")
	private Character resSqc;
	@Column(name = "RES_STK")
	private Character resStk;
	/**
	 * Compare two sort numbers with compareTo, since BigDecimal.equals also compares scale, so 1.0
	 * and 1.00 are not equal.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	/**
	 * STORE_ID and ORG_ID are independent strings; nothing in this class builds or checks a key
	 * from them.
	 */
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	/**
	 * STORE_TYPE is a single character while STORETYPE_ID is a 32-character string; both are
	 * stored as given and nothing keeps them in step.
	 */
	@Column(name = "STORE_TYPE")
	private Character storeType;
	/**
	 * The eight STORECAT*_ID columns have the same name and width as the ID column in Storecat1
	 * through Storecat8 respectively; each may be null independently.
	 */
	@Column(name = "STORECAT1_ID", length = 32)
	private String storecat1Id;
	@Column(name = "STORECAT2_ID", length = 32)
	private String storecat2Id;
	@Column(name = "STORECAT3_ID", length = 32)
	private String storecat3Id;
	@Column(name = "STORECAT4_ID", length = 32)
	private String storecat4Id;
	@Column(name = "STORECAT5_ID", length = 32)
	private String storecat5Id;
	@Column(name = "STORECAT6_ID", length = 32)
	private String storecat6Id;
	@Column(name = "STORECAT7_ID", length = 32)
	private String storecat7Id;
	@Column(name = "STORECAT8_ID", length = 32)
	private String storecat8Id;
	@Column(name = "STORETYPE_ID", length = 32)
	private String storetypeId;
	@Column(name = "USER_CONT_FLG")
	private Character userContFlg;
	@Column(name = "VALAREA_ID", length = 32)
	private String valareaId;
	@Column(name = "VIEW_BY_OTHERS")
	private Character viewByOthers;
	@Column(name = "WIP_STORE_ID", length = 32)
	private String wipStoreId;
	@Column(name = "WO_REC_KEY_CONT_FLG")
	private Character woRecKeyContFlg;
	@Column(name = "ZERO_VALUE_FLG")
	private Character zeroValueFlg;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;
	/**
	 * Audit columns follow: two user IDs, the location, a 64-character TIME_STAMP string and two
	 * dates; this class never fills them itself, so they stay null until set.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;

	/**
	 * Held as text rather than as a Date, so any ordering or comparison on it is lexical, as with
	 * String.compareTo.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * java.util.Date is mutable and the getter returns the stored reference, so changing the
	 * returned object changes this row's value as well.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Leaves every field null; fields are then filled one by one through the setters.
	 */
	public Storemas() {
	}

	/**
	 * Sets only recKey; every other field stays null until its setter is called.
	 */
	public Storemas(BigDecimal recKey) {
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

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public Character getAtpIntransit() {
		return atpIntransit;
	}

	public void setAtpIntransit(Character atpIntransit) {
		this.atpIntransit = atpIntransit;
	}

	public Character getAtpIp() {
		return atpIp;
	}

	public void setAtpIp(Character atpIp) {
		this.atpIp = atpIp;
	}

	public Character getAtpPo() {
		return atpPo;
	}

	public void setAtpPo(Character atpPo) {
		this.atpPo = atpPo;
	}

	public Character getAtpPr() {
		return atpPr;
	}

	public void setAtpPr(Character atpPr) {
		this.atpPr = atpPr;
	}

	public Character getAtpSp() {
		return atpSp;
	}

	public void setAtpSp(Character atpSp) {
		this.atpSp = atpSp;
	}

	public Character getAtpSqc() {
		return atpSqc;
	}

	public void setAtpSqc(Character atpSqc) {
		this.atpSqc = atpSqc;
	}

	public Character getAtpStk() {
		return atpStk;
	}

	public void setAtpStk(Character atpStk) {
		this.atpStk = atpStk;
	}

	public Character getAutoAdj() {
		return autoAdj;
	}

	public void setAutoAdj(Character autoAdj) {
		this.autoAdj = autoAdj;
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

	public String getCrossOrgStoreId() {
		return crossOrgStoreId;
	}

	public void setCrossOrgStoreId(String crossOrgStoreId) {
		this.crossOrgStoreId = crossOrgStoreId;
	}

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public String getDefInwhbinId() {
		return defInwhbinId;
	}

	public void setDefInwhbinId(String defInwhbinId) {
		this.defInwhbinId = defInwhbinId;
	}

	public String getDefWhId() {
		return defWhId;
	}

	public void setDefWhId(String defWhId) {
		this.defWhId = defWhId;
	}

	public String getDefWhbinId() {
		return defWhbinId;
	}

	public void setDefWhbinId(String defWhbinId) {
		this.defWhbinId = defWhbinId;
	}

	public String getDefZoneId() {
		return defZoneId;
	}

	public void setDefZoneId(String defZoneId) {
		this.defZoneId = defZoneId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public BigDecimal getDistRatio() {
		return distRatio;
	}

	/**
	 * Stores the reference passed in; BigDecimal is immutable, so sharing it with the caller
	 * cannot change this row later.
	 */
	public void setDistRatio(BigDecimal distRatio) {
		this.distRatio = distRatio;
	}

	public Character getHaveTransactions() {
		return haveTransactions;
	}

	public void setHaveTransactions(Character haveTransactions) {
		this.haveTransactions = haveTransactions;
	}

	public String getIntransitStoreId() {
		return intransitStoreId;
	}

	public void setIntransitStoreId(String intransitStoreId) {
		this.intransitStoreId = intransitStoreId;
	}

	public Character getIoContFlg() {
		return ioContFlg;
	}

	public void setIoContFlg(Character ioContFlg) {
		this.ioContFlg = ioContFlg;
	}

	public Character getItemContFlg() {
		return itemContFlg;
	}

	public void setItemContFlg(Character itemContFlg) {
		this.itemContFlg = itemContFlg;
	}

	public Character getMinLevelAlert() {
		return minLevelAlert;
	}

	public void setMinLevelAlert(Character minLevelAlert) {
		this.minLevelAlert = minLevelAlert;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPostalcode() {
		return postalcode;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Character getResIntransit() {
		return resIntransit;
	}

	public void setResIntransit(Character resIntransit) {
		this.resIntransit = resIntransit;
	}

	public Character getResIp() {
		return resIp;
	}

	public void setResIp(Character resIp) {
		this.resIp = resIp;
	}

	public Character getResPo() {
		return resPo;
	}

	public void setResPo(Character resPo) {
		this.resPo = resPo;
	}

	public Character getResPr() {
		return resPr;
	}

	public void setResPr(Character resPr) {
		this.resPr = resPr;
	}

	public Character getResSp() {
		return resSp;
	}

	public void setResSp(Character resSp) {
		this.resSp = resSp;
	}

	public Character getResSqc() {
		return resSqc;
	}

	public void setResSqc(Character resSqc) {
		this.resSqc = resSqc;
	}

	public Character getResStk() {
		return resStk;
	}

	public void setResStk(Character resStk) {
		this.resStk = resStk;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	/**
	 * Returns the value exactly as last set or loaded, with no trimming or case change.
	 */
	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public Character getStoreType() {
		return storeType;
	}

	public void setStoreType(Character storeType) {
		this.storeType = storeType;
	}

	/**
	 * Returns storecat1Id unchanged; pairing it with a Storecat1 row is left to the caller.
	 */
	public String getStorecat1Id() {
		return storecat1Id;
	}

	public void setStorecat1Id(String storecat1Id) {
		this.storecat1Id = storecat1Id;
	}

	public String getStorecat2Id() {
		return storecat2Id;
	}

	public void setStorecat2Id(String storecat2Id) {
		this.storecat2Id = storecat2Id;
	}

	public String getStorecat3Id() {
		return storecat3Id;
	}

	public void setStorecat3Id(String storecat3Id) {
		this.storecat3Id = storecat3Id;
	}

	public String getStorecat4Id() {
		return storecat4Id;
	}

	public void setStorecat4Id(String storecat4Id) {
		this.storecat4Id = storecat4Id;
	}

	public String getStorecat5Id() {
		return storecat5Id;
	}

	public void setStorecat5Id(String storecat5Id) {
		this.storecat5Id = storecat5Id;
	}

	public String getStorecat6Id() {
		return storecat6Id;
	}

	public void setStorecat6Id(String storecat6Id) {
		this.storecat6Id = storecat6Id;
	}

	public String getStorecat7Id() {
		return storecat7Id;
	}

	public void setStorecat7Id(String storecat7Id) {
		this.storecat7Id = storecat7Id;
	}

	public String getStorecat8Id() {
		return storecat8Id;
	}

	public void setStorecat8Id(String storecat8Id) {
		this.storecat8Id = storecat8Id;
	}

	public String getStoretypeId() {
		return storetypeId;
	}

	public void setStoretypeId(String storetypeId) {
		this.storetypeId = storetypeId;
	}

	public Character getUserContFlg() {
		return userContFlg;
	}

	public void setUserContFlg(Character userContFlg) {
		this.userContFlg = userContFlg;
	}

	public String getValareaId() {
		return valareaId;
	}

	public void setValareaId(String valareaId) {
		this.valareaId = valareaId;
	}

	public Character getViewByOthers() {
		return viewByOthers;
	}

	public void setViewByOthers(Character viewByOthers) {
		this.viewByOthers = viewByOthers;
	}

	public String getWipStoreId() {
		return wipStoreId;
	}

	public void setWipStoreId(String wipStoreId) {
		this.wipStoreId = wipStoreId;
	}

	public Character getWoRecKeyContFlg() {
		return woRecKeyContFlg;
	}

	public void setWoRecKeyContFlg(Character woRecKeyContFlg) {
		this.woRecKeyContFlg = woRecKeyContFlg;
	}

	public Character getZeroValueFlg() {
		return zeroValueFlg;
	}

	public void setZeroValueFlg(Character zeroValueFlg) {
		this.zeroValueFlg = zeroValueFlg;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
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

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	/**
	 * Returns the TIME_STAMP text; no parsing happens here, so a format error only shows where a
	 * caller parses it.
	 */
	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Returns the same Date instance held by this row, not a copy; null when never set.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Keeps the caller's Date instance; later changes the caller makes to it show up here.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	/**
	 * Like setCreateDate, stores the reference as given, with no check that lastupdate is not
	 * before createDate.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

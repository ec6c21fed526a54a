/*
 * Holds one XDOCMAS row as a serializable bean whose fields map to columns by javax.persistence
 * @Column names and declared text lengths. Three groups sit side by side: cityId, stateId, zoneId
 * and countryId; a group whose names start with d, such as daddress1, dcityId, dphone and dfax;
 * and the src-prefixed fields. Every accessor only reads or writes its own field. Totals, tax
 * values and audit stamps are never derived or kept in step here, so callers must set each one.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table XDOCMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "XDOCMAS")
public class Xdocmas implements Serializable {

	/**
	 * Stays 1L, so headers serialized before a field was added still read back, with the new field
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal key. A srcRecKey of 42 matches a recKey of 42.0 only through new
	 * BigDecimal(srcRecKey).compareTo(recKey) == 0, because equals also compares scale.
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
	 * A nullable Character; compare it with equals, since unboxing a null status throws
	 * NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * Kept apart from the home totals. Nothing here multiplies or divides by it, so a new rate
	 * leaves homeTotalNet, homeTotalTax and homeGrandTotal unchanged until they are set.
	 */
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	/**
	 * Only one address line is mapped for the d group, declared as 512 characters; its setter
	 * stores longer text unchanged.
	 */
	@Column(name = "DADDRESS1", length = 512)
	private String daddress1;
	@Column(name = "DCITY_ID", length = 32)
	private String dcityId;
	@Column(name = "DCOUNTRY_ID", length = 32)
	private String dcountryId;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	/**
	 * The text and numeric discount columns are independent; setting one neither clears nor
	 * recomputes the other.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "DPOSTALCODE", length = 64)
	private String dpostalcode;
	@Column(name = "DSTATE_ID", length = 32)
	private String dstateId;
	@Column(name = "DZONE_ID", length = 32)
	private String dzoneId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	/**
	 * Plain text of up to 32 declared characters, with toEpbId set separately; nothing links the
	 * two.
	 */
	@Column(name = "FROM_EPB_ID", length = 32)
	private String fromEpbId;
	/**
	 * Named grantTotal here and homeGrandTotal below, matching their column names. The bean keeps
	 * no rule linking totalNet, totalTax and grantTotal.
	 */
	@Column(name = "GRANT_TOTAL")
	private BigDecimal grantTotal;
	@Column(name = "HOME_GRAND_TOTAL")
	private BigDecimal homeGrandTotal;
	@Column(name = "HOME_TOTAL_NET")
	private BigDecimal homeTotalNet;
	@Column(name = "HOME_TOTAL_TAX")
	private BigDecimal homeTotalTax;
	@Column(name = "MARKING", length = 32)
	private String marking;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * The src fields are independent: setting srcRecKey does not fill srcDocId, srcDocDate or
	 * srcLocId, and none of them are checked against each other.
	 */
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_DATE")
	private Date srcDocDate;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	/**
	 * A BigInteger, unlike recKey. new BigDecimal(srcRecKey) gives an exact value for comparing
	 * against any BigDecimal key.
	 */
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	/**
	 * taxFlg, taxId and taxRate are stored independently. Nothing here applies taxRate to
	 * totalNet, so the caller must compute and set totalTax.
	 */
	@Column(name = "TAX_FLG")
	private Character taxFlg;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "TERM_ID", length = 32)
	private String termId;
	@Column(name = "TO_EPB_ID", length = 32)
	private String toEpbId;
	@Column(name = "TOTAL_NET")
	private BigDecimal totalNet;
	/**
	 * Not summed from any lines here; it keeps whatever value was last set, and is null on a new
	 * header.
	 */
	@Column(name = "TOTAL_QTY")
	private BigDecimal totalQty;
	@Column(name = "TOTAL_TAX")
	private BigDecimal totalTax;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "VSL_ID", length = 32)
	private String vslId;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;

	/**
	 * Text of up to 64 declared characters, distinct from the Date audit fields; no method here
	 * sets it automatically.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Mapped after the audit fields but, like every field, bound by column name, so this position
	 * has no effect on the mapping.
	 */
	@Column(name = "DATTN_TO", length = 256)
	private String dattnTo;

	@Column(name = "DFAX", length = 64)
	private String dfax;

	@Column(name = "DPHONE", length = 64)
	private String dphone;

	public Xdocmas() {
	}

	/**
	 * Sets recKey only; every other field, docId and docDate included, starts as null.
	 */
	public Xdocmas(BigDecimal recKey) {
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
	 * Hands back the held Date itself, so calling setTime on the result moves this header's
	 * docDate too.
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

	public BigDecimal getCurrRate() {
		return currRate;
	}

	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public String getDaddress1() {
		return daddress1;
	}

	public void setDaddress1(String daddress1) {
		this.daddress1 = daddress1;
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

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
	}

	public BigDecimal getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}

	public String getDpostalcode() {
		return dpostalcode;
	}

	public void setDpostalcode(String dpostalcode) {
		this.dpostalcode = dpostalcode;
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

	public String getFromEpbId() {
		return fromEpbId;
	}

	public void setFromEpbId(String fromEpbId) {
		this.fromEpbId = fromEpbId;
	}

	/**
	 * Returns null on a header whose total has not been set, so arithmetic on the result must
	 * check for null first.
	 */
	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public void setGrantTotal(BigDecimal grantTotal) {
		this.grantTotal = grantTotal;
	}

	public BigDecimal getHomeGrandTotal() {
		return homeGrandTotal;
	}

	public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
		this.homeGrandTotal = homeGrandTotal;
	}

	public BigDecimal getHomeTotalNet() {
		return homeTotalNet;
	}

	public void setHomeTotalNet(BigDecimal homeTotalNet) {
		this.homeTotalNet = homeTotalNet;
	}

	public BigDecimal getHomeTotalTax() {
		return homeTotalTax;
	}

	public void setHomeTotalTax(BigDecimal homeTotalTax) {
		this.homeTotalTax = homeTotalTax;
	}

	public String getMarking() {
		return marking;
	}

	public void setMarking(String marking) {
		this.marking = marking;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSrcCode() {
		return srcCode;
	}

	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
	}

	public Date getSrcDocDate() {
		return srcDocDate;
	}

	public void setSrcDocDate(Date srcDocDate) {
		this.srcDocDate = srcDocDate;
	}

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public Character getTaxFlg() {
		return taxFlg;
	}

	public void setTaxFlg(Character taxFlg) {
		this.taxFlg = taxFlg;
	}

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	/**
	 * Accepts any value, zero and negative included, with no scale or rounding applied.
	 */
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getToEpbId() {
		return toEpbId;
	}

	public void setToEpbId(String toEpbId) {
		this.toEpbId = toEpbId;
	}

	public BigDecimal getTotalNet() {
		return totalNet;
	}

	public void setTotalNet(BigDecimal totalNet) {
		this.totalNet = totalNet;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(BigDecimal totalTax) {
		this.totalTax = totalTax;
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

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that object show through here.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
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
	 * Assigns only; the update time and updating user are never stamped here.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getDattnTo() {
		return dattnTo;
	}

	public void setDattnTo(String dattnTo) {
		this.dattnTo = dattnTo;
	}

	public String getDfax() {
		return dfax;
	}

	public void setDfax(String dfax) {
		this.dfax = dfax;
	}

	public String getDphone() {
		return dphone;
	}

	/**
	 * Like the other setters, it only assigns, so the d group phone, fax and attention fields can
	 * each be null independently.
	 */
	public void setDphone(String dphone) {
		this.dphone = dphone;
	}
}

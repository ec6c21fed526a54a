/*
 * Carries the column values of one SCRNMAS row as a plain mutable bean. Each private field is
 * annotated with the column it mirrors, and each public getter and setter pair reads or replaces
 * it with no validation, conversion or side effect. Instances start from the no-argument
 * constructor, or from the one-argument constructor that sets only recKey, and every other field
 * stays null until set. No method reads a second field, so setters run in any order and no total
 * is recomputed when an amount changes.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SCRNMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SCRNMAS")
public class Scrnmas implements Serializable {

	/**
	 * Kept at 1, so a serialized Scrnmas stays readable after fields change: with the same UID,
	 * fields missing from an older stream come back null and stream fields no longer declared here
	 * are dropped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The key is a BigDecimal, while billAddrKey, dlyAddrKey and vouPostKey are BigInteger;
	 * BigDecimal.equals returns false for any BigInteger, and for two BigDecimals it also checks
	 * scale, so 7 and 7.00 are unequal under equals while compareTo returns 0. Match keys with
	 * compareTo after converting through new BigDecimal(bigInteger).
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Text of declared length 64, separate from the Date-typed createDate and lastupdate; nothing
	 * here sets or compares it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	/**
	 * Declared lengths are not enforced by the setters: setOrgId accepts a nine-character value
	 * such as ABCDEFGHI though the column is declared at 8, and only the database reacts to it on
	 * write.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * docDate, dlyDate, refDate and the audit dates are java.util.Date objects that getters return
	 * and setters keep by reference, so mutating one outside this class changes the row too.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	/**
	 * The flag fields are boxed Characters, so a NULL column maps to null; code that unboxes one
	 * into a char throws NullPointerException, and no setter limits which characters are allowed.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * The name and four address lines here, and the daddrName and four daddress lines further
	 * down, are two independent groups of 512-length columns; setting one group never copies into
	 * or clears the other, and any line may be left null.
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
	 * amtSpell is stored text; no method derives it from grantTotal or any other amount, so it
	 * keeps its old value when totals change.
	 */
	@Column(name = "AMT_SPELL", length = 256)
	private String amtSpell;
	/**
	 * The ten analysis ids are declared in the order 1, 10, 2 to 9; each maps by the name in its
	 * own annotation, so reordering the fields does not change which column a field reaches, and
	 * each is independent and may be null.
	 */
	@Column(name = "ANA_ID1", length = 32)
	private String anaId1;
	@Column(name = "ANA_ID10", length = 32)
	private String anaId10;
	@Column(name = "ANA_ID2", length = 32)
	private String anaId2;
	@Column(name = "ANA_ID3", length = 32)
	private String anaId3;
	@Column(name = "ANA_ID4", length = 32)
	private String anaId4;
	@Column(name = "ANA_ID5", length = 32)
	private String anaId5;
	@Column(name = "ANA_ID6", length = 32)
	private String anaId6;
	@Column(name = "ANA_ID7", length = 32)
	private String anaId7;
	@Column(name = "ANA_ID8", length = 32)
	private String anaId8;
	@Column(name = "ANA_ID9", length = 32)
	private String anaId9;
	@Column(name = "ATTN_TO", length = 256)
	private String attnTo;
	/**
	 * The amounts beforeDisc, lumpsumDisc, totalDisc, totalNet, totalTax, grantTotal and the home
	 * totals are stored as set: nothing here sums them from line rows or from each other, so a
	 * caller updating one must update the rest itself. For example, setting totalNet to 100 and
	 * totalTax to 10 leaves grantTotal at whatever it held before.
	 */
	@Column(name = "BEFORE_DISC")
	private BigDecimal beforeDisc;
	@Column(name = "BILL_ADDR_KEY")
	private BigInteger billAddrKey;
	@Column(name = "CC_TO", length = 256)
	private String ccTo;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "CONSIGNMENT_FLG")
	private Character consignmentFlg;
	@Column(name = "CONT_ACC_ID", length = 32)
	private String contAccId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	@Column(name = "CREATOR", length = 256)
	private String creator;
	@Column(name = "CRN_TYPE")
	private Character crnType;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * currRate and xcurrRate are plain BigDecimal columns; no method multiplies any amount by
	 * either, so homeGrandTotal, homeTotalNet and homeTotalTax hold only what a caller stores.
	 */
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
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
	@Column(name = "DCITY_ID", length = 32)
	private String dcityId;
	@Column(name = "DCOUNTRY_ID", length = 32)
	private String dcountryId;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	@Column(name = "DFAX", length = 64)
	private String dfax;
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "DLY_ADDR_KEY")
	private BigInteger dlyAddrKey;
	@Column(name = "DLY_DATE")
	private Date dlyDate;
	@Column(name = "DPHONE", length = 64)
	private String dphone;
	@Column(name = "DPOSTALCODE", length = 64)
	private String dpostalcode;
	@Column(name = "DSTATE_ID", length = 32)
	private String dstateId;
	@Column(name = "DZONE_ID", length = 32)
	private String dzoneId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "FAX", length = 64)
	private String fax;
	/**
	 * The column is GRANT_TOTAL while its home counterpart below is HOME_GRAND_TOTAL, and the
	 * getter is getGrantTotal; hand-written SQL or mappings must use each spelling exactly as
	 * annotated.
	 */
	@Column(name = "GRANT_TOTAL")
	private BigDecimal grantTotal;
	@Column(name = "HOME_GRAND_TOTAL")
	private BigDecimal homeGrandTotal;
	@Column(name = "HOME_TOTAL_NET")
	private BigDecimal homeTotalNet;
	@Column(name = "HOME_TOTAL_TAX")
	private BigDecimal homeTotalTax;
	@Column(name = "LUMPSUM_DISC")
	private BigDecimal lumpsumDisc;
	@Column(name = "MARKING", length = 32)
	private String marking;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "OUR_REF", length = 64)
	private String ourRef;
	@Column(name = "PHONE", length = 64)
	private String phone;
	@Column(name = "POSTALCODE", length = 64)
	private String postalcode;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "PURCAT1_ID", length = 32)
	private String purcat1Id;
	@Column(name = "PURCAT2_ID", length = 32)
	private String purcat2Id;
	@Column(name = "PURCAT3_ID", length = 32)
	private String purcat3Id;
	@Column(name = "PURTYPE_ID", length = 32)
	private String purtypeId;
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "REF_DATE")
	private Date refDate;
	@Column(name = "REF_INV_AMT")
	private BigDecimal refInvAmt;
	/**
	 * Remark has the widest declared size, 2000, yet the setter stores longer text unchanged.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	/**
	 * suppId is declared at 16 while suppRef is 64; a 17-character supplier id still passes
	 * setSuppId untouched.
	 */
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "SUPP_REF", length = 64)
	private String suppRef;
	@Column(name = "TAX_FLG")
	private Character taxFlg;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TAX_INV_NO", length = 128)
	private String taxInvNo;
	@Column(name = "TAX_ONLY_FLG")
	private Character taxOnlyFlg;
	/**
	 * taxRate is not applied by this class: setting it to 5 leaves totalTax and homeTotalTax
	 * unchanged, and nothing checks that taxId, taxFlg and taxOnlyFlg agree with it.
	 */
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "TERM_ID", length = 32)
	private String termId;
	@Column(name = "TOTAL_DISC")
	private BigDecimal totalDisc;
	@Column(name = "TOTAL_NET")
	private BigDecimal totalNet;
	@Column(name = "TOTAL_QTY")
	private BigDecimal totalQty;
	@Column(name = "TOTAL_RETAIL")
	private BigDecimal totalRetail;
	@Column(name = "TOTAL_TAX")
	private BigDecimal totalTax;
	/**
	 * totalVolumn maps column TOTAL_VOLUMN; the field and accessor names follow that spelling and
	 * must be used as they stand.
	 */
	@Column(name = "TOTAL_VOLUMN")
	private BigDecimal totalVolumn;
	@Column(name = "TOTAL_WEIGHT")
	private BigDecimal totalWeight;
	@Column(name = "TRADE_ID", length = 32)
	private String tradeId;
	@Column(name = "TRANSACTION_FLG")
	private Character transactionFlg;
	@Column(name = "TRANSPORT_ID", length = 32)
	private String transportId;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	/**
	 * vouPostKey is a bare BigInteger; nothing here loads or checks what it identifies, and it is
	 * null until set.
	 */
	@Column(name = "VOU_POST_KEY")
	private BigInteger vouPostKey;
	@Column(name = "VSL_ID", length = 32)
	private String vslId;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;
	/**
	 * Audit columns are never stamped by this class; createDate, createUserId, lastupdate and
	 * lastupdateUserId stay null until a caller fills them.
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
	 * Declared after the audit fields, yet mapped by its column name like the rest, so its
	 * position has no effect on mapping.
	 */
	@Column(name = "XCURR_RATE")
	private BigDecimal xcurrRate;

	/**
	 * Leaves every field null, recKey included; this public no-argument form is what reflective
	 * mappers and JavaBean tools use before filling fields through setters.
	 */
	public Scrnmas() {
	}

	/**
	 * Sets only the key, accepting null. The class keeps Object's equals and hashCode, so two
	 * instances built with the same key are unequal and both stay in a HashSet; compare getRecKey
	 * values when key equality is wanted.
	 */
	public Scrnmas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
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
	 * Returns the stored Date itself; calling setTime on the result changes this row's docDate
	 * without any setter call.
	 */
	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	/**
	 * Returns null for an unset status; a switch on the result throws NullPointerException in that
	 * case.
	 */
	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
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

	public String getAmtSpell() {
		return amtSpell;
	}

	public void setAmtSpell(String amtSpell) {
		this.amtSpell = amtSpell;
	}

	public String getAnaId1() {
		return anaId1;
	}

	public void setAnaId1(String anaId1) {
		this.anaId1 = anaId1;
	}

	public String getAnaId10() {
		return anaId10;
	}

	public void setAnaId10(String anaId10) {
		this.anaId10 = anaId10;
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

	public String getAnaId4() {
		return anaId4;
	}

	public void setAnaId4(String anaId4) {
		this.anaId4 = anaId4;
	}

	public String getAnaId5() {
		return anaId5;
	}

	public void setAnaId5(String anaId5) {
		this.anaId5 = anaId5;
	}

	public String getAnaId6() {
		return anaId6;
	}

	public void setAnaId6(String anaId6) {
		this.anaId6 = anaId6;
	}

	public String getAnaId7() {
		return anaId7;
	}

	public void setAnaId7(String anaId7) {
		this.anaId7 = anaId7;
	}

	public String getAnaId8() {
		return anaId8;
	}

	public void setAnaId8(String anaId8) {
		this.anaId8 = anaId8;
	}

	public String getAnaId9() {
		return anaId9;
	}

	public void setAnaId9(String anaId9) {
		this.anaId9 = anaId9;
	}

	public String getAttnTo() {
		return attnTo;
	}

	public void setAttnTo(String attnTo) {
		this.attnTo = attnTo;
	}

	public BigDecimal getBeforeDisc() {
		return beforeDisc;
	}

	public void setBeforeDisc(BigDecimal beforeDisc) {
		this.beforeDisc = beforeDisc;
	}

	public BigInteger getBillAddrKey() {
		return billAddrKey;
	}

	public void setBillAddrKey(BigInteger billAddrKey) {
		this.billAddrKey = billAddrKey;
	}

	public String getCcTo() {
		return ccTo;
	}

	public void setCcTo(String ccTo) {
		this.ccTo = ccTo;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public Character getConsignmentFlg() {
		return consignmentFlg;
	}

	public void setConsignmentFlg(Character consignmentFlg) {
		this.consignmentFlg = consignmentFlg;
	}

	public String getContAccId() {
		return contAccId;
	}

	public void setContAccId(String contAccId) {
		this.contAccId = contAccId;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Character getCrnType() {
		return crnType;
	}

	public void setCrnType(Character crnType) {
		this.crnType = crnType;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	/**
	 * Null until set; arithmetic such as amount.multiply(getCurrRate()) then throws
	 * NullPointerException, so callers must check for null first.
	 */
	public BigDecimal getCurrRate() {
		return currRate;
	}

	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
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

	public String getDfax() {
		return dfax;
	}

	public void setDfax(String dfax) {
		this.dfax = dfax;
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

	public BigInteger getDlyAddrKey() {
		return dlyAddrKey;
	}

	public void setDlyAddrKey(BigInteger dlyAddrKey) {
		this.dlyAddrKey = dlyAddrKey;
	}

	public Date getDlyDate() {
		return dlyDate;
	}

	public void setDlyDate(Date dlyDate) {
		this.dlyDate = dlyDate;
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

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 * Returns exactly what was last set, never a sum of the other totals; null until set.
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

	public BigDecimal getLumpsumDisc() {
		return lumpsumDisc;
	}

	public void setLumpsumDisc(BigDecimal lumpsumDisc) {
		this.lumpsumDisc = lumpsumDisc;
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

	public String getOurRef() {
		return ourRef;
	}

	public void setOurRef(String ourRef) {
		this.ourRef = ourRef;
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

	public Date getRefDate() {
		return refDate;
	}

	public void setRefDate(Date refDate) {
		this.refDate = refDate;
	}

	public BigDecimal getRefInvAmt() {
		return refInvAmt;
	}

	public void setRefInvAmt(BigDecimal refInvAmt) {
		this.refInvAmt = refInvAmt;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public String getSuppRef() {
		return suppRef;
	}

	public void setSuppRef(String suppRef) {
		this.suppRef = suppRef;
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

	public String getTaxInvNo() {
		return taxInvNo;
	}

	public void setTaxInvNo(String taxInvNo) {
		this.taxInvNo = taxInvNo;
	}

	public Character getTaxOnlyFlg() {
		return taxOnlyFlg;
	}

	public void setTaxOnlyFlg(Character taxOnlyFlg) {
		this.taxOnlyFlg = taxOnlyFlg;
	}

	/**
	 * Returns the stored rate as is; no scale or rounding is applied here.
	 */
	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public BigDecimal getTotalDisc() {
		return totalDisc;
	}

	public void setTotalDisc(BigDecimal totalDisc) {
		this.totalDisc = totalDisc;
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

	public BigDecimal getTotalRetail() {
		return totalRetail;
	}

	public void setTotalRetail(BigDecimal totalRetail) {
		this.totalRetail = totalRetail;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(BigDecimal totalTax) {
		this.totalTax = totalTax;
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

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public Character getTransactionFlg() {
		return transactionFlg;
	}

	public void setTransactionFlg(Character transactionFlg) {
		this.transactionFlg = transactionFlg;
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

	public BigInteger getVouPostKey() {
		return vouPostKey;
	}

	public void setVouPostKey(BigInteger vouPostKey) {
		this.vouPostKey = vouPostKey;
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

	/**
	 * Shares its Date with the caller, like getDocDate; edits to the returned object alter the
	 * row.
	 */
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

	public BigDecimal getXcurrRate() {
		return xcurrRate;
	}

	/**
	 * Stores the value as given, including null or a negative number; nothing here checks its
	 * range or relates it to currRate.
	 */
	public void setXcurrRate(BigDecimal xcurrRate) {
		this.xcurrRate = xcurrRate;
	}
}

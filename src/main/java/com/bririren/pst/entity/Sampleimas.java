/*
 * Holds one SAMPLEIMAS row as about ninety @Column-mapped fields: a key, identifiers,
 * single-character flags, dates, two address blocks, reference text and one BigDecimal total.
 * Every getter returns the value its setter stored, with no validation, trimming, copying or
 * defaulting, so each field is null until someone sets it. The one-argument constructor fills only
 * recKey and leaves a caller or mapping layer to set the rest in any order. The fields are mostly
 * grouped by kind, but the ANA_ID block is listed in text order, as noted there.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAMPLEIMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAMPLEIMAS")
public class Sampleimas implements Serializable {

	/**
	 * Kept at 1 so that adding or removing fields does not break reading rows serialized earlier,
	 * and fields missing from the stream come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The key is a BigDecimal, so keys with different scales, such as 7 and 7.00, differ by equals
	 * and hashCode. Normalise them with stripTrailingZeros, or compare with compareTo, before
	 * using keys in a HashMap.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * ORG_ID and LOC_ID are capped at 8 characters and DOC_ID at 64. These lengths describe the
	 * columns only, and the setters do not enforce them.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * DOC_DATE is a java.util.Date kept by reference, so a caller that mutates the Date it passed
	 * in or got back changes this row as well.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	/**
	 * STATUS_FLG, ACC_TYPE and the other Character columns hold one character or null. Unboxing a
	 * null into a char throws NullPointerException, so test for null first or call equals on a
	 * non-null Character.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "ACC_TYPE")
	private Character accType;
	/**
	 * ANA_ID1 to ANA_ID10 each allow 32 characters and are reached only through ten separate
	 * getters and setters, so code that handles all of them must call each one by name.
	 */
	@Column(name = "ANA_ID1", length = 32)
	private String anaId1;
	/**
	 * The source lists these fields in text order, so ANA_ID10 comes between ANA_ID1 and ANA_ID2.
	 * Look a column up by name, not by its position in the list.
	 */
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
	@Column(name = "BOOK_ID", length = 32)
	private String bookId;
	@Column(name = "CAMPAIGN_ID", length = 32)
	private String campaignId;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	/**
	 * CURR_ID and TAX_ID allow 8 characters, CUST_ID, DEPT_ID and PROJ_ID allow 16, and most other
	 * identifier columns allow 32, so a value that fits one column may be too long for another.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	/**
	 * DCITY_ID, DCOUNTRY_ID, DSTATE_ID and DZONE_ID are separate from CITY_ID, COUNTRY_ID,
	 * STATE_ID and ZONE_ID, and setting one of a pair never updates the other.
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
	/**
	 * EMP_ID and EMP_ID2 are independent fields of the same length, and nothing here orders or
	 * links them.
	 */
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "EMP_ID2", length = 32)
	private String empId2;
	@Column(name = "MARKING", length = 32)
	private String marking;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * PRINT_FLG, RETURN_FLG, TAX_FLG and TT_COMPLET_FLG are single Characters with no default
	 * assigned here, so a new row reports null for each until it is set.
	 */
	@Column(name = "PRINT_FLG")
	private Character printFlg;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "RETURN_FLG")
	private Character returnFlg;
	@Column(name = "SALESCAT1_ID", length = 32)
	private String salescat1Id;
	@Column(name = "SALESCAT2_ID", length = 32)
	private String salescat2Id;
	@Column(name = "SALESCAT3_ID", length = 32)
	private String salescat3Id;
	@Column(name = "SALETYPE_ID", length = 32)
	private String saletypeId;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	@Column(name = "TAX_FLG")
	private Character taxFlg;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TERM_ID", length = 32)
	private String termId;
	@Column(name = "TRADE_ID", length = 32)
	private String tradeId;
	@Column(name = "TRANSPORT_ID", length = 32)
	private String transportId;
	@Column(name = "VSL_ID", length = 32)
	private String vslId;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * TIME_STAMP is text of up to 64 characters, so any ordering of it is by character, where "10"
	 * comes before "9".
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	/**
	 * USER_ID is a separate column from CREATE_USER_ID and LASTUPDATE_USER_ID, and setting one
	 * leaves the others unchanged.
	 */
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "ATTN_TO", length = 256)
	private String attnTo;
	@Column(name = "CUST_REF", length = 64)
	private String custRef;
	@Column(name = "OUR_REF", length = 64)
	private String ourRef;
	/**
	 * DUE_DATE is independent of DOC_DATE, and no method checks how the two dates relate.
	 */
	@Column(name = "DUE_DATE")
	private Date dueDate;
	/**
	 * ADDR_NAME, ADDRESS1 to ADDRESS4, POSTALCODE, PHONE and FAX all allow 256 characters.
	 */
	@Column(name = "ADDR_NAME", length = 256)
	private String addrName;
	@Column(name = "ADDRESS1", length = 256)
	private String address1;
	@Column(name = "ADDRESS2", length = 256)
	private String address2;
	@Column(name = "ADDRESS3", length = 256)
	private String address3;
	@Column(name = "ADDRESS4", length = 256)
	private String address4;
	@Column(name = "POSTALCODE", length = 256)
	private String postalcode;
	@Column(name = "PHONE", length = 256)
	private String phone;
	@Column(name = "FAX", length = 256)
	private String fax;
	@Column(name = "DADDR_NAME", length = 256)
	private String daddrName;
	/**
	 * DADDRESS1 to DADDRESS4 allow 512 characters, but DPOSTALCODE and DPHONE allow only 64,
	 * against 256 for POSTALCODE and PHONE. Copying a 100-character POSTALCODE into DPOSTALCODE
	 * would exceed that column, and the setter does not stop it.
	 */
	@Column(name = "DADDRESS1", length = 512)
	private String daddress1;
	@Column(name = "DADDRESS2", length = 512)
	private String daddress2;
	@Column(name = "DADDRESS3", length = 512)
	private String daddress3;
	@Column(name = "DADDRESS4", length = 512)
	private String daddress4;
	@Column(name = "DPOSTALCODE", length = 64)
	private String dpostalcode;
	@Column(name = "DPHONE", length = 64)
	private String dphone;
	/**
	 * REF1 to REF4 share a 512-character length and are set one at a time.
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
	 * REMARK is the longest text column, at 2000 characters.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * HOME_TOTAL_NET is stored as given, and no method here computes it, so it changes only
	 * through its setter.
	 */
	@Column(name = "HOME_TOTAL_NET")
	private BigDecimal homeTotalNet;
	@Column(name = "TT_COMPLET_FLG")
	private Character ttCompletFlg;

	/**
	 * The public no-arg constructor lets reflection-based code create an empty row and then call
	 * the setters.
	 */
	public Sampleimas() {
	}

	/**
	 * Sets only recKey: new Sampleimas(new BigDecimal("101")) gives a row whose getDocId,
	 * getDocDate and every other getter return null.
	 */
	public Sampleimas(BigDecimal recKey) {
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

	public Character getAccType() {
		return accType;
	}

	public void setAccType(Character accType) {
		this.accType = accType;
	}

	public String getAnaId1() {
		return anaId1;
	}

	public void setAnaId1(String anaId1) {
		this.anaId1 = anaId1;
	}

	/**
	 * Placed second because the accessors follow the same text order as the fields.
	 */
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

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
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

	/**
	 * Stores the string as given, and a value over 16 characters is not rejected here.
	 */
	public void setCustId(String custId) {
		this.custId = custId;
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

	public String getEmpId2() {
		return empId2;
	}

	public void setEmpId2(String empId2) {
		this.empId2 = empId2;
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

	public Character getPrintFlg() {
		return printFlg;
	}

	/**
	 * Accepts any Character, including null, without checking it against a set of allowed values.
	 */
	public void setPrintFlg(Character printFlg) {
		this.printFlg = printFlg;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public Character getReturnFlg() {
		return returnFlg;
	}

	public void setReturnFlg(Character returnFlg) {
		this.returnFlg = returnFlg;
	}

	public String getSalescat1Id() {
		return salescat1Id;
	}

	public void setSalescat1Id(String salescat1Id) {
		this.salescat1Id = salescat1Id;
	}

	public String getSalescat2Id() {
		return salescat2Id;
	}

	public void setSalescat2Id(String salescat2Id) {
		this.salescat2Id = salescat2Id;
	}

	public String getSalescat3Id() {
		return salescat3Id;
	}

	public void setSalescat3Id(String salescat3Id) {
		this.salescat3Id = salescat3Id;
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

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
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
	 * Returns the stored Date itself, not a copy, so a caller that must leave the row unchanged
	 * should clone it before modifying it.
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

	public String getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Nothing in this class calls this setter, so TIME_STAMP changes only when outside code sets
	 * it.
	 */
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAttnTo() {
		return attnTo;
	}

	public void setAttnTo(String attnTo) {
		this.attnTo = attnTo;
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

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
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

	/**
	 * Returns the stored BigDecimal, and because BigDecimal is immutable, callers cannot change
	 * the row through it, unlike with the Date getters.
	 */
	public BigDecimal getHomeTotalNet() {
		return homeTotalNet;
	}

	public void setHomeTotalNet(BigDecimal homeTotalNet) {
		this.homeTotalNet = homeTotalNet;
	}

	/**
	 * Returns null for a row whose flag was never set, so a caller comparing it with a char must
	 * handle null first.
	 */
	public Character getTtCompletFlg() {
		return ttCompletFlg;
	}

	public void setTtCompletFlg(Character ttCompletFlg) {
		this.ttCompletFlg = ttCompletFlg;
	}
}

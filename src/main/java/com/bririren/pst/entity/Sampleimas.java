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

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "ACC_TYPE")
	private Character accType;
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
	@Column(name = "BOOK_ID", length = 32)
	private String bookId;
	@Column(name = "CAMPAIGN_ID", length = 32)
	private String campaignId;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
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
	@Column(name = "EMP_ID2", length = 32)
	private String empId2;
	@Column(name = "MARKING", length = 32)
	private String marking;
	@Column(name = "NAME", length = 512)
	private String name;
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

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	public Sampleimas() {
	}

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

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}

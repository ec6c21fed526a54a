/*
 * Holds one TMP_SPMAS row as a mutable bean: 95 columns, each held in a private field and exposed
 * by a getter and setter that store or return the value unchanged. By column name the fields fall
 * into groups: ORG and LOC ids, ten ANA_ID codes, city, country, state and zone ids with
 * D-prefixed counterparts, sale and PUR_ prices with their own CURR, discount and UOM columns,
 * five stock attribute pairs, tax and term ids, audit columns and two EINV columns. No group is
 * computed from another, and the class declares no @Entity, @Id, equals or hashCode.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_SPMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_SPMAS")
public class TmpSpmas implements Serializable {

	/**
	 * Pinned at 1L, so the serialized form is matched by this number alone: an added column such
	 * as ACC_NAME reads back as null from an older stream, while changing a field's type, say
	 * stkQty to Double, makes that read fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, so equals depends on scale: a row keyed 7 and one keyed 7.00 differ
	 * under equals and match under compareTo.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * DOC_DATE is a java.util.Date returned by reference; a caller that edits the Date it gets
	 * changes this row, so it should be copied, as with new Date(d.getTime()), before being
	 * changed.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	/**
	 * The ten ANA_ID columns are separate fields, not an array, and their declarations and
	 * accessors run in text order of the column names, so ANA_ID10 sits between ANA_ID1 and
	 * ANA_ID2; code that visits them by number must name each one.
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
	@Column(name = "APP_CODE", length = 32)
	private String appCode;
	@Column(name = "BOOK_ID", length = 32)
	private String bookId;
	@Column(name = "CAMPAIGN_ID", length = 32)
	private String campaignId;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	/**
	 * CURR_ID and PUR_CURR_ID are two separate 8-character ids, and PUR_CURR_RATE is a plain
	 * BigDecimal; no price here is multiplied by that rate, so each price keeps exactly the value
	 * its setter received.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * Each D-prefixed id (DCITY_ID, DCOUNTRY_ID, DSTATE_ID, DZONE_ID) is a field apart from its
	 * unprefixed twin; setting CITY_ID leaves DCITY_ID untouched, so copying one set into the
	 * other is left to the caller.
	 */
	@Column(name = "DCITY_ID", length = 32)
	private String dcityId;
	@Column(name = "DCOUNTRY_ID", length = 32)
	private String dcountryId;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	/**
	 * DISC_CHR is text and DISC_NUM a number, kept independently; nothing parses the one into the
	 * other, so a row can hold a DISC_CHR of up to 32 characters together with any DISC_NUM,
	 * including null.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "DLYCODE_ID", length = 32)
	private String dlycodeId;
	@Column(name = "DLYTYPE_ID", length = 32)
	private String dlytypeId;
	@Column(name = "DLYZONE_ID", length = 32)
	private String dlyzoneId;
	@Column(name = "DSTATE_ID", length = 32)
	private String dstateId;
	@Column(name = "DZONE_ID", length = 32)
	private String dzoneId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "HS_ID", length = 32)
	private String hsId;
	@Column(name = "IMP_USER_ID", length = 32)
	private String impUserId;
	@Column(name = "LINE_PROJ_ID", length = 32)
	private String lineProjId;
	/**
	 * LINE_TYPE is a boxed Character that may be null; switching on getLineType() or unboxing it
	 * to char on such a row throws NullPointerException.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;
	/**
	 * LIST_PRICE and NET_PRICE are set separately; neither is derived from the other or from
	 * DISC_NUM, so changing a discount leaves both prices as they were.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "MARKING", length = 32)
	private String marking;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	/**
	 * PLU_ID and STK_ID are separate 32-character strings; setting one does not look up or fill
	 * the other.
	 */
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	/**
	 * PUR_ACC_NAME holds up to 512 characters against 32 for PUR_ACC_ID, whereas ACC_NAME near the
	 * end allows 256; these lengths are annotation metadata only, and the setters store strings of
	 * any length.
	 */
	@Column(name = "PUR_ACC_ID", length = 32)
	private String purAccId;
	@Column(name = "PUR_ACC_NAME", length = 512)
	private String purAccName;
	@Column(name = "PUR_CURR_ID", length = 8)
	private String purCurrId;
	/**
	 * PUR_CURR_RATE may be null or zero; nothing here divides by it, so neither value fails inside
	 * this class.
	 */
	@Column(name = "PUR_CURR_RATE")
	private BigDecimal purCurrRate;
	/**
	 * The PUR_ columns mirror the DISC, NET_PRICE, STK_QTY and UOM columns by name but are
	 * separate fields, so updating one side never updates the other.
	 */
	@Column(name = "PUR_DISC_CHR", length = 32)
	private String purDiscChr;
	@Column(name = "PUR_DISC_NUM")
	private BigDecimal purDiscNum;
	@Column(name = "PUR_NET_PRICE")
	private BigDecimal purNetPrice;
	@Column(name = "PUR_PRICE")
	private BigDecimal purPrice;
	/**
	 * PUR_STK_QTY, PUR_UOM_QTY and PUR_UOM_RATIO are independent BigDecimals; no product of a
	 * quantity and a ratio is computed or checked here.
	 */
	@Column(name = "PUR_STK_QTY")
	private BigDecimal purStkQty;
	@Column(name = "PUR_UOM", length = 32)
	private String purUom;
	@Column(name = "PUR_UOM_ID", length = 32)
	private String purUomId;
	@Column(name = "PUR_UOM_QTY")
	private BigDecimal purUomQty;
	@Column(name = "PUR_UOM_RATIO")
	private BigDecimal purUomRatio;
	/**
	 * REF_QTY is another unconstrained BigDecimal; negative and null values are stored as given.
	 */
	@Column(name = "REF_QTY")
	private BigDecimal refQty;
	/**
	 * SALESCAT1_ID to SALESCAT3_ID are three named fields rather than a list, so a fourth category
	 * needs a new column, field and accessor pair.
	 */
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
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * stkQty and uomQty are declared here, but their accessors sit at the end of the class after
	 * the EINV and NAME ones; method order has no effect, so look there when changing code for
	 * these two columns.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * Each STKATTRn text column has an STKATTRn_ID partner; the two are written by separate
	 * setters, so changing an attribute means setting both.
	 */
	@Column(name = "STKATTR1", length = 16)
	private String stkattr1;
	@Column(name = "STKATTR1_ID", length = 16)
	private String stkattr1Id;
	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;
	@Column(name = "STKATTR2_ID", length = 16)
	private String stkattr2Id;
	@Column(name = "STKATTR3", length = 16)
	private String stkattr3;
	@Column(name = "STKATTR3_ID", length = 16)
	private String stkattr3Id;
	@Column(name = "STKATTR4", length = 16)
	private String stkattr4;
	@Column(name = "STKATTR4_ID", length = 16)
	private String stkattr4Id;
	@Column(name = "STKATTR5", length = 16)
	private String stkattr5;
	@Column(name = "STKATTR5_ID", length = 16)
	private String stkattr5Id;
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	/**
	 * TAX_FLG is a single boxed Character beside the 8-character TAX_ID; no rate or tax amount is
	 * computed from either in this class.
	 */
	@Column(name = "TAX_FLG")
	private Character taxFlg;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TERM_ID", length = 32)
	private String termId;
	@Column(name = "TIMESLOT_ID", length = 32)
	private String timeslotId;
	@Column(name = "TRADE_ID", length = 32)
	private String tradeId;
	@Column(name = "TRANSPORT_ID", length = 32)
	private String transportId;
	/**
	 * UOM allows 16 characters while PUR_UOM allows 32, so a PUR_UOM value copied into UOM may not
	 * fit that column.
	 */
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "VSL_ID", length = 32)
	private String vslId;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;

	/**
	 * TIME_STAMP is text of up to 64 characters rather than a Date, and nothing here parses,
	 * orders or refreshes it when other fields change.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * The CREATE_ and LASTUPDATE columns are plain fields that no other setter fills, so a row
	 * changed through this class keeps its old LASTUPDATE and LASTUPDATE_USER_ID unless those are
	 * set as well.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * EINV_CODE1 and EINV_TYPE allow 256 characters each; there is only a code 1, with no numbered
	 * siblings like the ANA_ID columns have.
	 */
	@Column(name = "EINV_CODE1", length = 256)
	private String einvCode1;

	@Column(name = "EINV_TYPE", length = 256)
	private String einvType;

	@Column(name = "NAME")
	private String name;

	@Column(name = "ACC_NAME", length = 256)
	private String accName;

	public TmpSpmas() {
	}

	/**
	 * Sets recKey only; the other 94 fields stay null, including the BigDecimal quantities, so
	 * arithmetic on a fresh row needs them set or null-checked first.
	 */
	public TmpSpmas(BigDecimal recKey) {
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

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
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

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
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

	public String getDlycodeId() {
		return dlycodeId;
	}

	public void setDlycodeId(String dlycodeId) {
		this.dlycodeId = dlycodeId;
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

	public String getHsId() {
		return hsId;
	}

	public void setHsId(String hsId) {
		this.hsId = hsId;
	}

	public String getImpUserId() {
		return impUserId;
	}

	public void setImpUserId(String impUserId) {
		this.impUserId = impUserId;
	}

	public String getLineProjId() {
		return lineProjId;
	}

	public void setLineProjId(String lineProjId) {
		this.lineProjId = lineProjId;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public String getMarking() {
		return marking;
	}

	public void setMarking(String marking) {
		this.marking = marking;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public String getPluId() {
		return pluId;
	}

	public void setPluId(String pluId) {
		this.pluId = pluId;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getPurAccId() {
		return purAccId;
	}

	public void setPurAccId(String purAccId) {
		this.purAccId = purAccId;
	}

	public String getPurAccName() {
		return purAccName;
	}

	public void setPurAccName(String purAccName) {
		this.purAccName = purAccName;
	}

	public String getPurCurrId() {
		return purCurrId;
	}

	public void setPurCurrId(String purCurrId) {
		this.purCurrId = purCurrId;
	}

	public BigDecimal getPurCurrRate() {
		return purCurrRate;
	}

	public void setPurCurrRate(BigDecimal purCurrRate) {
		this.purCurrRate = purCurrRate;
	}

	public String getPurDiscChr() {
		return purDiscChr;
	}

	public void setPurDiscChr(String purDiscChr) {
		this.purDiscChr = purDiscChr;
	}

	public BigDecimal getPurDiscNum() {
		return purDiscNum;
	}

	public void setPurDiscNum(BigDecimal purDiscNum) {
		this.purDiscNum = purDiscNum;
	}

	public BigDecimal getPurNetPrice() {
		return purNetPrice;
	}

	public void setPurNetPrice(BigDecimal purNetPrice) {
		this.purNetPrice = purNetPrice;
	}

	public BigDecimal getPurPrice() {
		return purPrice;
	}

	public void setPurPrice(BigDecimal purPrice) {
		this.purPrice = purPrice;
	}

	public BigDecimal getPurStkQty() {
		return purStkQty;
	}

	public void setPurStkQty(BigDecimal purStkQty) {
		this.purStkQty = purStkQty;
	}

	public String getPurUom() {
		return purUom;
	}

	public void setPurUom(String purUom) {
		this.purUom = purUom;
	}

	public String getPurUomId() {
		return purUomId;
	}

	public void setPurUomId(String purUomId) {
		this.purUomId = purUomId;
	}

	public BigDecimal getPurUomQty() {
		return purUomQty;
	}

	public void setPurUomQty(BigDecimal purUomQty) {
		this.purUomQty = purUomQty;
	}

	public BigDecimal getPurUomRatio() {
		return purUomRatio;
	}

	public void setPurUomRatio(BigDecimal purUomRatio) {
		this.purUomRatio = purUomRatio;
	}

	public BigDecimal getRefQty() {
		return refQty;
	}

	public void setRefQty(BigDecimal refQty) {
		this.refQty = refQty;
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

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr1Id() {
		return stkattr1Id;
	}

	public void setStkattr1Id(String stkattr1Id) {
		this.stkattr1Id = stkattr1Id;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr2Id() {
		return stkattr2Id;
	}

	public void setStkattr2Id(String stkattr2Id) {
		this.stkattr2Id = stkattr2Id;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr3Id() {
		return stkattr3Id;
	}

	public void setStkattr3Id(String stkattr3Id) {
		this.stkattr3Id = stkattr3Id;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr4Id() {
		return stkattr4Id;
	}

	public void setStkattr4Id(String stkattr4Id) {
		this.stkattr4Id = stkattr4Id;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public String getStkattr5Id() {
		return stkattr5Id;
	}

	public void setStkattr5Id(String stkattr5Id) {
		this.stkattr5Id = stkattr5Id;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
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

	public String getTimeslotId() {
		return timeslotId;
	}

	public void setTimeslotId(String timeslotId) {
		this.timeslotId = timeslotId;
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

	public BigDecimal getUomRatio() {
		return uomRatio;
	}

	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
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

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getEinvCode1() {
		return einvCode1;
	}

	public void setEinvCode1(String einvCode1) {
		this.einvCode1 = einvCode1;
	}

	public String getEinvType() {
		return einvType;
	}

	public void setEinvType(String einvType) {
		this.einvType = einvType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored BigDecimal itself; BigDecimal is immutable, so unlike the Date getters,
	 * sharing it cannot change this row.
	 */
	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public BigDecimal getUomQty() {
		return uomQty;
	}

	public void setUomQty(BigDecimal uomQty) {
		this.uomQty = uomQty;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}
}

/*
 * Carries one STKMAS_SUPP row as a serializable bean whose fields each map by @Column to a
 * like-named column, with getters and setters that pass values through untouched. Prices, DISC_CHR
 * and DISC_NUM, quantities and the several lead times sit side by side as independent values. No
 * method here combines, validates or defaults them, so any relation between them is kept by the
 * code that fills the object. Every field starts null until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_SUPP.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_SUPP")
public class StkmasSupp implements Serializable {

	/**
	 * The constant 1L keeps the serialized ID stable across field changes, so streams written
	 * before a field was added still deserialize, with the new field left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Key as BigDecimal: two keys with different scale, such as 10 and 10.00, fail equals yet
	 * compareTo returns 0.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * A Character wrapper, so the flag may be null; unboxing a null into a char throws
	 * NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	/**
	 * BigInteger holds whole numbers of any size; converting to int with intValue silently keeps
	 * only the low 32 bits, while intValueExact throws ArithmeticException when the value does not
	 * fit.
	 */
	@Column(name = "CUSTOM_LEADTIME")
	private BigInteger customLeadtime;
	/**
	 * DISC_CHR is kept as text and DISC_NUM as a number; neither is parsed from or checked against
	 * the other.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "INPUT_TAX_ID", length = 32)
	private String inputTaxId;
	@Column(name = "IQC_ID", length = 32)
	private String iqcId;
	@Column(name = "IQC_LEADTIME")
	private BigInteger iqcLeadtime;
	@Column(name = "LEAD_TIME")
	private BigInteger leadTime;
	/**
	 * List and net price are stored independently; netPrice is never computed from listPrice and
	 * DISC_NUM in this class.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	/**
	 * Quantities use BigDecimal, so fractional amounts such as 0.5 keep an exact decimal value
	 * rather than a binary floating-point one.
	 */
	@Column(name = "MIN_ORDER_QTY")
	private BigDecimal minOrderQty;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "PACK_QTY")
	private BigDecimal packQty;
	@Column(name = "PRODUCTION_LEADTIME")
	private BigInteger productionLeadtime;
	@Column(name = "PUTAWAY_LEADTIME")
	private BigInteger putawayLeadtime;
	/**
	 * The column length of 512 is schema metadata for JPA; setRef1 through setRef4 do not truncate
	 * or reject longer strings.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "RNS_FLG")
	private Character rnsFlg;
	/**
	 * Nothing in this class sorts by this value; when ordering by it, compareTo treats 1 and 1.0
	 * as equal.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * Length 256 here versus 32 for STK_ID; the class keeps the two identifiers separate and never
	 * maps one to the other.
	 */
	@Column(name = "STK_ID_SUPP", length = 256)
	private String stkIdSupp;
	@Column(name = "SUPP_DESCRIPTION", length = 256)
	private String suppDescription;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "SUPPLIERGROUP_ID", length = 32)
	private String suppliergroupId;
	@Column(name = "TRANSPORT_LEADTIME")
	private BigInteger transportLeadtime;
	/**
	 * Date is mutable and getCreateDate returns the stored reference itself, so calling setTime on
	 * the returned object changes this entity.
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
	 * Text, not a Date; values are stored and returned exactly as given.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * The public no-arg constructor leaves every field null; reflective mappers and bean tools
	 * need it to instantiate the class.
	 */
	public StkmasSupp() {
	}

	/**
	 * Sets only the key; all other fields remain null until their setters run.
	 */
	public StkmasSupp(BigDecimal recKey) {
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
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

	public BigInteger getCustomLeadtime() {
		return customLeadtime;
	}

	public void setCustomLeadtime(BigInteger customLeadtime) {
		this.customLeadtime = customLeadtime;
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

	public String getInputTaxId() {
		return inputTaxId;
	}

	public void setInputTaxId(String inputTaxId) {
		this.inputTaxId = inputTaxId;
	}

	public String getIqcId() {
		return iqcId;
	}

	public void setIqcId(String iqcId) {
		this.iqcId = iqcId;
	}

	public BigInteger getIqcLeadtime() {
		return iqcLeadtime;
	}

	public void setIqcLeadtime(BigInteger iqcLeadtime) {
		this.iqcLeadtime = iqcLeadtime;
	}

	public BigInteger getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(BigInteger leadTime) {
		this.leadTime = leadTime;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getMinOrderQty() {
		return minOrderQty;
	}

	public void setMinOrderQty(BigDecimal minOrderQty) {
		this.minOrderQty = minOrderQty;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public BigDecimal getPackQty() {
		return packQty;
	}

	public void setPackQty(BigDecimal packQty) {
		this.packQty = packQty;
	}

	public BigInteger getProductionLeadtime() {
		return productionLeadtime;
	}

	public void setProductionLeadtime(BigInteger productionLeadtime) {
		this.productionLeadtime = productionLeadtime;
	}

	public BigInteger getPutawayLeadtime() {
		return putawayLeadtime;
	}

	public void setPutawayLeadtime(BigInteger putawayLeadtime) {
		this.putawayLeadtime = putawayLeadtime;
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

	public Character getRnsFlg() {
		return rnsFlg;
	}

	public void setRnsFlg(Character rnsFlg) {
		this.rnsFlg = rnsFlg;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkIdSupp() {
		return stkIdSupp;
	}

	public void setStkIdSupp(String stkIdSupp) {
		this.stkIdSupp = stkIdSupp;
	}

	public String getSuppDescription() {
		return suppDescription;
	}

	public void setSuppDescription(String suppDescription) {
		this.suppDescription = suppDescription;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getSuppliergroupId() {
		return suppliergroupId;
	}

	public void setSuppliergroupId(String suppliergroupId) {
		this.suppliergroupId = suppliergroupId;
	}

	public BigInteger getTransportLeadtime() {
		return transportLeadtime;
	}

	public void setTransportLeadtime(BigInteger transportLeadtime) {
		this.transportLeadtime = transportLeadtime;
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

	/**
	 * Declared after the create and last-update fields but read and written like any other; field
	 * order does not affect the column mapping.
	 */
	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}

/*
 * Carries a STKMAS_CUST row as a mutable Serializable bean. It ties stkId to custId or
 * customergroupId and holds stkIdCust, a currency, list, net and discount values, four reference
 * strings and audit columns. Each field maps by @Column to a same-named column, and the accessors
 * only store and return values, so prices are never derived from one another here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_CUST.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_CUST")
public class StkmasCust implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * currId allows 8 characters, custId 16 and customergroupId 32; nothing here requires either
	 * custId or customergroupId to be set.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	@Column(name = "CUSTOMERGROUP_ID", length = 32)
	private String customergroupId;
	/**
	 * The discount is held twice, as discChr text of up to 32 characters and as the BigDecimal
	 * discNum. Each setter changes only its own field, so the two can disagree.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	/**
	 * listPrice and netPrice are independent BigDecimals. Setting listPrice to 100 and discNum to
	 * 10 leaves netPrice unchanged, at null or its last value, until setNetPrice is called.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	/**
	 * ref1 to ref4 allow 512 characters each, twice the 256 used for reference strings in
	 * StkmasAttr1 and StkmasAttr2.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * stkIdCust allows up to 256 characters, against 32 for stkId.
	 */
	@Column(name = "STK_ID_CUST", length = 256)
	private String stkIdCust;

	/**
	 * timeStamp is a String of up to 64 characters, not a Date, and holds only what setTimeStamp
	 * last received.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * The Date setters keep the caller's object, so mutating it afterwards also changes the stored
	 * value.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public StkmasCust() {
	}

	public StkmasCust(BigDecimal recKey) {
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

	public String getCustomergroupId() {
		return customergroupId;
	}

	public void setCustomergroupId(String customergroupId) {
		this.customergroupId = customergroupId;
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

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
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

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkIdCust() {
		return stkIdCust;
	}

	public void setStkIdCust(String stkIdCust) {
		this.stkIdCust = stkIdCust;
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
}

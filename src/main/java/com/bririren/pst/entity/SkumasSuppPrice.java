/*
 * Carries one SKUMAS_SUPP_PRICE row as a mutable bean whose fields are bound to columns by @Column
 * and exposed through plain getters and setters. The list price, net price and discount pair are
 * stored independently, with no calculation or validation between them. The audit columns are set
 * by the caller like any other field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SKUMAS_SUPP_PRICE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SKUMAS_SUPP_PRICE")
public class SkumasSuppPrice implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	/**
	 * EFT_DATE is held as a mutable java.util.Date, and the setter stores the given reference.
	 * Reusing that object for another row would therefore change this one too.
	 */
	@Column(name = "EFT_DATE")
	private Date eftDate;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	/**
	 * Four free-text columns of up to 512 characters each, handled identically and never read by
	 * this class.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "SKU_ID", length = 128)
	private String skuId;
	/**
	 * Stored as BigDecimal, so ordering rows by it needs compareTo: 2 and 2.00 compare equal
	 * there, though equals reports them different.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	/**
	 * SUPP_ID holds up to 16 characters; nothing here checks that the value exists elsewhere.
	 */
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	/**
	 * The audit columns are declared in a different field order than in the other price bean. This
	 * has no effect, because each field names its own column and serialization matches fields by
	 * name.
	 */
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

	public SkumasSuppPrice() {
	}

	/**
	 * Fills only recKey, leaving prices, dates and ids null.
	 */
	public SkumasSuppPrice(BigDecimal recKey) {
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

	public Date getEftDate() {
		return eftDate;
	}

	public void setEftDate(Date eftDate) {
		this.eftDate = eftDate;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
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

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	/**
	 * May return null for a row whose SORT_NUM was never set.
	 */
	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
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

/*
 * Holds one row of tax summary data as a plain serializable bean with a javax.persistence @Column
 * name on each field. A row carries a record key, a reference date and a from and to date, site,
 * tax type, organisation, tax id, name and rate, and account id and name. It also holds three
 * plain and three report amounts, an item flag, and a currency id and rate. The one-argument
 * constructor sets only recKey; everything else goes through setters, which store values unchecked
 * and never compute one field from another.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;

public class TempTaxsum implements Serializable {
	private static final long serialVersionUID = 1L;
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Only Temporal is imported, so TemporalType is named in full; TIMESTAMP keeps the time of day
	 * on all three dates.
	 */
	@Column(name = "REF_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date refDate;
	/**
	 * fromDate and toDate are not compared, so a range whose start follows its end is stored as
	 * given.
	 */
	@Column(name = "FROM_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)	
	private Date fromDate;
	@Column(name = "TO_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	private Date toDate;
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	@Column(name = "TAX_TYPE")
	private Character taxType;
	@Column(name = "ORG_ID")
	private String orgId;
	@Column(name = "TAX_ID")
	private String taxId;
	@Column(name = "TAX_NAME")
	private String taxName;
	/**
	 * taxRate is kept beside the amounts but no method applies it, and amt is not derived from
	 * srcAmt and the rate.
	 */
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "ACC_ID")
	private String accId;
	@Column(name = "ACC_NAME")
	private String accName;
	@Column(name = "AMT")
	private BigDecimal amt;
	@Column(name = "SRC_AMT")
	private BigDecimal srcAmt;
	@Column(name = "TOTAL_AMT")
	private BigDecimal totalAmt;
	/**
	 * Report amounts are stored apart from the plain ones; currRate is not applied to convert
	 * between them.
	 */
	@Column(name = "SRC_RPT_AMT")
	private BigDecimal srcRptAmt;
	@Column(name = "RPT_AMT")
	private BigDecimal rptAmt;
	@Column(name = "TOTAL_RPT_AMT")
	private BigDecimal totalRptAmt;
	@Column(name = "ITEM_FLG")
	private Character itemFlg;
	@Column(name = "CURR_ID")
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;

	/**
	 * Leaves every field null, including recKey.
	 */
	public TempTaxsum() {
		super();
	}

	/**
	 * Sets recKey alone; the dates and amounts stay null until their setters run.
	 */
	public TempTaxsum(BigDecimal recKey) {
		super();
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
	}

	public Character getTaxType() {
		return taxType;
	}

	public void setTaxType(Character taxType) {
		this.taxType = taxType;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public String getTaxName() {
		return taxName;
	}

	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public BigDecimal getSrcAmt() {
		return srcAmt;
	}

	public void setSrcAmt(BigDecimal srcAmt) {
		this.srcAmt = srcAmt;
	}

	public BigDecimal getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}

	public BigDecimal getSrcRptAmt() {
		return srcRptAmt;
	}

	public void setSrcRptAmt(BigDecimal srcRptAmt) {
		this.srcRptAmt = srcRptAmt;
	}

	public BigDecimal getRptAmt() {
		return rptAmt;
	}

	public void setRptAmt(BigDecimal rptAmt) {
		this.rptAmt = rptAmt;
	}

	public BigDecimal getTotalRptAmt() {
		return totalRptAmt;
	}

	public void setTotalRptAmt(BigDecimal totalRptAmt) {
		this.totalRptAmt = totalRptAmt;
	}

	public Character getItemFlg() {
		return itemFlg;
	}

	public void setItemFlg(Character itemFlg) {
		this.itemFlg = itemFlg;
	}

	/**
	 * Returns the same Date instance that was set, so mutating it alters this bean.
	 */
	public Date getRefDate() {
		return refDate;
	}

	public void setRefDate(Date refDate) {
		this.refDate = refDate;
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
	public Date getFromDate() {
		return fromDate;
	}
	/**
	 * Stores the reference without checking it against toDate.
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	public Date getToDate() {
		return toDate;
	}
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}

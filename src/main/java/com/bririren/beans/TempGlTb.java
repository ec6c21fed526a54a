/*
 * Holds one row of general ledger balance data for a report as a plain serializable bean whose
 * fields carry javax.persistence @Column names. A row is keyed by recKey, which the one-argument
 * constructor fills. It also carries site, as-at date, report type, organisation and account
 * details, three category ids, a fiscal year and period, and opening, debit, credit, net change
 * and closing amounts. All other fields are set through setters, and no method checks or derives
 * any value.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class TempGlTb implements Serializable {
	private static final long serialVersionUID = 1L;
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	/**
	 * TIMESTAMP keeps the time of day with the as-at date.
	 */
	@Column(name = "ASAT_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date asatDate;
	/**
	 * BigDecimal, so a fractional key would be accepted; apart from setRecKey, only the
	 * one-argument constructor sets it.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "RPT_TYPE")
	private Character rptType;
	@Column(name = "ORG_ID")
	private String orgId;
	@Column(name = "ACC_ID")
	private String accId;
	@Column(name = "ACC_NAME")
	private String accName;
	@Column(name = "ACC_TYPE")
	private Character accType;
	@Column(name = "ACC_LEVEL")
	private Character accLevel;
	@Column(name = "DRCR_FLG")
	private Character drcrFlg;
	@Column(name = "GLACCGROUP_ID")
	private String glaccgroupId;
	@Column(name = "CAT1_ID")
	private String cat1Id;
	@Column(name = "CAT2_ID")
	private String cat2Id;
	@Column(name = "CAT3_ID")
	private String cat3Id;
	/**
	 * Short limits the fiscal year and period to -32768 through 32767, so a wider value must be
	 * narrowed before it is boxed.
	 */
	@Column(name = "FYEAR")
	private Short fyear;
	@Column(name = "FPERIOD")
	private Short fperiod;
	/**
	 * The five amounts are stored as set: closeBal is not computed from openBal, dr, cr or
	 * netChange, so keeping them in agreement is up to the caller.
	 */
	@Column(name = "OPEN_BAL")
	private BigDecimal openBal;
	@Column(name = "DR")
	private BigDecimal dr;
	@Column(name = "CR")
	private BigDecimal cr;
	@Column(name = "NET_CHANGE")
	private BigDecimal netChange;
	@Column(name = "CLOSE_BAL")
	private BigDecimal closeBal;

	/**
	 * Leaves every field null.
	 */
	public TempGlTb() {
		super();
	}	

	/**
	 * Sets only recKey; passing null gives the same state as the no-argument constructor.
	 */
	public TempGlTb(BigDecimal recKey) {
		super();
		this.recKey = recKey;
	}

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getRptType() {
		return rptType;
	}

	public void setRptType(Character rptType) {
		this.rptType = rptType;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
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

	public Character getAccType() {
		return accType;
	}

	public void setAccType(Character accType) {
		this.accType = accType;
	}

	public Character getAccLevel() {
		return accLevel;
	}

	public void setAccLevel(Character accLevel) {
		this.accLevel = accLevel;
	}

	public Character getDrcrFlg() {
		return drcrFlg;
	}

	public void setDrcrFlg(Character drcrFlg) {
		this.drcrFlg = drcrFlg;
	}

	public String getGlaccgroupId() {
		return glaccgroupId;
	}

	public void setGlaccgroupId(String glaccgroupId) {
		this.glaccgroupId = glaccgroupId;
	}

	public String getCat1Id() {
		return cat1Id;
	}

	public void setCat1Id(String cat1Id) {
		this.cat1Id = cat1Id;
	}

	public String getCat2Id() {
		return cat2Id;
	}

	public void setCat2Id(String cat2Id) {
		this.cat2Id = cat2Id;
	}

	public String getCat3Id() {
		return cat3Id;
	}

	public void setCat3Id(String cat3Id) {
		this.cat3Id = cat3Id;
	}

	public Short getFyear() {
		return fyear;
	}

	public void setFyear(Short fyear) {
		this.fyear = fyear;
	}

	public Short getFperiod() {
		return fperiod;
	}

	public void setFperiod(Short fperiod) {
		this.fperiod = fperiod;
	}

	public BigDecimal getOpenBal() {
		return openBal;
	}

	public void setOpenBal(BigDecimal openBal) {
		this.openBal = openBal;
	}

	public BigDecimal getDr() {
		return dr;
	}

	public void setDr(BigDecimal dr) {
		this.dr = dr;
	}

	public BigDecimal getCr() {
		return cr;
	}

	public void setCr(BigDecimal cr) {
		this.cr = cr;
	}

	public BigDecimal getNetChange() {
		return netChange;
	}

	public void setNetChange(BigDecimal netChange) {
		this.netChange = netChange;
	}

	public BigDecimal getCloseBal() {
		return closeBal;
	}

	public void setCloseBal(BigDecimal closeBal) {
		this.closeBal = closeBal;
	}

	/**
	 * Returns the stored Date instance, so changes a caller makes to it reach this bean.
	 */
	public Date getAsatDate() {
		return asatDate;
	}

	public void setAsatDate(Date asatDate) {
		this.asatDate = asatDate;
	}
}

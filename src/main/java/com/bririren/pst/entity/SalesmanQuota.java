/*
 * Holds one SALESMAN_QUOTA row as a serializable bean keyed by record key, with organisation,
 * employee, FYEAR and FPERIOD, two quota amounts and audit columns. Setters store values as given
 * and getters return them unchanged. Nothing here checks that a period or year is in range or that
 * quotas are non-negative.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALESMAN_QUOTA.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALESMAN_QUOTA")
public class SalesmanQuota implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	/**
	 * FPERIOD and FYEAR are Short, so each holds -32768..32767 and may be null. Auto-unboxing a
	 * null into a short or int throws NullPointerException.
	 */
	@Column(name = "FPERIOD")
	private Short fperiod;
	@Column(name = "FYEAR")
	private Short fyear;
	/**
	 * QUOTA_A and QUOTA_B are BigDecimal, so arithmetic keeps exact decimal digits. Compare with
	 * compareTo, since equals also compares scale and treats 5.0 and 5.00 as unequal.
	 */
	@Column(name = "QUOTA_A")
	private BigDecimal quotaA;
	@Column(name = "QUOTA_B")
	private BigDecimal quotaB;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public SalesmanQuota() {
	}

	/**
	 * Sets only recKey; every other field, the Short fields included, stays null.
	 */
	public SalesmanQuota(BigDecimal recKey) {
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

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public Short getFperiod() {
		return fperiod;
	}

	public void setFperiod(Short fperiod) {
		this.fperiod = fperiod;
	}

	public Short getFyear() {
		return fyear;
	}

	public void setFyear(Short fyear) {
		this.fyear = fyear;
	}

	public BigDecimal getQuotaA() {
		return quotaA;
	}

	public void setQuotaA(BigDecimal quotaA) {
		this.quotaA = quotaA;
	}

	public BigDecimal getQuotaB() {
		return quotaB;
	}

	public void setQuotaB(BigDecimal quotaB) {
		this.quotaB = quotaB;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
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

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

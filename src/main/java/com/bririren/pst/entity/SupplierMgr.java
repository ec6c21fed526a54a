/*
 * Holds one SUPPLIER_MGR row as a mutable bean. The row pairs a supplier id with an employee id
 * and a user id, plus an effective date and audit fields. Every field is bound to its column by
 * @Column and reached only through a plain getter and setter, with no validation or conversion.
 * Fields stay null after the no-argument constructor until they are set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIER_MGR.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIER_MGR")
public class SupplierMgr implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * java.util.Date carries a time of day as well as a day, and nothing here strips the time
	 * part. A comparison against a date-only value therefore depends on what the caller stored.
	 */
	@Column(name = "EFT_DATE")
	private Date eftDate;
	/**
	 * EMP_ID and USER_ID are separate 32-character columns, and setting one never fills in the
	 * other.
	 */
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "USER_ID", length = 32)
	private String userId;

	/**
	 * The audit stamp is kept as text of up to 64 characters, not as a Date. This class never
	 * parses, fills or compares it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public SupplierMgr() {
	}

	public SupplierMgr(BigDecimal recKey) {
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

	public Date getEftDate() {
		return eftDate;
	}

	public void setEftDate(Date eftDate) {
		this.eftDate = eftDate;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

/*
 * Holds one SCAN_ECORDER row: a BigDecimal recKey, an importing user id, a BigInteger recKeyRef, a
 * timeStamp string and the audit fields. All of these pass through plain getters and setters with
 * no checks. Because the two keys use different types, matching recKeyRef against a BigDecimal key
 * needs a conversion such as new BigDecimal(recKeyRef) followed by compareTo.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SCAN_ECORDER.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SCAN_ECORDER")
public class ScanEcorder implements Serializable {

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "IMP_USER_ID", length = 32)
	private String impUserId;
	/**
	 * recKeyRef never has a fraction. For example, new
	 * BigDecimal(BigInteger.valueOf(12)).compareTo(new BigDecimal("12.0")) returns 0, while equals
	 * on those same two BigDecimals returns false.
	 */
	@Column(name = "REC_KEY_REF")
	private BigInteger recKeyRef;
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Leaves all fields null, the audit dates included; nothing in this class fills createDate or
	 * lastupdate.
	 */
	public ScanEcorder() {
	}

	public ScanEcorder(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getImpUserId() {
		return impUserId;
	}

	public void setImpUserId(String impUserId) {
		this.impUserId = impUserId;
	}

	public BigInteger getRecKeyRef() {
		return recKeyRef;
	}

	public void setRecKeyRef(BigInteger recKeyRef) {
		this.recKeyRef = recKeyRef;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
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

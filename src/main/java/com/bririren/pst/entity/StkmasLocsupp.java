/*
 * Holds one STKMAS_LOCSUPP row as a mutable, serializable bean. Each private field is tied to a
 * column by its @Column annotation and is read and written only through its getter and setter. No
 * method validates, converts or derives a value, so whatever is set, null included, is exactly
 * what is returned. equals and hashCode are not overridden, so two instances with the same recKey
 * are still unequal.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_LOCSUPP.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_LOCSUPP")
public class StkmasLocsupp implements Serializable {

	/**
	 * Fixed at 1, so streams written by this class still deserialize after a field is added, with
	 * the new field read as null. Changing an existing field's type makes reading those streams
	 * fail.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The lengths 8, 32 and 16 on these string columns are declared widths only. The setters do
	 * not check them, so a nine-character orgId is kept as given.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "INPUT_TAX_ID", length = 32)
	private String inputTaxId;
	/**
	 * Boxed so the flag can be unset; unboxing a null rnsFlg into a char throws
	 * NullPointerException.
	 */
	@Column(name = "RNS_FLG")
	private Character rnsFlg;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;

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

	public StkmasLocsupp() {
	}

	/**
	 * Sets only the key; every other field stays null until its setter runs.
	 */
	public StkmasLocsupp(BigDecimal recKey) {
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

	public String getInputTaxId() {
		return inputTaxId;
	}

	public void setInputTaxId(String inputTaxId) {
		this.inputTaxId = inputTaxId;
	}

	public Character getRnsFlg() {
		return rnsFlg;
	}

	public void setRnsFlg(Character rnsFlg) {
		this.rnsFlg = rnsFlg;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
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

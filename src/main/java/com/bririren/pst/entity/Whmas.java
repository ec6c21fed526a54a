/*
 * Holds one WHMAS row as a serializable bean: a numeric key, a WH_ID code, a name, city, state and
 * country codes, and the audit columns. Each field is mapped by a @Column annotation, and each
 * accessor pair stores or returns its field unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WHMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WHMAS")
public class Whmas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	/**
	 * WH_ID is a 32-character code kept apart from the numeric REC_KEY. Setting one never changes
	 * the other, and nothing here keeps them in step.
	 */
	@Column(name = "WH_ID", length = 32)
	private String whId;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * TIME_STAMP is a string, while CREATE_DATE and LASTUPDATE are Dates. They are independent
	 * fields and no setter touches another, so updating lastupdate does not refresh timeStamp.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	/**
	 * The getter returns the stored Date object itself, so changing the returned object changes
	 * this row.
	 */
	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public Whmas() {
	}

	public Whmas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getWhId() {
		return whId;
	}

	public void setWhId(String whId) {
		this.whId = whId;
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

/*
 * Holds one row of table SEGDAY: a REC_KEY, a DAYSEG_ID and DAYSEG_NAME, a NAME, a SEGDAY_ID and
 * an ORG_ID. The accessors only read or assign their own field, so nothing is derived and no call
 * order applies.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SEGDAY.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SEGDAY")
public class Segday implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * daysegName and name are separate 512-character columns; setting one never changes the other.
	 */
	@Column(name = "DAYSEG_ID", length = 32)
	private String daysegId;
	@Column(name = "DAYSEG_NAME", length = 512)
	private String daysegName;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Nothing here keeps SEGDAY_ID unique; two rows may carry the same value unless the database
	 * prevents it.
	 */
	@Column(name = "SEGDAY_ID", length = 32)
	private String segdayId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Segday() {
	}

	/**
	 * Sets only recKey; every id and name stays null until set.
	 */
	public Segday(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getDaysegId() {
		return daysegId;
	}

	public void setDaysegId(String daysegId) {
		this.daysegId = daysegId;
	}

	public String getDaysegName() {
		return daysegName;
	}

	public void setDaysegName(String daysegName) {
		this.daysegName = daysegName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSegdayId() {
		return segdayId;
	}

	public void setSegdayId(String segdayId) {
		this.segdayId = segdayId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

/*
 * Carries one SHOWCASE row (a key, an organisation id, an interval and a title) through getters
 * and setters that store and return each value unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOWCASE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOWCASE")
public class Showcase implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * Declared as Integer, so it is null when unset, and unboxing it into an int at that point
	 * throws NullPointerException.
	 */
	@Column(name = "INTERVAL")
	private Integer interval;
	@Column(name = "TITLE", length = 256)
	private String title;

	public Showcase() {
	}

	/**
	 * Only the key is set; the other three fields stay null.
	 */
	public Showcase(BigDecimal recKey) {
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

	public Integer getInterval() {
		return interval;
	}

	public void setInterval(Integer interval) {
		this.interval = interval;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

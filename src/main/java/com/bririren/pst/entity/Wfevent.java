/*
 * Carries a decimal key and three text columns as a mutable bean whose accessors pass values
 * through unchanged. A fresh instance has all four fields null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFEVENT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFEVENT")
public class Wfevent implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "EVENT_ID", length = 32)
	private String eventId;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * The length of 8 is mapping metadata. setOrgId accepts a longer value, such as a 10-character
	 * id, without error.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Wfevent() {
	}

	/**
	 * Only recKey is set. eventId, name and orgId remain null.
	 */
	public Wfevent(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

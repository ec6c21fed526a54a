/*
 * Holds one STORETYPE row (key, organisation, type id and a name of up to 512 characters) as a
 * mutable bean whose getters and setters copy values with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STORETYPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STORETYPE")
public class Storetype implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STORETYPE_ID", length = 32)
	private String storetypeId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Storetype() {
	}

	/**
	 * Fills only recKey; name, storetypeId and orgId stay null until set.
	 */
	public Storetype(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStoretypeId() {
		return storetypeId;
	}

	public void setStoretypeId(String storetypeId) {
		this.storetypeId = storetypeId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

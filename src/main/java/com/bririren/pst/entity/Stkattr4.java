/*
 * Holds one row of STKATTR4 with key, organisation, name and STKATTR4_ID; unlike Stkattr3, it has
 * no sort number or code field of its own. Each setter overwrites its field as given, so no field
 * is derived from another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR4.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR4")
public class Stkattr4 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STKATTR4_ID", length = 16)
	private String stkattr4Id;

	public Stkattr4() {
	}

	/**
	 * Sets the key alone, leaving orgId, name and stkattr4Id null.
	 */
	public Stkattr4(BigDecimal recKey) {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStkattr4Id() {
		return stkattr4Id;
	}

	public void setStkattr4Id(String stkattr4Id) {
		this.stkattr4Id = stkattr4Id;
	}
}

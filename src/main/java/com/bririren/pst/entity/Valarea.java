/*
 * Holds one VALAREA row: an organisation code, a valarea id and a name plus a numeric record key,
 * each mapped to a column by @Column with a plain getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VALAREA.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VALAREA")
public class Valarea implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * The column allows 512 characters, but the setter stores any string unchecked, including
	 * null.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "VALAREA_ID", length = 32)
	private String valareaId;

	public Valarea() {
	}

	/**
	 * Sets only recKey; the other three fields stay null.
	 */
	public Valarea(BigDecimal recKey) {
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

	public String getValareaId() {
		return valareaId;
	}

	public void setValareaId(String valareaId) {
		this.valareaId = valareaId;
	}
}

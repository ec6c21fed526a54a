/*
 * Holds the values of one STORECAT8 row as a mutable serializable bean; all fields start null
 * except recKey via the BigDecimal constructor, and each accessor reads or overwrites one field as
 * given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STORECAT8.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STORECAT8")
public class Storecat8 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Shares name and 32-character width with STORECAT8_ID in Storemas; the setter stores any
	 * string, including null or over-long ones.
	 */
	@Column(name = "STORECAT8_ID", length = 32)
	private String storecat8Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Storecat8() {
	}

	public Storecat8(BigDecimal recKey) {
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

	public String getStorecat8Id() {
		return storecat8Id;
	}

	public void setStorecat8Id(String storecat8Id) {
		this.storecat8Id = storecat8Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

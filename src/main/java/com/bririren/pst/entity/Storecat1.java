/*
 * Holds the values of one STORECAT1 row as a mutable serializable bean; the no-argument
 * constructor leaves every field null, the BigDecimal constructor fills only recKey, and the
 * accessors read or replace one field with no checks or conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STORECAT1.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STORECAT1")
public class Storecat1 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Same column name and width (32) as the STORECAT1_ID column in Storemas; the setter does not
	 * enforce the width.
	 */
	@Column(name = "STORECAT1_ID", length = 32)
	private String storecat1Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Storecat1() {
	}

	public Storecat1(BigDecimal recKey) {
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

	public String getStorecat1Id() {
		return storecat1Id;
	}

	public void setStorecat1Id(String storecat1Id) {
		this.storecat1Id = storecat1Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

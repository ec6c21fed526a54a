/*
 * Holds the values of one STORECAT7 row as a mutable serializable bean; the no-argument
 * constructor leaves every field null, the BigDecimal constructor fills only recKey, and setters
 * replace fields with no validation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STORECAT7.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STORECAT7")
public class Storecat7 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Same column name and width (32) as STORECAT7_ID in Storemas; this class never checks that a
	 * Storemas value points here.
	 */
	@Column(name = "STORECAT7_ID", length = 32)
	private String storecat7Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Storecat7() {
	}

	public Storecat7(BigDecimal recKey) {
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

	public String getStorecat7Id() {
		return storecat7Id;
	}

	public void setStorecat7Id(String storecat7Id) {
		this.storecat7Id = storecat7Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

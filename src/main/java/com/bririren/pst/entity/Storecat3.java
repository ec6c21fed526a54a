/*
 * Holds the values of one STORECAT3 row as a mutable serializable bean; the no-argument
 * constructor leaves every field null, the BigDecimal constructor fills only recKey, and setters
 * store their argument without validation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STORECAT3.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STORECAT3")
public class Storecat3 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Same name and width (32) as the STORECAT3_ID column in Storemas; an over-long value is not
	 * rejected by this setter.
	 */
	@Column(name = "STORECAT3_ID", length = 32)
	private String storecat3Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Storecat3() {
	}

	public Storecat3(BigDecimal recKey) {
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

	public String getStorecat3Id() {
		return storecat3Id;
	}

	public void setStorecat3Id(String storecat3Id) {
		this.storecat3Id = storecat3Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

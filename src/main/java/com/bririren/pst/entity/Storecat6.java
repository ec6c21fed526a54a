/*
 * Holds the values of one STORECAT6 row as a mutable serializable bean; every field is null until
 * set, except recKey when passed to the BigDecimal constructor, and accessors store and return
 * values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STORECAT6.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STORECAT6")
public class Storecat6 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Matches the name and 32-character width of STORECAT6_ID in Storemas; width is not enforced
	 * by the setter.
	 */
	@Column(name = "STORECAT6_ID", length = 32)
	private String storecat6Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Storecat6() {
	}

	public Storecat6(BigDecimal recKey) {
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

	public String getStorecat6Id() {
		return storecat6Id;
	}

	public void setStorecat6Id(String storecat6Id) {
		this.storecat6Id = storecat6Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

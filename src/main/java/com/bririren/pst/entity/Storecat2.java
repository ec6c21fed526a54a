/*
 * Holds the values of one STORECAT2 row as a mutable serializable bean; every field starts null
 * unless the BigDecimal constructor sets recKey, and each accessor reads or replaces its field
 * exactly as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STORECAT2.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STORECAT2")
public class Storecat2 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Matches the name and 32-character width of STORECAT2_ID in Storemas; nothing here checks
	 * that a Storemas value names an existing row.
	 */
	@Column(name = "STORECAT2_ID", length = 32)
	private String storecat2Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Storecat2() {
	}

	public Storecat2(BigDecimal recKey) {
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

	public String getStorecat2Id() {
		return storecat2Id;
	}

	public void setStorecat2Id(String storecat2Id) {
		this.storecat2Id = storecat2Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

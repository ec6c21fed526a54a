/*
 * Holds the values of one STORECAT4 row as a mutable serializable bean; all fields start null
 * except recKey when the BigDecimal constructor is used, and accessors neither check nor convert
 * what they store.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STORECAT4.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STORECAT4")
public class Storecat4 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Shares its column name and 32-character width with STORECAT4_ID in Storemas; the setter
	 * accepts any string, null included.
	 */
	@Column(name = "STORECAT4_ID", length = 32)
	private String storecat4Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Storecat4() {
	}

	public Storecat4(BigDecimal recKey) {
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

	public String getStorecat4Id() {
		return storecat4Id;
	}

	public void setStorecat4Id(String storecat4Id) {
		this.storecat4Id = storecat4Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

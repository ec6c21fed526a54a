/*
 * Holds the values of one STORECAT5 row as a mutable serializable bean; the no-argument
 * constructor leaves every field null, the BigDecimal constructor fills only recKey, and each
 * setter overwrites its field unchecked.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STORECAT5.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STORECAT5")
public class Storecat5 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Same name and width (32) as STORECAT5_ID in Storemas; nothing in this class ties the two
	 * values together.
	 */
	@Column(name = "STORECAT5_ID", length = 32)
	private String storecat5Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Storecat5() {
	}

	public Storecat5(BigDecimal recKey) {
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

	public String getStorecat5Id() {
		return storecat5Id;
	}

	public void setStorecat5Id(String storecat5Id) {
		this.storecat5Id = storecat5Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

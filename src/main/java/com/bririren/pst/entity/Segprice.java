/*
 * Carries one SEGPRICE row as plain fields: a BigDecimal REC_KEY and five string columns, each
 * mapped by @Column to its name and maximum length. Setters store what they are given and getters
 * return it unchanged, so the declared lengths are not enforced by this class.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SEGPRICE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SEGPRICE")
public class Segprice implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * REC_KEY is a BigDecimal, so compare keys with compareTo rather than equals, because equals
	 * also compares scale and treats 1 and 1.0 as different.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "PSEG_ID", length = 32)
	private String psegId;
	@Column(name = "PSEG_NAME", length = 512)
	private String psegName;
	@Column(name = "SEGPRICE_ID", length = 32)
	private String segpriceId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Segprice() {
	}

	/**
	 * Sets only the key, and every string field stays null until set.
	 */
	public Segprice(BigDecimal recKey) {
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

	public String getPsegId() {
		return psegId;
	}

	public void setPsegId(String psegId) {
		this.psegId = psegId;
	}

	public String getPsegName() {
		return psegName;
	}

	public void setPsegName(String psegName) {
		this.psegName = psegName;
	}

	public String getSegpriceId() {
		return segpriceId;
	}

	public void setSegpriceId(String segpriceId) {
		this.segpriceId = segpriceId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

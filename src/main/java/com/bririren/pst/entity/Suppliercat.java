/*
 * Holds one SUPPLIERCAT row as a mutable bean: an organisation id, a category id and a name. Each
 * field is bound to its column by @Column and reached through a plain getter and setter, with no
 * checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIERCAT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIERCAT")
public class Suppliercat implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * The category id column is capped at 32 characters by the annotation only; the setter stores
	 * any length.
	 */
	@Column(name = "SUPPLIERCAT_ID", length = 32)
	private String suppliercatId;

	public Suppliercat() {
	}

	public Suppliercat(BigDecimal recKey) {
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

	public String getSuppliercatId() {
		return suppliercatId;
	}

	public void setSuppliercatId(String suppliercatId) {
		this.suppliercatId = suppliercatId;
	}
}

/*
 * Holds one row of STKCAT6_ORG: a key, an organisation id, a CAT6_ID and a STKGL_ID. The layout is
 * the same as in the other Stkcat*Org classes, with the category column numbered 6. Each accessor
 * touches a single field, so the object enforces no rules beyond what the column annotations
 * declare.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKCAT6_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKCAT6_ORG")
public class Stkcat6Org implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * The length of 16 is declared to JPA only; setCat6Id below accepts a longer string without
	 * complaint.
	 */
	@Column(name = "CAT6_ID", length = 16)
	private String cat6Id;
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;

	public Stkcat6Org() {
	}

	public Stkcat6Org(BigDecimal recKey) {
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

	public String getCat6Id() {
		return cat6Id;
	}

	public void setCat6Id(String cat6Id) {
		this.cat6Id = cat6Id;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}
}

/*
 * Holds one row of STKCAT4_ORG, linking an organisation id and a CAT4_ID to a STKGL_ID under a
 * BigDecimal key. Each getter returns exactly what its setter last stored, null included, and no
 * method reads more than one field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKCAT4_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKCAT4_ORG")
public class Stkcat4Org implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * As a BigDecimal key, 10 and 10.0 are equal by compareTo but not by equals, so use compareTo
	 * to match keys.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CAT4_ID", length = 16)
	private String cat4Id;
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;

	public Stkcat4Org() {
	}

	public Stkcat4Org(BigDecimal recKey) {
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

	public String getCat4Id() {
		return cat4Id;
	}

	public void setCat4Id(String cat4Id) {
		this.cat4Id = cat4Id;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}
}

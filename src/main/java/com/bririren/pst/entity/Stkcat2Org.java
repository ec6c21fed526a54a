/*
 * Holds one row of STKCAT2_ORG with the same shape as Stkcat1Org, except that its category column
 * is CAT2_ID. The setters store whatever they are given, including null or strings longer than the
 * declared lengths, without complaint.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKCAT2_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKCAT2_ORG")
public class Stkcat2Org implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CAT2_ID", length = 16)
	private String cat2Id;
	/**
	 * STKGL_ID allows 32 characters, twice the width of CAT2_ID.
	 */
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;

	public Stkcat2Org() {
	}

	public Stkcat2Org(BigDecimal recKey) {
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

	public String getCat2Id() {
		return cat2Id;
	}

	public void setCat2Id(String cat2Id) {
		this.cat2Id = cat2Id;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}
}

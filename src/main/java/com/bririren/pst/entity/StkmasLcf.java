package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_LCF.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_LCF")
public class StkmasLcf implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LCF_ID", length = 32)
	private String lcfId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	public StkmasLcf() {
	}

	public StkmasLcf(BigDecimal recKey) {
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

	public String getLcfId() {
		return lcfId;
	}

	public void setLcfId(String lcfId) {
		this.lcfId = lcfId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}
}

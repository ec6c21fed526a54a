package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR2.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR2")
public class Stkattr2 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STKATTR2_ID", length = 16)
	private String stkattr2Id;

	public Stkattr2() {
	}

	public Stkattr2(BigDecimal recKey) {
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

	public String getStkattr2Id() {
		return stkattr2Id;
	}

	public void setStkattr2Id(String stkattr2Id) {
		this.stkattr2Id = stkattr2Id;
	}
}

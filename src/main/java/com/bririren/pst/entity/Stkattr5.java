/*
 * Holds one row of STKATTR5 with a key, an organisation, a 512-character name and a 16-character
 * STKATTR5_ID. Each is reached through a getter and setter that pass the value straight through.
 * The fields are independent, and all start null when the no-argument constructor is used.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR5.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR5")
public class Stkattr5 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * The 16-character width here equals that of STKATTR5_ID in Stkattr5Dtl.
	 */
	@Column(name = "STKATTR5_ID", length = 16)
	private String stkattr5Id;

	public Stkattr5() {
	}

	public Stkattr5(BigDecimal recKey) {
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

	public String getStkattr5Id() {
		return stkattr5Id;
	}

	public void setStkattr5Id(String stkattr5Id) {
		this.stkattr5Id = stkattr5Id;
	}
}

/*
 * Holds one VIP_INCOME row: an income id and name within an organisation, plus a numeric key. Each
 * field is mapped by @Column and has a getter and setter that do no checking.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_INCOME.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_INCOME")
public class VipIncome implements Serializable {

	/**
	 * Explicit serial version, so serialization does not derive one from the fields. A field added
	 * later keeps old serialized data readable, with that field left null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "INCOME_ID", length = 32)
	private String incomeId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipIncome() {
	}

	public VipIncome(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getIncomeId() {
		return incomeId;
	}

	public void setIncomeId(String incomeId) {
		this.incomeId = incomeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

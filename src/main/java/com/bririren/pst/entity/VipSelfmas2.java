/*
 * Holds one VIP_SELFMAS2 row as a mutable bean. Its five fields start null and change only through
 * their setters, which check nothing, while @Column supplies the column names and text lengths.
 * Equality is Object identity, so two instances with equal recKey values are still unequal.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_SELFMAS2.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_SELFMAS2")
public class VipSelfmas2 implements Serializable {

	/**
	 * Fixed at 1, so serialized copies still load after compatible field changes, and a field
	 * added later comes back null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SELF2_ID", length = 32)
	private String self2Id;
	@Column(name = "VIP_SELFMAS2_ID", length = 32)
	private String vipSelfmas2Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipSelfmas2() {
	}

	/**
	 * Sets recKey alone; the other four fields stay null.
	 */
	public VipSelfmas2(BigDecimal recKey) {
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

	public String getSelf2Id() {
		return self2Id;
	}

	public void setSelf2Id(String self2Id) {
		this.self2Id = self2Id;
	}

	public String getVipSelfmas2Id() {
		return vipSelfmas2Id;
	}

	public void setVipSelfmas2Id(String vipSelfmas2Id) {
		this.vipSelfmas2Id = vipSelfmas2Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

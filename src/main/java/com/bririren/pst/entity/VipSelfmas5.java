/*
 * Stores one VIP_SELFMAS5 row as a mutable bean of five fields, each null until its setter runs.
 * Getters return the stored values unchanged, and equality falls back to Object identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_SELFMAS5.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_SELFMAS5")
public class VipSelfmas5 implements Serializable {

	/**
	 * A constant UID keeps serialized instances readable across compatible edits; fields missing
	 * from an old stream deserialize as null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SELF5_ID", length = 32)
	private String self5Id;
	@Column(name = "VIP_SELFMAS5_ID", length = 32)
	private String vipSelfmas5Id;
	/**
	 * Declared with length 8, the narrowest column here; setOrgId does not enforce it.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipSelfmas5() {
	}

	public VipSelfmas5(BigDecimal recKey) {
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

	public String getSelf5Id() {
		return self5Id;
	}

	public void setSelf5Id(String self5Id) {
		this.self5Id = self5Id;
	}

	public String getVipSelfmas5Id() {
		return vipSelfmas5Id;
	}

	public void setVipSelfmas5Id(String vipSelfmas5Id) {
		this.vipSelfmas5Id = vipSelfmas5Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

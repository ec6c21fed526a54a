/*
 * Mirrors one VIP_SELFMAS4 row in five nullable fields with direct getters and setters. No method
 * validates, trims or derives a value, so the object holds exactly what callers last set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_SELFMAS4.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_SELFMAS4")
public class VipSelfmas4 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal equals compares scale as well as value, so a recKey of 5 differs from 5.0 under
	 * equals, while compareTo returns 0 for them.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SELF4_ID", length = 32)
	private String self4Id;
	@Column(name = "VIP_SELFMAS4_ID", length = 32)
	private String vipSelfmas4Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipSelfmas4() {
	}

	/**
	 * Only recKey is set; the rest start null.
	 */
	public VipSelfmas4(BigDecimal recKey) {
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

	public String getSelf4Id() {
		return self4Id;
	}

	public void setSelf4Id(String self4Id) {
		this.self4Id = self4Id;
	}

	public String getVipSelfmas4Id() {
		return vipSelfmas4Id;
	}

	public void setVipSelfmas4Id(String vipSelfmas4Id) {
		this.vipSelfmas4Id = vipSelfmas4Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

/*
 * Carries one VIP_SELFMAS3 row in five nullable fields, each read and written as given through a
 * plain getter and setter, with @Column naming the column and, for text, its declared length.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_SELFMAS3.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_SELFMAS3")
public class VipSelfmas3 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The 512 length bounds only a schema built from these annotations; setName accepts any
	 * length, so an overlong name is not rejected here.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SELF3_ID", length = 32)
	private String self3Id;
	@Column(name = "VIP_SELFMAS3_ID", length = 32)
	private String vipSelfmas3Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipSelfmas3() {
	}

	/**
	 * Fills recKey only; NAME, SELF3_ID, VIP_SELFMAS3_ID and ORG_ID stay null.
	 */
	public VipSelfmas3(BigDecimal recKey) {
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

	public String getSelf3Id() {
		return self3Id;
	}

	public void setSelf3Id(String self3Id) {
		this.self3Id = self3Id;
	}

	public String getVipSelfmas3Id() {
		return vipSelfmas3Id;
	}

	public void setVipSelfmas3Id(String vipSelfmas3Id) {
		this.vipSelfmas3Id = vipSelfmas3Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

/*
 * Holds one VIP_SELFMAS1 row, which carries two separate ids, self1Id and vipSelfmas1Id, along
 * with a name, an organisation code and a numeric record key. Each is mapped by @Column and has a
 * plain getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_SELFMAS1.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_SELFMAS1")
public class VipSelfmas1 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * self1Id and vipSelfmas1Id are independent columns of 32 characters each. Setting one never
	 * changes the other, so nothing here keeps them consistent.
	 */
	@Column(name = "SELF1_ID", length = 32)
	private String self1Id;
	@Column(name = "VIP_SELFMAS1_ID", length = 32)
	private String vipSelfmas1Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipSelfmas1() {
	}

	/**
	 * Sets only recKey; the other fields stay null.
	 */
	public VipSelfmas1(BigDecimal recKey) {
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

	public String getSelf1Id() {
		return self1Id;
	}

	public void setSelf1Id(String self1Id) {
		this.self1Id = self1Id;
	}

	public String getVipSelfmas1Id() {
		return vipSelfmas1Id;
	}

	public void setVipSelfmas1Id(String vipSelfmas1Id) {
		this.vipSelfmas1Id = vipSelfmas1Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

/*
 * Holds one VIP_SELFMAS6 row as five nullable fields behind plain accessors. The @Column metadata
 * maps names and text lengths, and no method checks a value against it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_SELFMAS6.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_SELFMAS6")
public class VipSelfmas6 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A BigDecimal, so compare values with compareTo: 7 and 7.00 compare as 0 there but are
	 * unequal under equals.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * SELF6_ID and VIP_SELFMAS6_ID are separate 32-character columns; setting one leaves the other
	 * as it was.
	 */
	@Column(name = "SELF6_ID", length = 32)
	private String self6Id;
	@Column(name = "VIP_SELFMAS6_ID", length = 32)
	private String vipSelfmas6Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipSelfmas6() {
	}

	public VipSelfmas6(BigDecimal recKey) {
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

	public String getSelf6Id() {
		return self6Id;
	}

	public void setSelf6Id(String self6Id) {
		this.self6Id = self6Id;
	}

	public String getVipSelfmas6Id() {
		return vipSelfmas6Id;
	}

	public void setVipSelfmas6Id(String vipSelfmas6Id) {
		this.vipSelfmas6Id = vipSelfmas6Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

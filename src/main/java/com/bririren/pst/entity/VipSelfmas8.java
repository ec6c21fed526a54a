/*
 * Represents one VIP_SELFMAS8 row as a mutable bean. Each of its five fields has one getter
 * returning the stored value and one setter storing its argument unchecked, and two instances are
 * equal only if they are the same object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_SELFMAS8.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_SELFMAS8")
public class VipSelfmas8 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, so equals treats 8 and 8.0 as different, while compareTo returns 0
	 * for them.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SELF8_ID", length = 32)
	private String self8Id;
	@Column(name = "VIP_SELFMAS8_ID", length = 32)
	private String vipSelfmas8Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipSelfmas8() {
	}

	/**
	 * Sets only recKey.
	 */
	public VipSelfmas8(BigDecimal recKey) {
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

	public String getSelf8Id() {
		return self8Id;
	}

	public void setSelf8Id(String self8Id) {
		this.self8Id = self8Id;
	}

	public String getVipSelfmas8Id() {
		return vipSelfmas8Id;
	}

	public void setVipSelfmas8Id(String vipSelfmas8Id) {
		this.vipSelfmas8Id = vipSelfmas8Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

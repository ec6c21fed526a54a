/*
 * Carries one VIP_SELFMAS7 row in five fields that are null until set and are read and written as
 * given, with @Column giving each column name and text length.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_SELFMAS7.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_SELFMAS7")
public class VipSelfmas7 implements Serializable {

	/**
	 * Constant, so serialized copies survive compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * NAME is declared at 512 characters. That length matters only where the schema is built from
	 * these annotations, since setName stores any string, including null.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SELF7_ID", length = 32)
	private String self7Id;
	@Column(name = "VIP_SELFMAS7_ID", length = 32)
	private String vipSelfmas7Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipSelfmas7() {
	}

	/**
	 * Leaves every field but recKey null.
	 */
	public VipSelfmas7(BigDecimal recKey) {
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

	public String getSelf7Id() {
		return self7Id;
	}

	public void setSelf7Id(String self7Id) {
		this.self7Id = self7Id;
	}

	public String getVipSelfmas7Id() {
		return vipSelfmas7Id;
	}

	public void setVipSelfmas7Id(String vipSelfmas7Id) {
		this.vipSelfmas7Id = vipSelfmas7Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

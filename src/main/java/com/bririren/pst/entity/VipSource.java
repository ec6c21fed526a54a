/*
 * Holds one VIP_SOURCE row in four nullable fields with plain accessors. Unlike the numbered
 * VIP_SELFMAS classes, it has a single id column, SOURCE_ID, beside REC_KEY, NAME and ORG_ID.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_SOURCE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_SOURCE")
public class VipSource implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Declared at 32 characters; setSourceId does not enforce that length.
	 */
	@Column(name = "SOURCE_ID", length = 32)
	private String sourceId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipSource() {
	}

	/**
	 * Sets recKey only; name, sourceId and orgId stay null.
	 */
	public VipSource(BigDecimal recKey) {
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

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

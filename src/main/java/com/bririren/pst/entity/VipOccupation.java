/*
 * Holds one VIP_OCCUPATION row: a numeric record key, a name, an occupation id and an organisation
 * code. Each is mapped to a column by @Column and read or replaced by plain accessors.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_OCCUPATION.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_OCCUPATION")
public class VipOccupation implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "OCCUPATION_ID", length = 32)
	private String occupationId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public VipOccupation() {
	}

	/**
	 * Sets only recKey; name, occupationId and orgId stay null until their setters run.
	 */
	public VipOccupation(BigDecimal recKey) {
		this.recKey = recKey;
	}

	/**
	 * Returns the key object unchanged. BigDecimal is immutable, so sharing the key cannot alter
	 * this row.
	 */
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

	public String getOccupationId() {
		return occupationId;
	}

	public void setOccupationId(String occupationId) {
		this.occupationId = occupationId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

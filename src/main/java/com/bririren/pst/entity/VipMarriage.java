/*
 * Holds one VIP_MARRIAGE row: a marriage id, a name and an organisation code beside a numeric
 * record key. Each is mapped to a column through @Column, with getters and setters that store
 * values as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_MARRIAGE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_MARRIAGE")
public class VipMarriage implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MARRIAGE_ID", length = 32)
	private String marriageId;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * The 8-character limit comes only from the column length; setOrgId accepts longer strings and
	 * null.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	/**
	 * Empty instance that reflection-based mapping can fill through the setters.
	 */
	public VipMarriage() {
	}

	public VipMarriage(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getMarriageId() {
		return marriageId;
	}

	public void setMarriageId(String marriageId) {
		this.marriageId = marriageId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

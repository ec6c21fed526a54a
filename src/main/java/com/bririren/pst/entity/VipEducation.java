/*
 * Holds one VIP_EDUCATION row: a numeric record key, an organisation code, an education id and a
 * name. Each is tied to a column by @Column and has a plain getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIP_EDUCATION.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIP_EDUCATION")
public class VipEducation implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set. As a BigDecimal it includes scale in equals, so 3 and 3.0 are unequal there
	 * but equal under compareTo.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "EDUCATION_ID", length = 32)
	private String educationId;
	@Column(name = "NAME", length = 512)
	private String name;

	public VipEducation() {
	}

	public VipEducation(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getEducationId() {
		return educationId;
	}

	public void setEducationId(String educationId) {
		this.educationId = educationId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

/*
 * Holds one WFTEAM row as a serializable bean. Each private field is bound by @Column to the named
 * column, and the public getter and setter pairs read and write those fields directly, without
 * checks or conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFTEAM.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFTEAM")
public class Wfteam implements Serializable {

	/**
	 * Fixed serialization version, which deserialization compares against the value stored in the
	 * serialized form.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal carries the REC_KEY number at full precision instead of as a long or double.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The length values are column sizes for schema generation, and the setters below do not
	 * enforce them.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "TEAM_ID", length = 32)
	private String teamId;
	@Column(name = "TEAM_USER_ID", length = 32)
	private String teamUserId;
	@Column(name = "TERM_USER_ID", length = 64)
	private String termUserId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Wfteam() {
	}

	/**
	 * Sets only the key, so every other field stays null until its setter is called.
	 */
	public Wfteam(BigDecimal recKey) {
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

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getTeamUserId() {
		return teamUserId;
	}

	public void setTeamUserId(String teamUserId) {
		this.teamUserId = teamUserId;
	}

	public String getTermUserId() {
		return termUserId;
	}

	public void setTermUserId(String termUserId) {
		this.termUserId = termUserId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

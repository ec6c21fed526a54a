/*
 * Carries one SEGDISC row as plain fields: a BigDecimal REC_KEY and five string columns, each tied
 * to its column name and maximum length by @Column. Values go in through the constructors and
 * setters and come back unchanged from the getters. Nothing here checks for null, trims, or
 * enforces the declared lengths, so a string longer than its column length is held here as is.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SEGDISC.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SEGDISC")
public class Segdisc implements Serializable {

	/**
	 * A fixed stream version means serialized instances stay readable after compatible field
	 * changes, as long as this value is kept.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "DSEG_ID", length = 32)
	private String dsegId;
	@Column(name = "DSEG_NAME", length = 512)
	private String dsegName;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SEGDISC_ID", length = 32)
	private String segdiscId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Segdisc() {
	}

	public Segdisc(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getDsegId() {
		return dsegId;
	}

	public void setDsegId(String dsegId) {
		this.dsegId = dsegId;
	}

	public String getDsegName() {
		return dsegName;
	}

	public void setDsegName(String dsegName) {
		this.dsegName = dsegName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSegdiscId() {
		return segdiscId;
	}

	public void setSegdiscId(String segdiscId) {
		this.segdiscId = segdiscId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

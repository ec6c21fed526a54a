/*
 * Carries one SHOPCAT7 row: a BigDecimal REC_KEY, a CAT7_ID code of up to 16 characters, a NAME of
 * up to 512 and an ORG_ID of up to 8. Setters store values as given, null included.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOPCAT7.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOPCAT7")
public class Shopcat7 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CAT7_ID", length = 16)
	private String cat7Id;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Shopcat7() {
	}

	/**
	 * Sets only recKey, so the other three fields are null until their setters are called.
	 */
	public Shopcat7(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getCat7Id() {
		return cat7Id;
	}

	public void setCat7Id(String cat7Id) {
		this.cat7Id = cat7Id;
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

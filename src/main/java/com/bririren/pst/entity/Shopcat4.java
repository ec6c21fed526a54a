/*
 * Carries one SHOPCAT4 row: a BigDecimal REC_KEY, a CAT4_ID code of up to 16 characters, a NAME of
 * up to 512 and an ORG_ID of up to 8. Getters return values as stored.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOPCAT4.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOPCAT4")
public class Shopcat4 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The 16-character length applies to the column only, and setCat4Id stores longer strings
	 * unchanged.
	 */
	@Column(name = "CAT4_ID", length = 16)
	private String cat4Id;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Shopcat4() {
	}

	public Shopcat4(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getCat4Id() {
		return cat4Id;
	}

	public void setCat4Id(String cat4Id) {
		this.cat4Id = cat4Id;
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

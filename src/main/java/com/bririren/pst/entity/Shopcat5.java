/*
 * Carries one SHOPCAT5 row: a BigDecimal REC_KEY, a CAT5_ID code of up to 16 characters, a NAME of
 * up to 512 and an ORG_ID of up to 8. Accessors neither validate nor transform values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOPCAT5.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOPCAT5")
public class Shopcat5 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CAT5_ID", length = 16)
	private String cat5Id;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Shopcat5() {
	}

	/**
	 * Builds an instance holding only the key, with cat5Id, name and orgId left null.
	 */
	public Shopcat5(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getCat5Id() {
		return cat5Id;
	}

	public void setCat5Id(String cat5Id) {
		this.cat5Id = cat5Id;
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

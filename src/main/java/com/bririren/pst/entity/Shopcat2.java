/*
 * Carries one SHOPCAT2 row: a BigDecimal REC_KEY, a CAT2_ID code of up to 16 characters, a NAME of
 * up to 512 and an ORG_ID of up to 8. Values are stored and returned exactly as given.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOPCAT2.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOPCAT2")
public class Shopcat2 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Compare REC_KEY values with compareTo, because BigDecimal.equals also checks scale and
	 * treats 2 and 2.0 as different.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CAT2_ID", length = 16)
	private String cat2Id;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Shopcat2() {
	}

	public Shopcat2(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getCat2Id() {
		return cat2Id;
	}

	public void setCat2Id(String cat2Id) {
		this.cat2Id = cat2Id;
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

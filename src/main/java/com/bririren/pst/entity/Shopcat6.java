/*
 * Carries one SHOPCAT6 row: a BigDecimal REC_KEY, a CAT6_ID code of up to 16 characters, a NAME of
 * up to 512 and an ORG_ID of up to 8. Values pass through the accessors unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOPCAT6.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOPCAT6")
public class Shopcat6 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * REC_KEY is a BigDecimal, so compare keys with compareTo, since equals also weighs scale and
	 * treats 3 and 3.00 as different.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CAT6_ID", length = 16)
	private String cat6Id;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Shopcat6() {
	}

	public Shopcat6(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getCat6Id() {
		return cat6Id;
	}

	public void setCat6Id(String cat6Id) {
		this.cat6Id = cat6Id;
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

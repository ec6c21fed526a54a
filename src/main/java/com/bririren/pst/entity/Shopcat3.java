/*
 * Carries one SHOPCAT3 row: a BigDecimal REC_KEY, a CAT3_ID code of up to 16 characters, a NAME of
 * up to 512 and an ORG_ID of up to 8. Setters do no null or length checking.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOPCAT3.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOPCAT3")
public class Shopcat3 implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible field changes,
	 * provided the value stays as it is.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CAT3_ID", length = 16)
	private String cat3Id;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Shopcat3() {
	}

	public Shopcat3(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getCat3Id() {
		return cat3Id;
	}

	public void setCat3Id(String cat3Id) {
		this.cat3Id = cat3Id;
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

/*
 * Carries one SHOPCAT8 row: a BigDecimal REC_KEY, a CAT8_ID code of up to 16 characters, a NAME of
 * up to 512 and an ORG_ID of up to 8. Getters and setters pass values through unchecked.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOPCAT8.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOPCAT8")
public class Shopcat8 implements Serializable {

	/**
	 * A fixed stream version lets instances serialized earlier still deserialize after compatible
	 * field changes, as long as it is kept.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CAT8_ID", length = 16)
	private String cat8Id;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Shopcat8() {
	}

	public Shopcat8(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getCat8Id() {
		return cat8Id;
	}

	public void setCat8Id(String cat8Id) {
		this.cat8Id = cat8Id;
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

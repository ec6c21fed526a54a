/*
 * Carries one SHOPCUSTSTOREMAS row: a BigDecimal REC_KEY with an org id, a one-character account
 * type, a CS_ID code of up to 16 characters and a NAME of up to 512. Accessors store and return
 * values unchanged, with no null or length checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOPCUSTSTOREMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOPCUSTSTOREMAS")
public class Shopcuststoremas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * ACC_TYPE is a boxed Character, so it can be null, and unboxing it to char without a check
	 * throws NullPointerException.
	 */
	@Column(name = "ACC_TYPE")
	private Character accType;
	@Column(name = "CS_ID", length = 16)
	private String csId;
	@Column(name = "NAME", length = 512)
	private String name;

	public Shopcuststoremas() {
	}

	/**
	 * Fills only the key, leaving orgId, accType, csId and name null.
	 */
	public Shopcuststoremas(BigDecimal recKey) {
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

	public Character getAccType() {
		return accType;
	}

	public void setAccType(Character accType) {
		this.accType = accType;
	}

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

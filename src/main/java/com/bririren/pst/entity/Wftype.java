/*
 * Stores one WFTYPE row, a recKey plus the name, typeId and orgId columns, each exposed through a
 * getter and setter that pass the reference straight in or out.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFTYPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFTYPE")
public class Wftype implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "TYPE_ID", length = 32)
	private String typeId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Wftype() {
	}

	/**
	 * Building with a key alone leaves name, typeId and orgId null until their setters are called.
	 */
	public Wftype(BigDecimal recKey) {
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

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

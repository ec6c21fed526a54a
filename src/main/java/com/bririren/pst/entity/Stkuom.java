/*
 * Holds one STKUOM row as a serializable bean whose private fields map to columns by @Column name.
 * Values are read and written through getters and setters that store them unchecked.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKUOM.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKUOM")
public class Stkuom implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Use compareTo rather than equals to order by this value: 1.0 and 1.00 compare as equal but
	 * are not equals.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	/**
	 * Length 16 is metadata only; setUomId accepts longer strings unchanged.
	 */
	@Column(name = "UOM_ID", length = 16)
	private String uomId;

	public Stkuom() {
	}

	/**
	 * Sets only recKey; orgId, name, sortNum and uomId stay null.
	 */
	public Stkuom(BigDecimal recKey) {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}
}

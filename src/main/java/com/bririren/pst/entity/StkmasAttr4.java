/*
 * Carries a STKMAS_ATTR4 row as a mutable Serializable bean with the same five columns as
 * StkmasAttr3, with a stkattr4 code in place of stkattr3; the accessors store and return values
 * without checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_ATTR4.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_ATTR4")
public class StkmasAttr4 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * sortNum and recKey are BigDecimal and may be null. Nothing here gives them a default, so a
	 * bean from the no-argument constructor has every field null.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STKATTR4", length = 16)
	private String stkattr4;
	@Column(name = "NAME", length = 256)
	private String name;

	public StkmasAttr4() {
	}

	public StkmasAttr4(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

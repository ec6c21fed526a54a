/*
 * Carries a STKMAS_ATTR5 row as a mutable Serializable bean, shaped like StkmasAttr3 and
 * StkmasAttr4 with stkattr5 as its code column; each field maps by @Column to a same-named column.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_ATTR5.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_ATTR5")
public class StkmasAttr5 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * stkattr5 is declared at length 16, while stkId allows 32; no setter trims or checks either
	 * length.
	 */
	@Column(name = "STKATTR5", length = 16)
	private String stkattr5;
	@Column(name = "NAME", length = 256)
	private String name;

	public StkmasAttr5() {
	}

	/**
	 * Sets only recKey; sortNum, stkId, stkattr5 and name stay null.
	 */
	public StkmasAttr5(BigDecimal recKey) {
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

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

/*
 * Carries a STKMAS_ATTR3 row as a mutable Serializable bean: a stkattr3 code for stkId with a sort
 * number and a name. Each field is mapped by @Column to a same-named column and passed through its
 * accessors unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_ATTR3.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_ATTR3")
public class StkmasAttr3 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STKATTR3", length = 16)
	private String stkattr3;
	/**
	 * name is declared at length 256 here, half the 512 used for NAME in StkmasAttr1 and
	 * StkmasAttr2.
	 */
	@Column(name = "NAME", length = 256)
	private String name;

	public StkmasAttr3() {
	}

	public StkmasAttr3(BigDecimal recKey) {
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

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

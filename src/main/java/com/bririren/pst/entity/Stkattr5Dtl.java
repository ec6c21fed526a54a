/*
 * Holds one row of STKATTR5_DTL, which carries two code/id pairs, STKATTR3 with STKATTR3_ID and
 * STKATTR5 with STKATTR5_ID, alongside a key, a name and a sort number. The accessors store each
 * field independently, so nothing in this object ties the STKATTR3 pair to the STKATTR5 pair.
 * Keeping them consistent is up to the caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR5_DTL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR5_DTL")
public class Stkattr5Dtl implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * These two columns use the same names and 16-character widths as the code and id fields in
	 * Stkattr3 and Stkattr3Dtl.
	 */
	@Column(name = "STKATTR3", length = 16)
	private String stkattr3;
	@Column(name = "STKATTR3_ID", length = 16)
	private String stkattr3Id;
	@Column(name = "STKATTR5", length = 16)
	private String stkattr5;
	@Column(name = "STKATTR5_ID", length = 16)
	private String stkattr5Id;
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;

	public Stkattr5Dtl() {
	}

	/**
	 * Only the key is set; both code/id pairs and the sort number begin as null.
	 */
	public Stkattr5Dtl(BigDecimal recKey) {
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

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr3Id() {
		return stkattr3Id;
	}

	public void setStkattr3Id(String stkattr3Id) {
		this.stkattr3Id = stkattr3Id;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public String getStkattr5Id() {
		return stkattr5Id;
	}

	public void setStkattr5Id(String stkattr5Id) {
		this.stkattr5Id = stkattr5Id;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}
}

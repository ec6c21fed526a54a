/*
 * Holds one row of STKATTR4_DTL: a key, a name, a 16-character STKATTR4 code and id, and a sort
 * number. Each accessor reads or writes one field without checks, so ordering by SORT_NUM or
 * matching a code to its id is up to the caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR4_DTL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR4_DTL")
public class Stkattr4Dtl implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STKATTR4", length = 16)
	private String stkattr4;
	@Column(name = "STKATTR4_ID", length = 16)
	private String stkattr4Id;
	/**
	 * A BigDecimal sort value; order with compareTo, since equals also compares scale and treats 1
	 * and 1.0 as different.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;

	public Stkattr4Dtl() {
	}

	public Stkattr4Dtl(BigDecimal recKey) {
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

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr4Id() {
		return stkattr4Id;
	}

	public void setStkattr4Id(String stkattr4Id) {
		this.stkattr4Id = stkattr4Id;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}
}

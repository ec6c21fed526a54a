/*
 * Holds one row of STKATTR2_DTL as a plain serializable bean. Its STKATTR2, STKATTR2_ID, NAME and
 * ORG_ID fields carry the same column names and lengths as their counterparts in Stkattr2. Getters
 * and setters pass values through untouched, so any rule linking this row to others is left to the
 * caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR2_DTL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR2_DTL")
public class Stkattr2Dtl implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * SORT_NUM is a BigDecimal; values such as 2 and 2.00 are equal by compareTo but not by
	 * equals, so sort with compareTo.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;
	@Column(name = "STKATTR2_ID", length = 16)
	private String stkattr2Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Stkattr2Dtl() {
	}

	public Stkattr2Dtl(BigDecimal recKey) {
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

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr2Id() {
		return stkattr2Id;
	}

	public void setStkattr2Id(String stkattr2Id) {
		this.stkattr2Id = stkattr2Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

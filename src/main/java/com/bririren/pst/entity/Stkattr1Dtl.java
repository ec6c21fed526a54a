/*
 * Holds one row of the STKATTR1_DTL table as a mutable bean. Each field maps to the column named
 * in its annotation, and each getter and setter pair reads or replaces that field with no checks
 * or conversion. No field is derived from or shared with another, so the setters can be called in
 * any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR1_DTL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR1_DTL")
public class Stkattr1Dtl implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable after a recompile; Java serialization rejects
	 * a stream whose stored number differs from this one.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STKATTR1", length = 16)
	private String stkattr1;
	@Column(name = "STKATTR1_ID", length = 16)
	private String stkattr1Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	public Stkattr1Dtl() {
	}

	public Stkattr1Dtl(BigDecimal recKey) {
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

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr1Id() {
		return stkattr1Id;
	}

	public void setStkattr1Id(String stkattr1Id) {
		this.stkattr1Id = stkattr1Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}

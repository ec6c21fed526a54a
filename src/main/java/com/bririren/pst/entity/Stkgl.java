/*
 * Carries a STKGL row as a mutable Serializable bean whose fields map by @Column to columns of the
 * same names. The accessors only read and write fields, so nothing here checks lengths, fills
 * defaults or keeps the account columns consistent with each other.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKGL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKGL")
public class Stkgl implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, so equals treats 1 and 1.0 as different because their scales differ,
	 * while compareTo returns 0; use compareTo when only the numeric value matters.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * The account fields follow their column suffixes: ACC_ID1, ACC_ID2, ACC_ID5, ACC_ID6 and
	 * ACC_ID7, each declared at length 32. accId5 is ACC_ID5 even though it is the third account
	 * field.
	 */
	@Column(name = "ACC_ID1", length = 32)
	private String accId1;
	@Column(name = "ACC_ID2", length = 32)
	private String accId2;
	@Column(name = "ACC_ID5", length = 32)
	private String accId5;
	@Column(name = "ACC_ID6", length = 32)
	private String accId6;
	@Column(name = "ACC_ID7", length = 32)
	private String accId7;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;

	public Stkgl() {
	}

	public Stkgl(BigDecimal recKey) {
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

	public String getAccId1() {
		return accId1;
	}

	public void setAccId1(String accId1) {
		this.accId1 = accId1;
	}

	public String getAccId2() {
		return accId2;
	}

	public void setAccId2(String accId2) {
		this.accId2 = accId2;
	}

	public String getAccId5() {
		return accId5;
	}

	public void setAccId5(String accId5) {
		this.accId5 = accId5;
	}

	public String getAccId6() {
		return accId6;
	}

	public void setAccId6(String accId6) {
		this.accId6 = accId6;
	}

	public String getAccId7() {
		return accId7;
	}

	public void setAccId7(String accId7) {
		this.accId7 = accId7;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}
}

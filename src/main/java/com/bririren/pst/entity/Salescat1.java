/*
 * Holds one SALESCAT1 row as a serializable bean of record key, name, id, organisation id and
 * status flag. Each field is read and replaced through plain getters and setters with no checks.
 * Salescat2 and Salescat3 have the same shape with their own id column.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALESCAT1.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALESCAT1")
public class Salescat1 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * NAME allows 512 characters by its column length, but the setter does not cut or reject
	 * longer text.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SALESCAT1_ID", length = 32)
	private String salescat1Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "STATUS_FLG")
	private Character statusFlg;

	public Salescat1() {
	}

	public Salescat1(BigDecimal recKey) {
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

	public String getSalescat1Id() {
		return salescat1Id;
	}

	public void setSalescat1Id(String salescat1Id) {
		this.salescat1Id = salescat1Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}
}

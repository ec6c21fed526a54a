/*
 * Holds one SALESCAT3 row as a serializable bean, the third of the same-shaped category classes,
 * with SALESCAT3_ID as its id column and setters that store values without checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALESCAT3.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALESCAT3")
public class Salescat3 implements Serializable {

	/**
	 * Kept at 1 so serialized objects stay readable after fields change; Java serialization drops
	 * unknown fields and leaves missing ones null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SALESCAT3_ID", length = 32)
	private String salescat3Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "STATUS_FLG")
	private Character statusFlg;

	/**
	 * Leaves every field null, which reflective tools such as JPA providers require before filling
	 * fields.
	 */
	public Salescat3() {
	}

	public Salescat3(BigDecimal recKey) {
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

	public String getSalescat3Id() {
		return salescat3Id;
	}

	public void setSalescat3Id(String salescat3Id) {
		this.salescat3Id = salescat3Id;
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

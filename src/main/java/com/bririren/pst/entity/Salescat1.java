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
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SALESCAT1_ID", length = 32)
	private String salescat1Id;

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
}

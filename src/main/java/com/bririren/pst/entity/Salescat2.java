/*
 * Holds one SALESCAT2 row as a serializable bean shaped like Salescat1 but with SALESCAT2_ID as
 * its id column. Fields start null, and setters store values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALESCAT2.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALESCAT2")
public class Salescat2 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SALESCAT2_ID", length = 32)
	private String salescat2Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * Character rather than char so a null STATUS_FLG can be held. Comparing it to a char with ==
	 * throws NullPointerException when it is null.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;

	public Salescat2() {
	}

	/**
	 * Sets only recKey; name, id, organisation and flag stay null.
	 */
	public Salescat2(BigDecimal recKey) {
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

	public String getSalescat2Id() {
		return salescat2Id;
	}

	public void setSalescat2Id(String salescat2Id) {
		this.salescat2Id = salescat2Id;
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

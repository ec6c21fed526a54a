/*
 * Holds one row of STKCAT7_ORG: a key plus an organisation id, a CAT7_ID and a STKGL_ID, each read
 * and replaced through its own getter and setter. Because the object is serializable, all four
 * fields, null ones included, travel together when it is written out.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKCAT7_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKCAT7_ORG")
public class Stkcat7Org implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CAT7_ID", length = 16)
	private String cat7Id;
	@Column(name = "STKGL_ID", length = 32)
	private String stkglId;

	public Stkcat7Org() {
	}

	/**
	 * Only the key is filled in; orgId, cat7Id and stkglId stay null until their setters run.
	 */
	public Stkcat7Org(BigDecimal recKey) {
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

	public String getCat7Id() {
		return cat7Id;
	}

	public void setCat7Id(String cat7Id) {
		this.cat7Id = cat7Id;
	}

	public String getStkglId() {
		return stkglId;
	}

	public void setStkglId(String stkglId) {
		this.stkglId = stkglId;
	}
}

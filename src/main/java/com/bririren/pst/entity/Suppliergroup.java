package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIERGROUP.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIERGROUP")
public class Suppliergroup implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NAME_LANG", length = 512)
	private String nameLang;
	@Column(name = "SUPPLIERGROUP_ID", length = 32)
	private String suppliergroupId;

	public Suppliergroup() {
	}

	public Suppliergroup(BigDecimal recKey) {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameLang() {
		return nameLang;
	}

	public void setNameLang(String nameLang) {
		this.nameLang = nameLang;
	}

	public String getSuppliergroupId() {
		return suppliergroupId;
	}

	public void setSuppliergroupId(String suppliergroupId) {
		this.suppliergroupId = suppliergroupId;
	}
}

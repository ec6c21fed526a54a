package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAMPLETYPE_ORG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAMPLETYPE_ORG")
public class SampletypeOrg implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "ACC_ID1", length = 32)
	private String accId1;
	@Column(name = "SAMPLETYPE_ID", length = 32)
	private String sampletypeId;

	public SampletypeOrg() {
	}

	public SampletypeOrg(BigDecimal recKey) {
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

	public String getSampletypeId() {
		return sampletypeId;
	}

	public void setSampletypeId(String sampletypeId) {
		this.sampletypeId = sampletypeId;
	}
}

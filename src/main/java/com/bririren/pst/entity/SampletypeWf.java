package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAMPLETYPE_WF.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAMPLETYPE_WF")
public class SampletypeWf implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "APP_CODE", length = 32)
	private String appCode;
	@Column(name = "SAMPLETYPE_ID", length = 32)
	private String sampletypeId;
	@Column(name = "WF_ID", length = 32)
	private String wfId;

	public SampletypeWf() {
	}

	public SampletypeWf(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getSampletypeId() {
		return sampletypeId;
	}

	public void setSampletypeId(String sampletypeId) {
		this.sampletypeId = sampletypeId;
	}

	public String getWfId() {
		return wfId;
	}

	public void setWfId(String wfId) {
		this.wfId = wfId;
	}
}

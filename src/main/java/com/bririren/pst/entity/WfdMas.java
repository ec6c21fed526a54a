/*
 * Carries one WFD_MAS row: REC_KEY, STATUS_FLG, NAME, REMARK, SRC_REC_KEY and WF_ID, each behind a
 * plain accessor with no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFD_MAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFD_MAS")
public class WfdMas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * STATUS_FLG is a boxed Character and is null until set.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * SRC_REC_KEY is a BigInteger whereas REC_KEY is a BigDecimal, so comparing them needs a
	 * conversion, for example new BigDecimal(srcRecKey).compareTo(recKey) == 0.
	 */
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "WF_ID", length = 32)
	private String wfId;

	public WfdMas() {
	}

	/**
	 * Sets only recKey, leaving the other five fields null.
	 */
	public WfdMas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getWfId() {
		return wfId;
	}

	public void setWfId(String wfId) {
		this.wfId = wfId;
	}
}

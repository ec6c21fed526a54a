/*
 * Carries one WFCHECK row as three fields, REC_KEY, CHECK_ID and NAME, each read and written
 * through a plain getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFCHECK.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFCHECK")
public class Wfcheck implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * CHECK_ID is declared with length 32, but the setter stores any string; the limit is not
	 * checked here.
	 */
	@Column(name = "CHECK_ID", length = 32)
	private String checkId;
	@Column(name = "NAME", length = 512)
	private String name;

	public Wfcheck() {
	}

	public Wfcheck(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getCheckId() {
		return checkId;
	}

	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALESLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALESLINE")
public class Salesline implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CHECK_FLG")
	private Character checkFlg;

	public Salesline() {
	}

	public Salesline(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getCheckFlg() {
		return checkFlg;
	}

	public void setCheckFlg(Character checkFlg) {
		this.checkFlg = checkFlg;
	}
}

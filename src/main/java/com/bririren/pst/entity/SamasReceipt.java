package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAMAS_RECEIPT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAMAS_RECEIPT")
public class SamasReceipt implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "DAYCLOSE_FLG")
	private Character daycloseFlg;

	public SamasReceipt() {
	}

	public SamasReceipt(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getDaycloseFlg() {
		return daycloseFlg;
	}

	public void setDaycloseFlg(Character daycloseFlg) {
		this.daycloseFlg = daycloseFlg;
	}
}

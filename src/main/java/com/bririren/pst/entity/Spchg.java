package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SPCHG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SPCHG")
public class Spchg implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "TAX_FLG")
	private Character taxFlg;

	public Spchg() {
	}

	public Spchg(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getTaxFlg() {
		return taxFlg;
	}

	public void setTaxFlg(Character taxFlg) {
		this.taxFlg = taxFlg;
	}
}

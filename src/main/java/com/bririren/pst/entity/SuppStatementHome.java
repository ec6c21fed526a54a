package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPP_STATEMENT_HOME.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPP_STATEMENT_HOME")
public class SuppStatementHome implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "OPEN_FLG")
	private Character openFlg;
	@Column(name = "SUM_FLG")
	private Character sumFlg;

	public SuppStatementHome() {
	}

	public SuppStatementHome(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getOpenFlg() {
		return openFlg;
	}

	public void setOpenFlg(Character openFlg) {
		this.openFlg = openFlg;
	}

	public Character getSumFlg() {
		return sumFlg;
	}

	public void setSumFlg(Character sumFlg) {
		this.sumFlg = sumFlg;
	}
}

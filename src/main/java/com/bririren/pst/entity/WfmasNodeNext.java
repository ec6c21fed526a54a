/*
 * Mutable bean of six columns: a decimal key, four BigInteger keys and a single-character flag.
 * Accessors pass values through unchanged, and there are no audit columns.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFMAS_NODE_NEXT: a line of a workflow chart as the node it leaves and the node
 * it leads to, with its switch flag.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFMAS_NODE_NEXT")
public class WfmasNodeNext implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * No check relates fromRecKey to nextRecKey. A row with both set to 12, or either left null,
	 * is held as is.
	 */
	@Column(name = "FROM_REC_KEY")
	private BigInteger fromRecKey;
	@Column(name = "NEXT_REC_KEY")
	private BigInteger nextRecKey;
	/**
	 * Nullable Character. An unset flag reads as null, and unboxing it throws
	 * NullPointerException.
	 */
	@Column(name = "SWITCH_FLG")
	private Character switchFlg;

	public WfmasNodeNext() {
	}

	/**
	 * Sets only recKey. The four BigInteger keys and the flag stay null.
	 */
	public WfmasNodeNext(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public BigInteger getFromRecKey() {
		return fromRecKey;
	}

	public void setFromRecKey(BigInteger fromRecKey) {
		this.fromRecKey = fromRecKey;
	}

	public BigInteger getNextRecKey() {
		return nextRecKey;
	}

	public void setNextRecKey(BigInteger nextRecKey) {
		this.nextRecKey = nextRecKey;
	}

	public Character getSwitchFlg() {
		return switchFlg;
	}

	public void setSwitchFlg(Character switchFlg) {
		this.switchFlg = switchFlg;
	}
}

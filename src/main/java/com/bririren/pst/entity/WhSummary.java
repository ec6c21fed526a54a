/*
 * Holds one WH_SUMMARY row as a serializable bean of four nullable fields, a BigDecimal key and
 * stock quantity plus warehouse and bin ids, each read and written only through its getter and
 * setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WH_SUMMARY.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WH_SUMMARY")
public class WhSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * The 32-character length is column metadata only; setWhbinId and setWhId do not check it.
	 */
	@Column(name = "WHBIN_ID", length = 32)
	private String whbinId;
	@Column(name = "WH_ID", length = 32)
	private String whId;

	public WhSummary() {
	}

	/**
	 * Sets only the key, so quantity and both ids stay null until their setters run.
	 */
	public WhSummary(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public String getWhbinId() {
		return whbinId;
	}

	public void setWhbinId(String whbinId) {
		this.whbinId = whbinId;
	}

	public String getWhId() {
		return whId;
	}

	public void setWhId(String whId) {
		this.whId = whId;
	}
}

package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRUCKNOTE_DISCREPANCY.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRUCKNOTE_DISCREPANCY")
public class TrucknoteDiscrepancy implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "POD_ID", length = 32)
	private String podId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "UOM", length = 16)
	private String uom;

	public TrucknoteDiscrepancy() {
	}

	public TrucknoteDiscrepancy(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getPodId() {
		return podId;
	}

	public void setPodId(String podId) {
		this.podId = podId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}
}

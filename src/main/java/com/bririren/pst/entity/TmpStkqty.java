/*
 * Holds one row of TMP_STKQTY as a mutable bean of nullable quantities and keys. Each field is
 * bound to a column through @Column, and each getter and setter simply reads or replaces that one
 * field. No method computes or checks one quantity against another. All values come from the
 * caller or from whatever fills the bean from the table.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_STKQTY.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_STKQTY")
public class TmpStkqty implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "BACKORDER_QTY")
	private BigDecimal backorderQty;
	/**
	 * bigTaskKey is a BigInteger while recKey is a BigDecimal, so comparing the two needs a
	 * conversion. For example, new BigDecimal(BigInteger.valueOf(42)).compareTo(new
	 * BigDecimal("42.00")) gives 0, but equals gives false because the scales 0 and 2 differ.
	 */
	@Column(name = "BIG_TASK_KEY")
	private BigInteger bigTaskKey;
	@Column(name = "INCOMING_QTY")
	private BigDecimal incomingQty;
	@Column(name = "LOCATED_QTY")
	private BigDecimal locatedQty;
	/**
	 * The length of 512 is schema metadata only; setName accepts any length and also accepts null.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ONHAND_QTY")
	private BigDecimal onhandQty;
	/**
	 * Each setter changes only its own quantity, so nothing here keeps overallQty in step with
	 * onhandQty, reservedQty or the others.
	 */
	@Column(name = "OVERALL_QTY")
	private BigDecimal overallQty;
	@Column(name = "QTYAREA_ID", length = 32)
	private String qtyareaId;
	@Column(name = "REQUEST_QTY")
	private BigDecimal requestQty;
	@Column(name = "RESERVED_QTY")
	private BigDecimal reservedQty;

	public TmpStkqty() {
	}

	/**
	 * Only recKey is set; all quantities start as null, not zero, so arithmetic on them must
	 * handle null first.
	 */
	public TmpStkqty(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getBackorderQty() {
		return backorderQty;
	}

	public void setBackorderQty(BigDecimal backorderQty) {
		this.backorderQty = backorderQty;
	}

	public BigInteger getBigTaskKey() {
		return bigTaskKey;
	}

	public void setBigTaskKey(BigInteger bigTaskKey) {
		this.bigTaskKey = bigTaskKey;
	}

	public BigDecimal getIncomingQty() {
		return incomingQty;
	}

	public void setIncomingQty(BigDecimal incomingQty) {
		this.incomingQty = incomingQty;
	}

	public BigDecimal getLocatedQty() {
		return locatedQty;
	}

	public void setLocatedQty(BigDecimal locatedQty) {
		this.locatedQty = locatedQty;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getOnhandQty() {
		return onhandQty;
	}

	public void setOnhandQty(BigDecimal onhandQty) {
		this.onhandQty = onhandQty;
	}

	public BigDecimal getOverallQty() {
		return overallQty;
	}

	public void setOverallQty(BigDecimal overallQty) {
		this.overallQty = overallQty;
	}

	public String getQtyareaId() {
		return qtyareaId;
	}

	public void setQtyareaId(String qtyareaId) {
		this.qtyareaId = qtyareaId;
	}

	public BigDecimal getRequestQty() {
		return requestQty;
	}

	public void setRequestQty(BigDecimal requestQty) {
		this.requestQty = requestQty;
	}

	public BigDecimal getReservedQty() {
		return reservedQty;
	}

	public void setReservedQty(BigDecimal reservedQty) {
		this.reservedQty = reservedQty;
	}
}

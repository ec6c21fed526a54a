/*
 * Holds one customer's totals as a plain serialisable bean with no logic. Identifiers and the name
 * are strings; the two totals are BigDecimal.
 */
package com.solrolin.app.pdly.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The totals of one customer's planned delivery: quantity and net amount in the customer's currency.
 */
public class PdlyMas implements Serializable {

	private String orgId;

	private String custId;

	private String custName;

	/**
	 * currId is the only currency field, so totalNet values are comparable only between rows with
	 * the same currId.
	 */
	private String currId;

	/**
	 * Both totals are null in a new bean, so calling add on them before they are set throws
	 * NullPointerException.
	 */
	private BigDecimal totalQty;

	private BigDecimal totalNet;

	public PdlyMas() {
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public BigDecimal getTotalNet() {
		return totalNet;
	}

	public void setTotalNet(BigDecimal totalNet) {
		this.totalNet = totalNet;
	}
}

/*
 * Holds one row of an inventory enquiry: the item's identifiers and attributes, a store, and four
 * quantities. It has no logic. The no-argument constructor leaves every field null, and each field
 * is read and written only through its own getter and setter.
 */
package com.solrolin.app.pinvasching.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One item of a store in the inventory assignment enquiry: its stock, the quantity available to promise and to deliver, and the quantity assigned in total.
 */
public class Enqpinvasching implements Serializable {

	private String orgId;

	private String stkId;

	/**
	 * The stock id and the SKU id are held separately, and nothing here checks one against the
	 * other.
	 */
	private String skuId;

	private String stkattr1;

	/**
	 * The five stock attributes are free strings with no validation, and any of them may be null.
	 */
	private String stkattr2;

	private String stkattr3;

	private String stkattr4;

	private String stkattr5;

	private String storeId;

	/**
	 * BigDecimal keeps quantities exact. Like every field here, this one stays null until it is
	 * set, never zero by default, so callers doing arithmetic must handle null.
	 */
	private BigDecimal stkQty;

	private BigDecimal atpQty;

	private BigDecimal atdQty;

	/**
	 * The total assigned is stored as given. It is never derived from the stock,
	 * available-to-promise or available-to-deliver quantities.
	 */
	private BigDecimal totalAssigned;

	/**
	 * The public no-argument constructor lets the object be built empty and then filled through
	 * the setters.
	 */
	public Enqpinvasching() {
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public BigDecimal getAtpQty() {
		return atpQty;
	}

	public void setAtpQty(BigDecimal atpQty) {
		this.atpQty = atpQty;
	}

	public BigDecimal getAtdQty() {
		return atdQty;
	}

	public void setAtdQty(BigDecimal atdQty) {
		this.atdQty = atdQty;
	}

	public BigDecimal getTotalAssigned() {
		return totalAssigned;
	}

	public void setTotalAssigned(BigDecimal totalAssigned) {
		this.totalAssigned = totalAssigned;
	}
}

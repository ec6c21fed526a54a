/*
 * Holds one sell-through row: an item with its five attributes, a store, a year-month and three
 * quantities. It has no logic. Every field starts null, and each is set and read only through its
 * getter and setter.
 */
package com.solrolin.app.pinvasching.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The sell-through of one item in one store in one month: the quantity gone out, and the totals in and out.
 */
public class SaleThroughByLine implements Serializable {

	private String orgId;

	private String stkId;

	private String stkattr1;

	private String stkattr2;

	private String stkattr3;

	private String stkattr4;

	private String stkattr5;

	private String storeId;

	/**
	 * The year-month is a plain string, and no format is enforced or parsed here.
	 */
	private String yearMonth;

	/**
	 * The quantity out for this month is stored as given, and nothing here compares it with the
	 * totals.
	 */
	private BigDecimal outQty;

	/**
	 * The total in and total out are stored independently. No ratio or sell-through percentage is
	 * computed from them in this class.
	 */
	private BigDecimal totalInQty;

	private BigDecimal totalOutQty;

	/**
	 * The empty constructor allows bean-style creation followed by the setters.
	 */
	public SaleThroughByLine() {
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

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public BigDecimal getOutQty() {
		return outQty;
	}

	public void setOutQty(BigDecimal outQty) {
		this.outQty = outQty;
	}

	public BigDecimal getTotalInQty() {
		return totalInQty;
	}

	public void setTotalInQty(BigDecimal totalInQty) {
		this.totalInQty = totalInQty;
	}

	public BigDecimal getTotalOutQty() {
		return totalOutQty;
	}

	public void setTotalOutQty(BigDecimal totalOutQty) {
		this.totalOutQty = totalOutQty;
	}
}

/*
 * Holds the planned-delivery search criteria as a plain serialisable bean. Every field is a string
 * and starts null.
 */
package com.solrolin.app.pdly.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The criteria of the planned-delivery search.
 */
public class PdlySearch implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialised instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	private String orgId;

	private String custId;

	private String stkId;

	private String storeId;

	/**
	 * The delivery dates are strings, so their format is whatever the caller sets. Nothing here
	 * checks that the from date comes before the to date.
	 */
	private String dlyDateFrom;

	private String dlyDateTo;

	public PdlySearch() {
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

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getDlyDateFrom() {
		return dlyDateFrom;
	}

	public void setDlyDateFrom(String dlyDateFrom) {
		this.dlyDateFrom = dlyDateFrom;
	}

	public String getDlyDateTo() {
		return dlyDateTo;
	}

	public void setDlyDateTo(String dlyDateTo) {
		this.dlyDateTo = dlyDateTo;
	}
}

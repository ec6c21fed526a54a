/*
 * Holds one SBOOKMAS_CUST row, pairing a bookId with a custId and two BigDecimal quotas. Each
 * field passes through its getter and setter unchanged. Nothing here checks that the pair is
 * unique or that the quotas are zero or above.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SBOOKMAS_CUST.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SBOOKMAS_CUST")
public class SbookmasCust implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "BOOK_ID", length = 32)
	private String bookId;
	/**
	 * custId is 16 characters in the column, half the 32 of bookId. A longer value is still kept
	 * in the field unchanged, because the length only describes the column.
	 */
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	@Column(name = "QTY_QUOTA")
	private BigDecimal qtyQuota;
	@Column(name = "AMT_QUOTA")
	private BigDecimal amtQuota;

	public SbookmasCust() {
	}

	/**
	 * Sets only the key; custId and both quotas stay null.
	 */
	public SbookmasCust(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public BigDecimal getQtyQuota() {
		return qtyQuota;
	}

	public void setQtyQuota(BigDecimal qtyQuota) {
		this.qtyQuota = qtyQuota;
	}

	public BigDecimal getAmtQuota() {
		return amtQuota;
	}

	public void setAmtQuota(BigDecimal amtQuota) {
		this.amtQuota = amtQuota;
	}
}

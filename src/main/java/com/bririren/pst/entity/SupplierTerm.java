package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SUPPLIER_TERM.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SUPPLIER_TERM")
public class SupplierTerm implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CREDIT_LIMIT")
	private BigDecimal creditLimit;
	@Column(name = "EFT_DATE")
	private Date eftDate;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "TERM_ID", length = 32)
	private String termId;

	public SupplierTerm() {
	}

	public SupplierTerm(BigDecimal recKey) {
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

	public BigDecimal getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(BigDecimal creditLimit) {
		this.creditLimit = creditLimit;
	}

	public Date getEftDate() {
		return eftDate;
	}

	public void setEftDate(Date eftDate) {
		this.eftDate = eftDate;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}
}

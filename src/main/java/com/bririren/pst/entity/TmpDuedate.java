/*
 * Holds one TMP_DUEDATE row as a plain bean. Its fields name a document and line (LOC_ID, DOC_ID,
 * LINE_NO, LINE_REC_KEY), an APP_CODE, a STK_ID, and a START_DATE and DUE_DATE pair. All are kept
 * as stored, with unchecked accessors.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_DUEDATE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_DUEDATE")
public class TmpDuedate implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * LINE_NO is a BigDecimal, so 1 and 1.00 are unequal under equals; compare line numbers with
	 * compareTo.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "APP_CODE", length = 32)
	private String appCode;
	/**
	 * Neither date is checked against the other, so a DUE_DATE earlier than START_DATE is stored
	 * as given.
	 */
	@Column(name = "DUE_DATE")
	private Date dueDate;
	/**
	 * LINE_REC_KEY and REC_KEY_REF are BigInteger while recKey is BigDecimal.
	 */
	@Column(name = "LINE_REC_KEY")
	private BigInteger lineRecKey;
	@Column(name = "REC_KEY_REF")
	private BigInteger recKeyRef;
	@Column(name = "START_DATE")
	private Date startDate;
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	public TmpDuedate() {
	}

	public TmpDuedate(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing the returned object also changes
	 * this row's value.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public BigInteger getLineRecKey() {
		return lineRecKey;
	}

	public void setLineRecKey(BigInteger lineRecKey) {
		this.lineRecKey = lineRecKey;
	}

	public BigInteger getRecKeyRef() {
		return recKeyRef;
	}

	public void setRecKeyRef(BigInteger recKeyRef) {
		this.recKeyRef = recKeyRef;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}
}

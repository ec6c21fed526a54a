/*
 * Holds one SBOOKMAS_DTL row, pairing a bookId with a stkId under a BigDecimal recKey. Getters and
 * setters pass values through unchanged, and every field is null until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SBOOKMAS_DTL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SBOOKMAS_DTL")
public class SbookmasDtl implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Each object carries a single stkId, so one bookId with several stkIds takes one object per
	 * stkId.
	 */
	@Column(name = "BOOK_ID", length = 32)
	private String bookId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	public SbookmasDtl() {
	}

	public SbookmasDtl(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}
}

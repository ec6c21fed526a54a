/*
 * Holds one TMP_PRINT_POOL row: a recKey, a PRN_DATE and two further keys, each exposed through a
 * plain getter and setter with no checks. recKey is a BigDecimal while prnKey and refRecKey are
 * BigIntegers, so matching one against another needs a conversion such as new BigDecimal(prnKey)
 * before compareTo.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_PRINT_POOL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_PRINT_POOL")
public class TmpPrintPool implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "PRN_DATE")
	private Date prnDate;
	@Column(name = "PRN_KEY")
	private BigInteger prnKey;
	@Column(name = "REF_REC_KEY")
	private BigInteger refRecKey;

	public TmpPrintPool() {
	}

	public TmpPrintPool(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Date getPrnDate() {
		return prnDate;
	}

	public void setPrnDate(Date prnDate) {
		this.prnDate = prnDate;
	}

	public BigInteger getPrnKey() {
		return prnKey;
	}

	public void setPrnKey(BigInteger prnKey) {
		this.prnKey = prnKey;
	}

	public BigInteger getRefRecKey() {
		return refRecKey;
	}

	public void setRefRecKey(BigInteger refRecKey) {
		this.refRecKey = refRecKey;
	}
}

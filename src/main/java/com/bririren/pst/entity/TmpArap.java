/*
 * Holds one TMP_ARAP row of numeric values: AVG_DAY, MAX_DAY and MIN_DAY, two open-amount totals
 * and a BIG_TASK_KEY. All pass through getters and setters that store and return them unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_ARAP.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_ARAP")
public class TmpArap implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * None of these values is derived here. avgDay, maxDay and minDay are stored exactly as given,
	 * with no relation checked between them.
	 */
	@Column(name = "AVG_DAY")
	private BigDecimal avgDay;
	/**
	 * BIG_TASK_KEY is a BigInteger while REC_KEY is a BigDecimal, so matching them needs a
	 * conversion such as new BigDecimal(bigTaskKey).
	 */
	@Column(name = "BIG_TASK_KEY")
	private BigInteger bigTaskKey;
	@Column(name = "MAX_DAY")
	private BigDecimal maxDay;
	@Column(name = "MIN_DAY")
	private BigDecimal minDay;
	/**
	 * TOTAL_CURR_OPEN_AMT and TOTAL_OPEN_AMT are independent columns; setting one never updates
	 * the other.
	 */
	@Column(name = "TOTAL_CURR_OPEN_AMT")
	private BigDecimal totalCurrOpenAmt;
	@Column(name = "TOTAL_OPEN_AMT")
	private BigDecimal totalOpenAmt;

	public TmpArap() {
	}

	public TmpArap(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getAvgDay() {
		return avgDay;
	}

	public void setAvgDay(BigDecimal avgDay) {
		this.avgDay = avgDay;
	}

	public BigInteger getBigTaskKey() {
		return bigTaskKey;
	}

	public void setBigTaskKey(BigInteger bigTaskKey) {
		this.bigTaskKey = bigTaskKey;
	}

	public BigDecimal getMaxDay() {
		return maxDay;
	}

	public void setMaxDay(BigDecimal maxDay) {
		this.maxDay = maxDay;
	}

	public BigDecimal getMinDay() {
		return minDay;
	}

	public void setMinDay(BigDecimal minDay) {
		this.minDay = minDay;
	}

	public BigDecimal getTotalCurrOpenAmt() {
		return totalCurrOpenAmt;
	}

	public void setTotalCurrOpenAmt(BigDecimal totalCurrOpenAmt) {
		this.totalCurrOpenAmt = totalCurrOpenAmt;
	}

	public BigDecimal getTotalOpenAmt() {
		return totalOpenAmt;
	}

	public void setTotalOpenAmt(BigDecimal totalOpenAmt) {
		this.totalOpenAmt = totalOpenAmt;
	}
}

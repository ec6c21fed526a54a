/*
 * Holds one SAMAS_SURVEY row: a key, a text RATING, a one-character RATING_TYPE and two BigInteger
 * keys, all passed through unchanged by plain getters and setters. Unlike the neighbouring row
 * classes, it has no audit columns.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAMAS_SURVEY.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAMAS_SURVEY")
public class SamasSurvey implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * RATING is free text of up to 256 characters, not a number, so any numeric use needs parsing,
	 * which can throw NumberFormatException.
	 */
	@Column(name = "RATING", length = 256)
	private String rating;
	@Column(name = "RATING_TYPE")
	private Character ratingType;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;

	public SamasSurvey() {
	}

	public SamasSurvey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public Character getRatingType() {
		return ratingType;
	}

	public void setRatingType(Character ratingType) {
		this.ratingType = ratingType;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}
}

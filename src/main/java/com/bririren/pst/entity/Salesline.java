/*
 * Holds one SALESLINE row as a serializable bean: a record key, a check flag, a line number, two
 * BigInteger keys, audit columns and three SRC_ columns. Getters return fields as stored and
 * setters replace them with no validation, so every field is null until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALESLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALESLINE")
public class Salesline implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "CHECK_FLG")
	private Character checkFlg;
	/**
	 * BigDecimal allows a fractional or negative line number, and nothing here stops one. Its
	 * equals treats 1 and 1.0 as different, while compareTo returns 0 for them.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * MAS_REC_KEY and MAIN_REC_KEY are BigInteger while recKey is BigDecimal, and equals across
	 * the two types is always false. Comparing across them needs toBigInteger() or new
	 * BigDecimal(value).
	 */
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "SRC_APP_CODE", length = 32)
	private String srcAppCode;

	/**
	 * SRC_REC_KEY is also a BigInteger, so the same conversion applies when it is compared with a
	 * BigDecimal key.
	 */
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;

	/**
	 * Length 8 is not checked here; a longer value only meets the limit at the database.
	 */
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;

	public Salesline() {
	}

	public Salesline(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getCheckFlg() {
		return checkFlg;
	}

	public void setCheckFlg(Character checkFlg) {
		this.checkFlg = checkFlg;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getSrcAppCode() {
		return srcAppCode;
	}

	public void setSrcAppCode(String srcAppCode) {
		this.srcAppCode = srcAppCode;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}
}

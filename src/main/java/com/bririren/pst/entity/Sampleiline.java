/*
 * Holds one SAMPLEILINE row: a key, two BigInteger keys, a LINE_NO, text identifiers, a BigDecimal
 * STK_QTY and audit columns. Each getter returns exactly what its setter stored, with no checks or
 * defaults, so every field is null until set. The recKey constructor fills only the key.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAMPLEILINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAMPLEILINE")
public class Sampleiline implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * LINE_NO is a BigDecimal, so order lines with compareTo: 2 and 2.0 are equal by compareTo but
	 * not by equals.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "MODEL", length = 128)
	private String model;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * STK_QTY keeps whatever scale and sign it is given. Arithmetic has to go through BigDecimal
	 * methods such as add, and no quantity limit is checked here.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * STKATTR1 and STKATTR2 are limited to 16 characters while NAME allows 512, and the setters
	 * trim to none of these lengths.
	 */
	@Column(name = "STKATTR1", length = 16)
	private String stkattr1;
	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;
	/**
	 * MAIN_REC_KEY is declared apart from MAS_REC_KEY but has the same BigInteger type, and both
	 * differ from the BigDecimal REC_KEY.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;

	/**
	 * TIME_STAMP is text, not a Date, so any ordering on it goes by characters, where "10" sorts
	 * before "9".
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * CREATE_DATE and LASTUPDATE keep the java.util.Date references they are given, so mutating a
	 * returned Date also changes this row.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public Sampleiline() {
	}

	public Sampleiline(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPluId() {
		return pluId;
	}

	public void setPluId(String pluId) {
		this.pluId = pluId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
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
}

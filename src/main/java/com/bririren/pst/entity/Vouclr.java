/*
 * Holds one VOUCLR row as a mutable bean of twenty-six nullable fields with plain accessors. The
 * columns come in parallel CLR_ and OFF_ groups, each with an amount, a currency amount, a
 * currency id, an account text and a BigInteger key. Each setter stores its argument as given, and
 * the class keeps no relation between the two groups or between amounts and CURR_RATE. Keys mix a
 * BigDecimal REC_KEY with BigInteger MAIN_, MAS_, CLR_ and OFF_REC_KEY, and equality is Object
 * identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VOUCLR.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VOUCLR")
public class Vouclr implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With REC_KEY at 42 and CLR_REC_KEY at 42, recKey.equals(clrRecKey) is false because the
	 * types differ, whereas new BigDecimal(clrRecKey).compareTo(recKey) returns 0.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	/**
	 * A boxed Character that is null until set; unboxing null to char throws NullPointerException.
	 */
	@Column(name = "ACC_TYPE")
	private Character accType;
	/**
	 * Setting CLR_AMT leaves CLR_CURR_AMT, OFF_AMT and CURR_RATE unchanged. Nothing here converts
	 * between them, and no product of CURR_RATE and CLR_CURR_AMT is ever formed.
	 */
	@Column(name = "CLR_AMT")
	private BigDecimal clrAmt;
	/**
	 * Declared at 256 characters, against 16 for ACC_ID; the setters enforce neither length.
	 */
	@Column(name = "CLR_CONT_ACC", length = 256)
	private String clrContAcc;
	@Column(name = "CLR_CURR_AMT")
	private BigDecimal clrCurrAmt;
	@Column(name = "CLR_CURR_ID", length = 8)
	private String clrCurrId;
	/**
	 * getClrDate returns this Date object itself, so mutating the result changes the row held
	 * here.
	 */
	@Column(name = "CLR_DATE")
	private Date clrDate;
	@Column(name = "CLR_REC_KEY")
	private BigInteger clrRecKey;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	/**
	 * Free text of up to 256 characters; no method here reads it or applies it to any amount.
	 */
	@Column(name = "DRCR_SIGN", length = 256)
	private String drcrSign;
	/**
	 * A boxed Character like ACC_TYPE, so null means it was never set.
	 */
	@Column(name = "NEW_FLG")
	private Character newFlg;
	@Column(name = "OFF_AMT")
	private BigDecimal offAmt;
	@Column(name = "OFF_CONT_ACC", length = 256)
	private String offContAcc;
	@Column(name = "OFF_CURR_AMT")
	private BigDecimal offCurrAmt;
	@Column(name = "OFF_CURR_ID", length = 8)
	private String offCurrId;
	@Column(name = "OFF_REC_KEY")
	private BigInteger offRecKey;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	/**
	 * LASTUPDATE and CREATE_DATE are shared Date objects that change only through their setters;
	 * updating other fields does not refresh them.
	 */
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	/**
	 * A BigDecimal, so lines numbered 2 and 2.00 are unequal under equals but compare as 0 with
	 * compareTo, which is what sorting should use.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;

	/**
	 * Text of up to 64 characters; nothing here parses it or changes it when other fields change.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	public Vouclr() {
	}

	/**
	 * Sets recKey only; the other twenty-five fields start null.
	 */
	public Vouclr(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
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

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public Character getAccType() {
		return accType;
	}

	public void setAccType(Character accType) {
		this.accType = accType;
	}

	public BigDecimal getClrAmt() {
		return clrAmt;
	}

	public void setClrAmt(BigDecimal clrAmt) {
		this.clrAmt = clrAmt;
	}

	public String getClrContAcc() {
		return clrContAcc;
	}

	public void setClrContAcc(String clrContAcc) {
		this.clrContAcc = clrContAcc;
	}

	public BigDecimal getClrCurrAmt() {
		return clrCurrAmt;
	}

	public void setClrCurrAmt(BigDecimal clrCurrAmt) {
		this.clrCurrAmt = clrCurrAmt;
	}

	public String getClrCurrId() {
		return clrCurrId;
	}

	public void setClrCurrId(String clrCurrId) {
		this.clrCurrId = clrCurrId;
	}

	public Date getClrDate() {
		return clrDate;
	}

	public void setClrDate(Date clrDate) {
		this.clrDate = clrDate;
	}

	public BigInteger getClrRecKey() {
		return clrRecKey;
	}

	public void setClrRecKey(BigInteger clrRecKey) {
		this.clrRecKey = clrRecKey;
	}

	public BigDecimal getCurrRate() {
		return currRate;
	}

	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public String getDrcrSign() {
		return drcrSign;
	}

	public void setDrcrSign(String drcrSign) {
		this.drcrSign = drcrSign;
	}

	public Character getNewFlg() {
		return newFlg;
	}

	public void setNewFlg(Character newFlg) {
		this.newFlg = newFlg;
	}

	public BigDecimal getOffAmt() {
		return offAmt;
	}

	public void setOffAmt(BigDecimal offAmt) {
		this.offAmt = offAmt;
	}

	public String getOffContAcc() {
		return offContAcc;
	}

	public void setOffContAcc(String offContAcc) {
		this.offContAcc = offContAcc;
	}

	public BigDecimal getOffCurrAmt() {
		return offCurrAmt;
	}

	public void setOffCurrAmt(BigDecimal offCurrAmt) {
		this.offCurrAmt = offCurrAmt;
	}

	public String getOffCurrId() {
		return offCurrId;
	}

	public void setOffCurrId(String offCurrId) {
		this.offCurrId = offCurrId;
	}

	public BigInteger getOffRecKey() {
		return offRecKey;
	}

	public void setOffRecKey(BigInteger offRecKey) {
		this.offRecKey = offRecKey;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}

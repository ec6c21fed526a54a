/*
 * Carries a STKMAS_ATTR1 row as a mutable Serializable bean: a stkattr1 value tied to stkId, four
 * reference strings with four single-character flags, sort and name columns, and audit columns.
 * Each field maps by @Column to a same-named column and the accessors pass values through
 * unchanged. No rule here links a flag to its reference string or checks declared lengths.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_ATTR1.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_ATTR1")
public class StkmasAttr1 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal; for equal-valued keys with different scale, such as 5 and 5.0,
	 * equals returns false and compareTo returns 0.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * sortNum has no default; a row never given one keeps null, so any ordering by it must handle
	 * null.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STKATTR1", length = 16)
	private String stkattr1;
	/**
	 * The four reference columns share length 256 and are numbered 1 to 4 to match stkattr1RefFlg1
	 * to stkattr1RefFlg4 below.
	 */
	@Column(name = "STKATTR1_REF1", length = 256)
	private String stkattr1Ref1;
	@Column(name = "STKATTR1_REF2", length = 256)
	private String stkattr1Ref2;
	@Column(name = "STKATTR1_REF3", length = 256)
	private String stkattr1Ref3;
	@Column(name = "STKATTR1_REF4", length = 256)
	private String stkattr1Ref4;
	/**
	 * The flags are boxed Characters, so each can be null, and auto-unboxing a null flag into a
	 * char throws NullPointerException.
	 */
	@Column(name = "STKATTR1_REF_FLG1")
	private Character stkattr1RefFlg1;
	@Column(name = "STKATTR1_REF_FLG2")
	private Character stkattr1RefFlg2;
	@Column(name = "STKATTR1_REF_FLG3")
	private Character stkattr1RefFlg3;
	@Column(name = "STKATTR1_REF_FLG4")
	private Character stkattr1RefFlg4;

	/**
	 * timeStamp is text of up to 64 characters, not a Date; nothing in this class sets or updates
	 * it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * The Date setters store the caller's reference and the getters return it, so mutating that
	 * object later also changes createDate or lastupdate here.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public StkmasAttr1() {
	}

	/**
	 * Sets only recKey, leaving every other field null.
	 */
	public StkmasAttr1(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr1Ref1() {
		return stkattr1Ref1;
	}

	public void setStkattr1Ref1(String stkattr1Ref1) {
		this.stkattr1Ref1 = stkattr1Ref1;
	}

	public String getStkattr1Ref2() {
		return stkattr1Ref2;
	}

	public void setStkattr1Ref2(String stkattr1Ref2) {
		this.stkattr1Ref2 = stkattr1Ref2;
	}

	public String getStkattr1Ref3() {
		return stkattr1Ref3;
	}

	public void setStkattr1Ref3(String stkattr1Ref3) {
		this.stkattr1Ref3 = stkattr1Ref3;
	}

	public String getStkattr1Ref4() {
		return stkattr1Ref4;
	}

	public void setStkattr1Ref4(String stkattr1Ref4) {
		this.stkattr1Ref4 = stkattr1Ref4;
	}

	public Character getStkattr1RefFlg1() {
		return stkattr1RefFlg1;
	}

	public void setStkattr1RefFlg1(Character stkattr1RefFlg1) {
		this.stkattr1RefFlg1 = stkattr1RefFlg1;
	}

	public Character getStkattr1RefFlg2() {
		return stkattr1RefFlg2;
	}

	public void setStkattr1RefFlg2(Character stkattr1RefFlg2) {
		this.stkattr1RefFlg2 = stkattr1RefFlg2;
	}

	public Character getStkattr1RefFlg3() {
		return stkattr1RefFlg3;
	}

	public void setStkattr1RefFlg3(Character stkattr1RefFlg3) {
		this.stkattr1RefFlg3 = stkattr1RefFlg3;
	}

	public Character getStkattr1RefFlg4() {
		return stkattr1RefFlg4;
	}

	public void setStkattr1RefFlg4(Character stkattr1RefFlg4) {
		this.stkattr1RefFlg4 = stkattr1RefFlg4;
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

/*
 * Carries a STKMAS_ATTR2 row as a mutable Serializable bean with the same layout as StkmasAttr1,
 * with each 1 in a column name replaced by 2: a stkattr2 code for stkId, four reference strings,
 * four flags, and sort, name and audit columns. Fields map by @Column to same-named columns, and
 * the accessors pass values through unchanged, with no checks on length, nullity or flag values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_ATTR2.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_ATTR2")
public class StkmasAttr2 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With a BigDecimal key, new BigDecimal("7") and new BigDecimal("7.00") are not equal under
	 * equals, but compareTo gives 0, so numeric lookups should compare with compareTo.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * stkattr2 is declared at length 16, far shorter than the 256 allowed for each reference
	 * string.
	 */
	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;
	/**
	 * stkattr2Ref1 to stkattr2Ref4 pair by number with stkattr2RefFlg1 to stkattr2RefFlg4. The
	 * pairing exists only in the naming, since no method reads one to decide the other.
	 */
	@Column(name = "STKATTR2_REF1", length = 256)
	private String stkattr2Ref1;
	@Column(name = "STKATTR2_REF2", length = 256)
	private String stkattr2Ref2;
	@Column(name = "STKATTR2_REF3", length = 256)
	private String stkattr2Ref3;
	@Column(name = "STKATTR2_REF4", length = 256)
	private String stkattr2Ref4;
	/**
	 * Boxed Character flags start as null; a caller that unboxes one into a char before it is set
	 * gets a NullPointerException.
	 */
	@Column(name = "STKATTR2_REF_FLG1")
	private Character stkattr2RefFlg1;
	@Column(name = "STKATTR2_REF_FLG2")
	private Character stkattr2RefFlg2;
	@Column(name = "STKATTR2_REF_FLG3")
	private Character stkattr2RefFlg3;
	@Column(name = "STKATTR2_REF_FLG4")
	private Character stkattr2RefFlg4;

	/**
	 * timeStamp is a String of up to 64 characters and is never generated here; it holds whatever
	 * the last setTimeStamp call passed.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * createDate and lastupdate keep the Date object passed to their setters, not a copy, so later
	 * changes to that object show through the getters.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public StkmasAttr2() {
	}

	/**
	 * Creates a bean with only recKey set; all other columns stay null until set.
	 */
	public StkmasAttr2(BigDecimal recKey) {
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

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr2Ref1() {
		return stkattr2Ref1;
	}

	public void setStkattr2Ref1(String stkattr2Ref1) {
		this.stkattr2Ref1 = stkattr2Ref1;
	}

	public String getStkattr2Ref2() {
		return stkattr2Ref2;
	}

	public void setStkattr2Ref2(String stkattr2Ref2) {
		this.stkattr2Ref2 = stkattr2Ref2;
	}

	public String getStkattr2Ref3() {
		return stkattr2Ref3;
	}

	public void setStkattr2Ref3(String stkattr2Ref3) {
		this.stkattr2Ref3 = stkattr2Ref3;
	}

	public String getStkattr2Ref4() {
		return stkattr2Ref4;
	}

	public void setStkattr2Ref4(String stkattr2Ref4) {
		this.stkattr2Ref4 = stkattr2Ref4;
	}

	public Character getStkattr2RefFlg1() {
		return stkattr2RefFlg1;
	}

	public void setStkattr2RefFlg1(Character stkattr2RefFlg1) {
		this.stkattr2RefFlg1 = stkattr2RefFlg1;
	}

	public Character getStkattr2RefFlg2() {
		return stkattr2RefFlg2;
	}

	public void setStkattr2RefFlg2(Character stkattr2RefFlg2) {
		this.stkattr2RefFlg2 = stkattr2RefFlg2;
	}

	public Character getStkattr2RefFlg3() {
		return stkattr2RefFlg3;
	}

	public void setStkattr2RefFlg3(Character stkattr2RefFlg3) {
		this.stkattr2RefFlg3 = stkattr2RefFlg3;
	}

	public Character getStkattr2RefFlg4() {
		return stkattr2RefFlg4;
	}

	public void setStkattr2RefFlg4(Character stkattr2RefFlg4) {
		this.stkattr2RefFlg4 = stkattr2RefFlg4;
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

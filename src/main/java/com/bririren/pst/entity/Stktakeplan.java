/*
 * Holds one STKTAKEPLAN row as a plain serializable bean. Each private field is bound to a column
 * by its javax.persistence @Column name, and callers read or replace values only through the
 * paired getters and setters, which store and return arguments without checks. No field depends on
 * another, so the setters can be called in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKTAKEPLAN.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKTAKEPLAN")
public class Stktakeplan implements Serializable {

	/**
	 * Fixed at 1L; changing it makes instances serialized earlier fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal lets numeric column values of any precision pass through without rounding; this
	 * is the only field either constructor can set.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * The Character wrapper, rather than char, lets a null column value stay null instead of
	 * becoming the char default.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * Date references are stored and returned as given, never copied, so mutating a Date passed in
	 * or returned later changes this object's field as well; the same holds for createDate and
	 * lastupdate.
	 */
	@Column(name = "LOCK_DATE")
	private Date lockDate;
	@Column(name = "LOCK_USER_ID", length = 32)
	private String lockUserId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "REF_TAKE_ID", length = 32)
	private String refTakeId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "TAKE_ID", length = 32)
	private String takeId;
	@Column(name = "TAKE_METHOD", length = 256)
	private String takeMethod;
	@Column(name = "TAKE_TYPE")
	private Character takeType;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * Held as a String of up to 64 characters rather than a Date, so the column's text is carried
	 * as-is with no parsing or formatting.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Leaves every field null; JPA-style mappers need a no-argument constructor to create the
	 * object before calling the setters.
	 */
	public Stktakeplan() {
	}

	/**
	 * Sets only recKey; all other fields start null.
	 */
	public Stktakeplan(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public Date getLockDate() {
		return lockDate;
	}

	public void setLockDate(Date lockDate) {
		this.lockDate = lockDate;
	}

	public String getLockUserId() {
		return lockUserId;
	}

	public void setLockUserId(String lockUserId) {
		this.lockUserId = lockUserId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRefTakeId() {
		return refTakeId;
	}

	public void setRefTakeId(String refTakeId) {
		this.refTakeId = refTakeId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTakeId() {
		return takeId;
	}

	public void setTakeId(String takeId) {
		this.takeId = takeId;
	}

	public String getTakeMethod() {
		return takeMethod;
	}

	public void setTakeMethod(String takeMethod) {
		this.takeMethod = takeMethod;
	}

	public Character getTakeType() {
		return takeType;
	}

	public void setTakeType(Character takeType) {
		this.takeType = takeType;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

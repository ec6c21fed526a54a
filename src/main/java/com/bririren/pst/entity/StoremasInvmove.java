/*
 * Holds the values of one STOREMAS_INVMOVE row as a mutable serializable bean: the no-argument
 * constructor leaves all fields null, the BigDecimal constructor sets only recKey, and each
 * accessor reads or replaces one field with no checks. Its STORE_ID and ORG_ID columns have the
 * same names and widths as in Storemas.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STOREMAS_INVMOVE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STOREMAS_INVMOVE")
public class StoremasInvmove implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * INVMOVE_ID (32) and INVMOVE_ORG_ID (64) are separate strings; nothing here checks that they
	 * fit their widths or match another row.
	 */
	@Column(name = "INVMOVE_ID", length = 32)
	private String invmoveId;
	/**
	 * Character wrapper so a null MOVE_FLG stays null; unboxing it to char would throw
	 * NullPointerException.
	 */
	@Column(name = "MOVE_FLG")
	private Character moveFlg;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	@Column(name = "INVMOVE_ORG_ID", length = 64)
	private String invmoveOrgId;

	/**
	 * Stored as text, so comparisons on it are lexical, not by time.
	 */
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

	public StoremasInvmove() {
	}

	public StoremasInvmove(BigDecimal recKey) {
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

	public String getInvmoveId() {
		return invmoveId;
	}

	public void setInvmoveId(String invmoveId) {
		this.invmoveId = invmoveId;
	}

	public Character getMoveFlg() {
		return moveFlg;
	}

	public void setMoveFlg(Character moveFlg) {
		this.moveFlg = moveFlg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getInvmoveOrgId() {
		return invmoveOrgId;
	}

	public void setInvmoveOrgId(String invmoveOrgId) {
		this.invmoveOrgId = invmoveOrgId;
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

	/**
	 * Returns the stored Date reference, so changes to the returned object also change this row.
	 */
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

	/**
	 * Stores the caller's Date as given; no order check against createDate is made.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

/*
 * Holds a STKMAS_RET row as a plain serializable bean: each private field maps through @Column to
 * the column of the same name, and the paired getters and setters read and write it with no
 * checks, conversion or side effects. Callers fill it field by field or start from the key-only
 * constructor. Nothing here ties fields together or requires any order of calls.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKMAS_RET.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKMAS_RET")
public class StkmasRet implements Serializable {

	/**
	 * Fixed at 1L, so adding or removing fields keeps the stream ID unchanged; Java serialization
	 * then still reads older streams and leaves fields absent from them null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal equals also compares scale, so keys 5 and 5.0 are unequal under equals while
	 * compareTo returns 0; compare keys with compareTo.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Held as text, not a Date: no parsing or formatting happens here, and comparing two values as
	 * strings is lexical, not chronological.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STK_ID_RET", length = 256)
	private String stkIdRet;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	public StkmasRet() {
	}

	public StkmasRet(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getStkIdRet() {
		return stkIdRet;
	}

	public void setStkIdRet(String stkIdRet) {
		this.stkIdRet = stkIdRet;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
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
}

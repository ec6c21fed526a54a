/*
 * Mutable bean holding a key, text ids, two single-character flags and the audit columns for the
 * creating and last-updating user and time. Getters and setters pass values straight through. Any
 * rule about which flag values are allowed, or which ids must be present, is enforced by callers,
 * not here. Every field is a wrapper or reference type, so any column can be null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFMAS")
public class Wfmas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A BigDecimal key: keys read back with different scales, such as 3 and 3.0, are unequal under
	 * equals.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * A text value of up to 64 characters by mapping. It is stored exactly as given and never
	 * interpreted here.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * statusFlg and amtContFlg are nullable Characters with no allowed-value check. Unboxing an
	 * unset flag throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "AMT_CONT_FLG")
	private Character amtContFlg;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "TYPE_ID", length = 32)
	private String typeId;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "WF_ID", length = 32)
	private String wfId;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * A mutable java.util.Date, shared by reference through its getter and setter.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public Wfmas() {
	}

	/**
	 * Sets only recKey. The flags, ids and audit fields stay null.
	 */
	public Wfmas(BigDecimal recKey) {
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public Character getAmtContFlg() {
		return amtContFlg;
	}

	public void setAmtContFlg(Character amtContFlg) {
		this.amtContFlg = amtContFlg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getWfId() {
		return wfId;
	}

	public void setWfId(String wfId) {
		this.wfId = wfId;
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

	/**
	 * Returns the held Date itself, so mutating the result alters this bean.
	 */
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

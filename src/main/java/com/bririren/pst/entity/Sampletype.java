/*
 * Carries one SAMPLETYPE row as a mutable, serializable bean. It holds an orgId, a name, a remark,
 * a return flag, a sampletypeId, a sort number, a WF_ID value and audit fields. All of them pass
 * through getters and setters that store and return values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAMPLETYPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAMPLETYPE")
public class Sampletype implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * A wrapper Character, null until set, and unboxing it as a char when null throws
	 * NullPointerException.
	 */
	@Column(name = "RETURN_FLG")
	private Character returnFlg;
	/**
	 * sampletypeId is a length-32 string separate from recKey. SampletypeOrg carries a column of
	 * the same name and length.
	 */
	@Column(name = "SAMPLETYPE_ID", length = 32)
	private String sampletypeId;
	/**
	 * Sort by sortNum with compareTo, since BigDecimal equals treats 1 and 1.0 as different. A
	 * null sortNum must be handled before comparing.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	/**
	 * Stored as a plain string declared with length 32, and the setter does not check the length.
	 */
	@Column(name = "WF_ID", length = 32)
	private String wfId;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public Sampletype() {
	}

	/**
	 * Sets only recKey; name, sampletypeId and the rest stay null.
	 */
	public Sampletype(BigDecimal recKey) {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Character getReturnFlg() {
		return returnFlg;
	}

	public void setReturnFlg(Character returnFlg) {
		this.returnFlg = returnFlg;
	}

	public String getSampletypeId() {
		return sampletypeId;
	}

	public void setSampletypeId(String sampletypeId) {
		this.sampletypeId = sampletypeId;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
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

	/**
	 * Stores the given Date reference without copying it.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

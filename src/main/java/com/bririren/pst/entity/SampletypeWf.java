/*
 * Mutable bean whose private fields are bound to columns of SAMPLETYPE_WF by the javax.persistence
 * @Column names, so a mapping layer reads and writes them through the matching getter and setter
 * pairs. No accessor validates, converts or defaults anything: every field starts null and holds
 * whatever was last set, null included. Column lengths such as 32 and 64 are declared only in the
 * annotations, and the setters accept longer strings without complaint.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAMPLETYPE_WF.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAMPLETYPE_WF")
public class SampletypeWf implements Serializable {

	/**
	 * Pinned to 1 so serialized instances stay readable after recompiling; without it Java derives
	 * the value from the class's members, and adding or removing one would change it.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "APP_CODE", length = 32)
	private String appCode;
	@Column(name = "SAMPLETYPE_ID", length = 32)
	private String sampletypeId;
	@Column(name = "WF_ID", length = 32)
	private String wfId;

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

	public SampletypeWf() {
	}

	/**
	 * Sets only recKey; the other eight fields stay null until their setters run.
	 */
	public SampletypeWf(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getSampletypeId() {
		return sampletypeId;
	}

	public void setSampletypeId(String sampletypeId) {
		this.sampletypeId = sampletypeId;
	}

	public String getWfId() {
		return wfId;
	}

	public void setWfId(String wfId) {
		this.wfId = wfId;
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

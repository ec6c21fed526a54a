/*
 * Carries one SAEXG_MAS row as a plain mutable bean: each field names the column it maps to, and
 * the accessors only store and return the value. Dates are java.util.Date, timeStamp is kept as
 * text, and statusFlg is a boxed Character, so any of them can be null. The class does not
 * override equals or hashCode. Two instances with the same recKey are therefore still distinct
 * keys in a HashSet or HashMap.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SAEXG_MAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SAEXG_MAS")
public class SaexgMas implements Serializable {

	/**
	 * Fixed at 1, so serialized instances are matched by field compatibility alone; an
	 * incompatible type change to a field makes old streams fail on read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Compare keys with compareTo rather than equals: BigDecimal equals treats 7 and 7.0 as
	 * different values.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	/**
	 * The length values are mapping metadata only. setOrgId stores a nine-character string
	 * unchanged, and any limit is left to the database.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "ACTION_DATE")
	private Date actionDate;
	@Column(name = "FINISH_DATE")
	private Date finishDate;
	@Column(name = "JOB_NO", length = 64)
	private String jobNo;
	@Column(name = "TOTAL_DATA")
	private BigDecimal totalData;
	@Column(name = "TOTAL_LINE")
	private BigDecimal totalLine;
	@Column(name = "TYPE", length = 32)
	private String type;
	@Column(name = "USER_ID", length = 32)
	private String userId;

	/**
	 * Text, not a Date: the setter takes any string and parses nothing, so ordering rows by this
	 * field is string ordering.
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

	/**
	 * No length is given, so JPA schema generation falls back to its default of 255 characters,
	 * unlike the sized text columns around it.
	 */
	@Column(name = "DOC_ID")
	private String docId;

	/**
	 * Boxed, so an unset flag reads as null, and assigning getStatusFlg() to a char then throws
	 * NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;

	/**
	 * JPA and similar frameworks call this no-argument constructor reflectively and then fill
	 * fields by field or property access; removing it breaks that instantiation.
	 */
	public SaexgMas() {
	}

	/**
	 * Sets only recKey; dates, totals and audit fields stay null until their setters run.
	 */
	public SaexgMas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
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

	/**
	 * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
	 * this row's docDate too.
	 */
	public Date getDocDate() {
		return docDate;
	}

	/**
	 * Keeps the caller's reference; later changes the caller makes to that Date also show up here.
	 */
	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public BigDecimal getTotalData() {
		return totalData;
	}

	public void setTotalData(BigDecimal totalData) {
		this.totalData = totalData;
	}

	/**
	 * Nothing recomputes totalLine or totalData from line rows; each total holds only the last
	 * value passed to its setter.
	 */
	public BigDecimal getTotalLine() {
		return totalLine;
	}

	public void setTotalLine(BigDecimal totalLine) {
		this.totalLine = totalLine;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}
}

/*
 * Carries one SMS_TEMPLATE_PARAM row as a mutable bean with a record key, a line number, an SMS_ID
 * value and a parameter text of up to 256 characters, plus audit columns. All are exposed through
 * plain accessors.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SMS_TEMPLATE_PARAM.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SMS_TEMPLATE_PARAM")
public class SmsTemplateParam implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * An Integer wrapper, unlike the BigDecimal line numbers elsewhere, so a value of 7 compares
	 * with equals as expected but may be null.
	 */
	@Column(name = "LINE_NO")
	private Integer lineNo;
	@Column(name = "SMS_ID", length = 32)
	private String smsId;
	/**
	 * Declared at 256 characters. The setter does not check length, because JPA reads the length
	 * attribute only when generating the schema.
	 */
	@Column(name = "TEMPLATE_PARAM", length = 256)
	private String templateParam;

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

	public SmsTemplateParam() {
	}

	/**
	 * Sets recKey only; templateParam and lineNo remain null.
	 */
	public SmsTemplateParam(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Integer getLineNo() {
		return lineNo;
	}

	public void setLineNo(Integer lineNo) {
		this.lineNo = lineNo;
	}

	public String getSmsId() {
		return smsId;
	}

	public void setSmsId(String smsId) {
		this.smsId = smsId;
	}

	public String getTemplateParam() {
		return templateParam;
	}

	/**
	 * Stores the string as passed, including null or an empty value.
	 */
	public void setTemplateParam(String templateParam) {
		this.templateParam = templateParam;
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

/*
 * Carries one SMS_TEMPLATE_BUTTON row as a mutable bean with a record key, a line number, a button
 * type and an SMS_ID value, plus the usual audit columns. Each has a plain getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SMS_TEMPLATE_BUTTON.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SMS_TEMPLATE_BUTTON")
public class SmsTemplateButton implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Boxed Integer, so a row without LINE_NO gives null; sorting buttons by lineNo needs a null
	 * check before unboxing to int.
	 */
	@Column(name = "LINE_NO")
	private Integer lineNo;
	@Column(name = "BUTTON_TYPE", length = 32)
	private String buttonType;
	/**
	 * Uses the same column name and 32-character size as SMS_TEMPLATE.SMS_ID, but no relation
	 * between the two tables is enforced in this class.
	 */
	@Column(name = "SMS_ID", length = 32)
	private String smsId;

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

	public SmsTemplateButton() {
	}

	/**
	 * Sets recKey only; lineNo and buttonType stay null.
	 */
	public SmsTemplateButton(BigDecimal recKey) {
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

	/**
	 * Accepts null as well as any int value; negative or duplicate line numbers are stored without
	 * complaint.
	 */
	public void setLineNo(Integer lineNo) {
		this.lineNo = lineNo;
	}

	public String getButtonType() {
		return buttonType;
	}

	public void setButtonType(String buttonType) {
		this.buttonType = buttonType;
	}

	public String getSmsId() {
		return smsId;
	}

	public void setSmsId(String smsId) {
		this.smsId = smsId;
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

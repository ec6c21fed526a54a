/*
 * Carries one SMS_TEMPLATE row as a mutable bean with identifiers, a status flag, file columns and
 * audit fields, each bound to a column by @Column. Accessors only read or replace their field. The
 * three id columns smsId, templateId and whatsappTemplateId are therefore kept apart and never
 * derived from one another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SMS_TEMPLATE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SMS_TEMPLATE")
public class SmsTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Unlike the other beans, TIME_STAMP is declared first here; field order has no effect on the
	 * column mapping or on serialization.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	/**
	 * Nullable Character; unboxing a null status into a char throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * FTP_FILE_NAME takes up to 512 characters and FTP_FILE_TYPE a single character; nothing
	 * checks that the type matches the name.
	 */
	@Column(name = "FTP_FILE_NAME", length = 512)
	private String ftpFileName;
	@Column(name = "FTP_FILE_TYPE")
	private Character ftpFileType;
	/**
	 * MC_ID is a 32-character string stored as given.
	 */
	@Column(name = "MC_ID", length = 32)
	private String mcId;
	@Column(name = "SMS_ID", length = 32)
	private String smsId;
	@Column(name = "TEMPLATE_ID", length = 32)
	private String templateId;
	@Column(name = "TEMPLATE_TYPE")
	private Character templateType;
	/**
	 * Same 32-character size as templateId but a separate column; setTemplateId does not change
	 * it.
	 */
	@Column(name = "WHATSAPP_TEMPLATE_ID", length = 32)
	private String whatsappTemplateId;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public SmsTemplate() {
	}

	/**
	 * Only recKey is set; statusFlg and templateType start null rather than at any default.
	 */
	public SmsTemplate(BigDecimal recKey) {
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getFtpFileName() {
		return ftpFileName;
	}

	public void setFtpFileName(String ftpFileName) {
		this.ftpFileName = ftpFileName;
	}

	public Character getFtpFileType() {
		return ftpFileType;
	}

	public void setFtpFileType(Character ftpFileType) {
		this.ftpFileType = ftpFileType;
	}

	public String getMcId() {
		return mcId;
	}

	public void setMcId(String mcId) {
		this.mcId = mcId;
	}

	public String getSmsId() {
		return smsId;
	}

	public void setSmsId(String smsId) {
		this.smsId = smsId;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public Character getTemplateType() {
		return templateType;
	}

	public void setTemplateType(Character templateType) {
		this.templateType = templateType;
	}

	public String getWhatsappTemplateId() {
		return whatsappTemplateId;
	}

	public void setWhatsappTemplateId(String whatsappTemplateId) {
		this.whatsappTemplateId = whatsappTemplateId;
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

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Returns the held Date itself, so changing it through the returned reference alters this row.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

/*
 * Carries one SMTP_MAIL row as a minimal mutable bean with a record key, a name of up to 512
 * characters, SMTP_MAIL_ID and TEMPLATE_ID, each read and written through a plain getter and
 * setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SMTP_MAIL.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SMTP_MAIL")
public class SmtpMail implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SMTP_MAIL_ID", length = 32)
	private String smtpMailId;
	/**
	 * A 32-character string kept as given; nothing here checks it against any template row.
	 */
	@Column(name = "TEMPLATE_ID", length = 32)
	private String templateId;

	public SmtpMail() {
	}

	/**
	 * Fills recKey only; the three string fields start null.
	 */
	public SmtpMail(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSmtpMailId() {
		return smtpMailId;
	}

	public void setSmtpMailId(String smtpMailId) {
		this.smtpMailId = smtpMailId;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
}

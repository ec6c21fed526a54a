/*
 * Holds one SYS_SITE row, with a site number, the last login date and user id, and a macKey
 * string, each field bound to its column through JPA annotations.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SYS_SITE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SYS_SITE")
public class SysSite implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * siteNum is an Integer, so an unset column reads as null, and unboxing it to int without a
	 * check throws NullPointerException.
	 */
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	/**
	 * getLastLogin returns this stored Date reference, so mutating the result changes the row
	 * object.
	 */
	@Column(name = "LAST_LOGIN")
	private Date lastLogin;
	@Column(name = "LAST_USER_ID", length = 32)
	private String lastUserId;
	@Column(name = "MAC_KEY", length = 64)
	private String macKey;

	public SysSite() {
	}

	public SysSite(BigDecimal recKey) {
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

	public Date getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(Date lastLogin) {
		this.lastLogin = lastLogin;
	}

	public String getLastUserId() {
		return lastUserId;
	}

	public void setLastUserId(String lastUserId) {
		this.lastUserId = lastUserId;
	}

	public String getMacKey() {
		return macKey;
	}

	public void setMacKey(String macKey) {
		this.macKey = macKey;
	}
}

/*
 * Carries one WEIGHINGDEVICE row: record keys and line number, DEVICE_ID, IP_ADDRESS and IP_PORT
 * held as strings, a REMARK, a SHOP_ID and the audit columns. Every method is a plain accessor, so
 * the object holds exactly what was last set and never validates or combines fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WEIGHINGDEVICE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WEIGHINGDEVICE")
public class Weighingdevice implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * LINE_NO is a BigDecimal, so ordering rows by it should use compareTo; equals also compares
	 * scale, which makes 1.0 and 1 unequal.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "DEVICE_ID", length = 32)
	private String deviceId;
	@Column(name = "IP_ADDRESS", length = 256)
	private String ipAddress;
	/**
	 * IP_PORT is text of up to 256 characters rather than a number, so code needing a numeric port
	 * must parse it, and Integer.parseInt throws NumberFormatException on an empty or non-numeric
	 * string.
	 */
	@Column(name = "IP_PORT", length = 256)
	private String ipPort;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SHOP_ID", length = 32)
	private String shopId;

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

	public Weighingdevice() {
	}

	/**
	 * Sets only recKey; the other fields, including the audit dates, stay null.
	 */
	public Weighingdevice(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * Stores the string as given; the 256 in the column annotation is mapping metadata and is not
	 * checked here, so an over-long or malformed address passes through unchanged.
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getIpPort() {
		return ipPort;
	}

	public void setIpPort(String ipPort) {
		this.ipPort = ipPort;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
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

	/**
	 * Returns the stored Date reference, not a copy.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

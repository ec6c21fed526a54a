/*
 * Carries one WEIGHINGSCALEMAS row: ORG_ID, DEVICE_ID, DEVICE_TYPE, IP_ADDRESS, IP_PORT, NAME and
 * STATUS_FLG, with plain accessors and no audit columns. Nothing is checked or derived, so the
 * object holds exactly the values last set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WEIGHINGSCALEMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WEIGHINGSCALEMAS")
public class Weighingscalemas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "DEVICE_ID", length = 32)
	private String deviceId;
	/**
	 * DEVICE_TYPE and STATUS_FLG are single boxed Characters that read as null when unset.
	 */
	@Column(name = "DEVICE_TYPE")
	private Character deviceType;
	@Column(name = "IP_ADDRESS", length = 256)
	private String ipAddress;
	/**
	 * IP_PORT is stored as text up to 256 characters; code that needs a number must parse it, and
	 * Integer.parseInt throws NumberFormatException on an empty or non-numeric string.
	 */
	@Column(name = "IP_PORT", length = 256)
	private String ipPort;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STATUS_FLG")
	private Character statusFlg;

	public Weighingscalemas() {
	}

	/**
	 * Sets only recKey; every other field stays null.
	 */
	public Weighingscalemas(BigDecimal recKey) {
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

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public Character getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Character deviceType) {
		this.deviceType = deviceType;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getIpPort() {
		return ipPort;
	}

	public void setIpPort(String ipPort) {
		this.ipPort = ipPort;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}
}

/*
 * Carries one configuration entry as a plain bean, with a KEY, a VALUE of up to 4000 characters,
 * and DIRS and FILE_NAME strings, all behind unchecked getters and setters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SYSCFG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SYSCFG")
public class Syscfg implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "DIRS", length = 256)
	private String dirs;
	@Column(name = "FILE_NAME", length = 512)
	private String fileName;
	/**
	 * VALUE has the widest length in this class, 4000, while KEY allows 512; the class itself
	 * limits neither.
	 */
	@Column(name = "VALUE", length = 4000)
	private String value;
	@Column(name = "KEY", length = 512)
	private String key;

	public Syscfg() {
	}

	/**
	 * Sets only recKey; every other field stays null until its setter is called.
	 */
	public Syscfg(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getDirs() {
		return dirs;
	}

	public void setDirs(String dirs) {
		this.dirs = dirs;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}

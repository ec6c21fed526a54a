/*
 * Keeps a WHZONEMAS row as a record key plus three strings, each read and written through an
 * unchecked getter and setter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WHZONEMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WHZONEMAS")
public class Whzonemas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "WH_ID", length = 32)
	private String whId;
	@Column(name = "WHZONE_ID", length = 32)
	private String whzoneId;

	public Whzonemas() {
	}

	/**
	 * This constructor sets only recKey, leaving name, whId and whzoneId null until their setters
	 * run.
	 */
	public Whzonemas(BigDecimal recKey) {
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

	public String getWhId() {
		return whId;
	}

	public void setWhId(String whId) {
		this.whId = whId;
	}

	public String getWhzoneId() {
		return whzoneId;
	}

	public void setWhzoneId(String whzoneId) {
		this.whzoneId = whzoneId;
	}
}

/*
 * Holds the columns of one VOUTYPE row as plain fields, with annotations that give the table name,
 * the column names and the string lengths. Nothing is computed: each getter returns its field and
 * each setter overwrites it, so the object carries exactly the values last put in.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VOUTYPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VOUTYPE")
public class Voutype implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * DEF_FLG is a boxed Character, so an unset column reads as null rather than a default char.
	 */
	@Column(name = "DEF_FLG")
	private Character defFlg;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "VOU_TYPE", length = 16)
	private String vouType;
	@Column(name = "VOUTYPE_ID", length = 32)
	private String voutypeId;

	public Voutype() {
	}

	public Voutype(BigDecimal recKey) {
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

	public Character getDefFlg() {
		return defFlg;
	}

	public void setDefFlg(Character defFlg) {
		this.defFlg = defFlg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVouType() {
		return vouType;
	}

	public void setVouType(String vouType) {
		this.vouType = vouType;
	}

	public String getVoutypeId() {
		return voutypeId;
	}

	public void setVoutypeId(String voutypeId) {
		this.voutypeId = voutypeId;
	}
}

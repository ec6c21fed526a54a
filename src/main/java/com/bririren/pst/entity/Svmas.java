/*
 * Holds one SVMAS row as a plain value object, each field bound to its column by name through the
 * JPA column annotations, with each String length giving the declared column width. Every field
 * has a wrapper or reference type, so a null field stands for a column with no value. An instance
 * is filled either by the no-argument constructor plus setters, or by the key constructor, which
 * sets only recKey and leaves the rest null. svtypeId carries the same string as the svtypeId of
 * an Svtype row, which is how the two are matched; no relation mapping or check is declared here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SVMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SVMAS")
public class Svmas implements Serializable {

	/**
	 * Fixed at 1 so the serialized version does not change when fields are edited; otherwise Java
	 * serialization would compute a new one and reject streams written by the older class.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "CS_ID", length = 16)
	private String csId;
	/**
	 * Each Date is stored and returned as the same object reference, so a caller that mutates a
	 * Date after setExpiryDate or getExpiryDate also changes this row object.
	 */
	@Column(name = "EXPIRY_DATE")
	private Date expiryDate;
	@Column(name = "MD5_CODE", length = 32)
	private String md5Code;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "START_DATE")
	private Date startDate;
	/**
	 * svAmt is a BigDecimal, so the amount keeps its exact decimal digits rather than picking up
	 * binary floating-point rounding.
	 */
	@Column(name = "SV_AMT")
	private BigDecimal svAmt;
	@Column(name = "SV_ID", length = 32)
	private String svId;
	@Column(name = "SVTYPE_ID", length = 32)
	private String svtypeId;
	@Column(name = "CS_FLG")
	private Character csFlg;
	@Column(name = "REF_DOC_ID", length = 64)
	private String refDocId;

	public Svmas() {
	}

	public Svmas(BigDecimal recKey) {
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getMd5Code() {
		return md5Code;
	}

	public void setMd5Code(String md5Code) {
		this.md5Code = md5Code;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public BigDecimal getSvAmt() {
		return svAmt;
	}

	public void setSvAmt(BigDecimal svAmt) {
		this.svAmt = svAmt;
	}

	public String getSvId() {
		return svId;
	}

	public void setSvId(String svId) {
		this.svId = svId;
	}

	public String getSvtypeId() {
		return svtypeId;
	}

	public void setSvtypeId(String svtypeId) {
		this.svtypeId = svtypeId;
	}

	public Character getCsFlg() {
		return csFlg;
	}

	public void setCsFlg(Character csFlg) {
		this.csFlg = csFlg;
	}

	public String getRefDocId() {
		return refDocId;
	}

	public void setRefDocId(String refDocId) {
		this.refDocId = refDocId;
	}
}

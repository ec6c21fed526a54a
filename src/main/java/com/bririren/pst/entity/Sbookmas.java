/*
 * Holds one SBOOKMAS row as mutable fields mapped by @Column, read and written through getters and
 * setters that pass values straight through. It carries an org id, a bookId, a name, a sale type
 * id, three dates and a remark. BOOK_ID has the same 32-character length here as in the booking,
 * customer and detail classes, but no object link between them is kept.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SBOOKMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SBOOKMAS")
public class Sbookmas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "BOOK_ID", length = 32)
	private String bookId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SALETYPE_ID", length = 32)
	private String saletypeId;
	/**
	 * Each of the three Date fields keeps the caller's Date object, and its getter hands back that
	 * same reference. Nothing here checks the order of startDate, endDate and cutoffDate.
	 */
	@Column(name = "START_DATE")
	private Date startDate;
	@Column(name = "END_DATE")
	private Date endDate;
	@Column(name = "CUTOFF_DATE")
	private Date cutoffDate;
	@Column(name = "REMARK", length = 2000)
	private String remark;

	public Sbookmas() {
	}

	/**
	 * Sets only recKey; every other field starts null.
	 */
	public Sbookmas(BigDecimal recKey) {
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

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSaletypeId() {
		return saletypeId;
	}

	public void setSaletypeId(String saletypeId) {
		this.saletypeId = saletypeId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getCutoffDate() {
		return cutoffDate;
	}

	public void setCutoffDate(Date cutoffDate) {
		this.cutoffDate = cutoffDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}

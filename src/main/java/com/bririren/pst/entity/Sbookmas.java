package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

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

	public Sbookmas() {
	}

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
}

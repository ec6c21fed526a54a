/*
 * Holds one STKCAT4 row as mutable fields mapped to columns by javax.persistence annotations, each
 * with a plain getter and setter. Beside its own CAT4_ID, the row stores CAT3_ID, CAT2_ID and
 * CAT1_ID, plus NAME_LANG and SUPP_ID. None of these values are checked against one another here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKCAT4.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKCAT4")
public class Stkcat4 implements Serializable {

	/**
	 * Stays 1L across field changes, so older serialized instances still load, and fields they
	 * lack are left null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "CAT3_ID", length = 16)
	private String cat3Id;
	@Column(name = "CAT4_ID", length = 16)
	private String cat4Id;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * Shares the 512 width of NAME; no setter here checks either length.
	 */
	@Column(name = "NAME_LANG", length = 512)
	private String nameLang;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "TYPE", length = 32)
	private String type;
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "CAT1_ID", length = 16)
	private String cat1Id;
	@Column(name = "CAT2_ID", length = 16)
	private String cat2Id;

	/**
	 * The no-argument constructor leaves every field null, so a persistence provider can create an
	 * instance before filling its columns.
	 */
	public Stkcat4() {
	}

	/**
	 * Fills only the key; the rest stays null until set.
	 */
	public Stkcat4(BigDecimal recKey) {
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

	public String getCat3Id() {
		return cat3Id;
	}

	public void setCat3Id(String cat3Id) {
		this.cat3Id = cat3Id;
	}

	public String getCat4Id() {
		return cat4Id;
	}

	public void setCat4Id(String cat4Id) {
		this.cat4Id = cat4Id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameLang() {
		return nameLang;
	}

	public void setNameLang(String nameLang) {
		this.nameLang = nameLang;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getCat1Id() {
		return cat1Id;
	}

	public void setCat1Id(String cat1Id) {
		this.cat1Id = cat1Id;
	}

	public String getCat2Id() {
		return cat2Id;
	}

	public void setCat2Id(String cat2Id) {
		this.cat2Id = cat2Id;
	}
}

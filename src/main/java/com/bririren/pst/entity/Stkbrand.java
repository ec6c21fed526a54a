/*
 * Holds one STKBRAND row in memory as a serializable bean. The persistence annotations tie each
 * field to a column name and, for strings, a maximum length, while the getters and setters read
 * and write the fields directly with no checks or conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKBRAND.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKBRAND")
public class Stkbrand implements Serializable {

	/**
	 * Java serialization compares this value when reading a stream, so a stream written with a
	 * different value fails to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Numeric columns are held as BigDecimal, whose equals also compares scale, so 1 and 1.0
	 * differ unless compared with compareTo.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "BARCODE_LENGTH")
	private BigDecimal barcodeLength;
	@Column(name = "BARCODE_PATTERN", length = 256)
	private String barcodePattern;
	@Column(name = "BRAND_ID", length = 16)
	private String brandId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "TYPE", length = 32)
	private String type;

	public Stkbrand() {
	}

	/**
	 * Sets only the key; every other field stays null until its setter runs.
	 */
	public Stkbrand(BigDecimal recKey) {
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

	public BigDecimal getBarcodeLength() {
		return barcodeLength;
	}

	public void setBarcodeLength(BigDecimal barcodeLength) {
		this.barcodeLength = barcodeLength;
	}

	public String getBarcodePattern() {
		return barcodePattern;
	}

	/**
	 * The 256 length in the annotation is not checked here, so a 300-character pattern is kept in
	 * memory as given.
	 */
	public void setBarcodePattern(String barcodePattern) {
		this.barcodePattern = barcodePattern;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}

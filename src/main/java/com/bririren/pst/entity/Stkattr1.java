/*
 * Holds one STKATTR1 row as plain fields with getters and setters that pass values through
 * unchanged. Besides the key, name, ids and sort number, it carries twelve numbered reference
 * strings and four numbered flag characters. Each is a distinct field with its own accessor pair,
 * so there is no index-based access, and code that walks them must call each getter by name.
 * Nothing here validates lengths or relates the flags to the reference strings.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR1.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR1")
public class Stkattr1 implements Serializable {

	/**
	 * Fixed at 1, so changing the field list does not change the serialized class version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal key: equals also compares scale, so 3 and 3.00 differ there; use compareTo when
	 * matching keys.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * stkattr1Id and stkattr1 are both 16-wide strings held in separate fields; setting one does
	 * not change the other.
	 */
	@Column(name = "STKATTR1_ID", length = 16)
	private String stkattr1Id;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * Ordering by sortNum needs compareTo, and a null sortNum must be handled first, or compareTo
	 * throws NullPointerException.
	 */
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STKATTR1", length = 16)
	private String stkattr1;
	/**
	 * Each reference column is declared 256 wide as a schema hint; the setters do not truncate or
	 * reject longer text.
	 */
	@Column(name = "STKATTR1_REF1", length = 256)
	private String stkattr1Ref1;
	@Column(name = "STKATTR1_REF2", length = 256)
	private String stkattr1Ref2;
	@Column(name = "STKATTR1_REF3", length = 256)
	private String stkattr1Ref3;
	@Column(name = "STKATTR1_REF4", length = 256)
	private String stkattr1Ref4;
	@Column(name = "STKATTR1_REF5", length = 256)
	private String stkattr1Ref5;
	@Column(name = "STKATTR1_REF6", length = 256)
	private String stkattr1Ref6;
	@Column(name = "STKATTR1_REF7", length = 256)
	private String stkattr1Ref7;
	@Column(name = "STKATTR1_REF8", length = 256)
	private String stkattr1Ref8;
	@Column(name = "STKATTR1_REF9", length = 256)
	private String stkattr1Ref9;
	@Column(name = "STKATTR1_REF10", length = 256)
	private String stkattr1Ref10;
	@Column(name = "STKATTR1_REF11", length = 256)
	private String stkattr1Ref11;
	@Column(name = "STKATTR1_REF12", length = 256)
	private String stkattr1Ref12;
	/**
	 * Four flags, each a nullable Character; there are four of them against twelve reference
	 * strings, and no field records which flag goes with which string.
	 */
	@Column(name = "STKATTR1_REF_FLG1")
	private Character stkattr1RefFlg1;
	@Column(name = "STKATTR1_REF_FLG2")
	private Character stkattr1RefFlg2;
	@Column(name = "STKATTR1_REF_FLG3")
	private Character stkattr1RefFlg3;
	@Column(name = "STKATTR1_REF_FLG4")
	private Character stkattr1RefFlg4;
	/**
	 * stkId is declared 32 wide, twice the 16 of stkattr1Id, so a value that fits here may exceed
	 * the other field's declared size.
	 */
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	/**
	 * Leaves all fields null so a mapping layer can instantiate the class before filling it
	 * through the setters.
	 */
	public Stkattr1() {
	}

	/**
	 * Sets only recKey; the name, ids, references and flags stay null.
	 */
	public Stkattr1(BigDecimal recKey) {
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

	public String getStkattr1Id() {
		return stkattr1Id;
	}

	public void setStkattr1Id(String stkattr1Id) {
		this.stkattr1Id = stkattr1Id;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr1Ref1() {
		return stkattr1Ref1;
	}

	public void setStkattr1Ref1(String stkattr1Ref1) {
		this.stkattr1Ref1 = stkattr1Ref1;
	}

	public String getStkattr1Ref2() {
		return stkattr1Ref2;
	}

	public void setStkattr1Ref2(String stkattr1Ref2) {
		this.stkattr1Ref2 = stkattr1Ref2;
	}

	public String getStkattr1Ref3() {
		return stkattr1Ref3;
	}

	public void setStkattr1Ref3(String stkattr1Ref3) {
		this.stkattr1Ref3 = stkattr1Ref3;
	}

	public String getStkattr1Ref4() {
		return stkattr1Ref4;
	}

	public void setStkattr1Ref4(String stkattr1Ref4) {
		this.stkattr1Ref4 = stkattr1Ref4;
	}

	public String getStkattr1Ref5() {
		return stkattr1Ref5;
	}

	public void setStkattr1Ref5(String stkattr1Ref5) {
		this.stkattr1Ref5 = stkattr1Ref5;
	}

	public String getStkattr1Ref6() {
		return stkattr1Ref6;
	}

	public void setStkattr1Ref6(String stkattr1Ref6) {
		this.stkattr1Ref6 = stkattr1Ref6;
	}

	public String getStkattr1Ref7() {
		return stkattr1Ref7;
	}

	public void setStkattr1Ref7(String stkattr1Ref7) {
		this.stkattr1Ref7 = stkattr1Ref7;
	}

	public String getStkattr1Ref8() {
		return stkattr1Ref8;
	}

	public void setStkattr1Ref8(String stkattr1Ref8) {
		this.stkattr1Ref8 = stkattr1Ref8;
	}

	public String getStkattr1Ref9() {
		return stkattr1Ref9;
	}

	public void setStkattr1Ref9(String stkattr1Ref9) {
		this.stkattr1Ref9 = stkattr1Ref9;
	}

	public String getStkattr1Ref10() {
		return stkattr1Ref10;
	}

	public void setStkattr1Ref10(String stkattr1Ref10) {
		this.stkattr1Ref10 = stkattr1Ref10;
	}

	public String getStkattr1Ref11() {
		return stkattr1Ref11;
	}

	public void setStkattr1Ref11(String stkattr1Ref11) {
		this.stkattr1Ref11 = stkattr1Ref11;
	}

	public String getStkattr1Ref12() {
		return stkattr1Ref12;
	}

	public void setStkattr1Ref12(String stkattr1Ref12) {
		this.stkattr1Ref12 = stkattr1Ref12;
	}

	public Character getStkattr1RefFlg1() {
		return stkattr1RefFlg1;
	}

	/**
	 * Stores the character as given, including null; no default value is substituted.
	 */
	public void setStkattr1RefFlg1(Character stkattr1RefFlg1) {
		this.stkattr1RefFlg1 = stkattr1RefFlg1;
	}

	public Character getStkattr1RefFlg2() {
		return stkattr1RefFlg2;
	}

	public void setStkattr1RefFlg2(Character stkattr1RefFlg2) {
		this.stkattr1RefFlg2 = stkattr1RefFlg2;
	}

	public Character getStkattr1RefFlg3() {
		return stkattr1RefFlg3;
	}

	public void setStkattr1RefFlg3(Character stkattr1RefFlg3) {
		this.stkattr1RefFlg3 = stkattr1RefFlg3;
	}

	public Character getStkattr1RefFlg4() {
		return stkattr1RefFlg4;
	}

	public void setStkattr1RefFlg4(Character stkattr1RefFlg4) {
		this.stkattr1RefFlg4 = stkattr1RefFlg4;
	}

	public String getStkId() {
		return stkId;
	}

	/**
	 * Replaces the stored value directly; null clears it.
	 */
	public void setStkId(String stkId) {
		this.stkId = stkId;
	}
}

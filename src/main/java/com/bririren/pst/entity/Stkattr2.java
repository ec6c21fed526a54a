/*
 * Carries one row of STKATTR2 as a mutable serializable bean. Beside the key, organisation, name,
 * code, id and sort number, it holds twelve free-text reference columns, four single-character
 * flag columns and a STK_ID link. Every accessor just reads or overwrites its own field, so no
 * field depends on another and setters may be called in any order. Values go in unchanged, with no
 * trimming or length check.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKATTR2.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKATTR2")
public class Stkattr2 implements Serializable {

	/**
	 * Kept at 1 rather than recomputed, so instances serialized earlier still load after fields
	 * are added or removed, as long as the change is compatible under Java serialization rules.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The key is a BigDecimal, so compare keys with compareTo rather than equals: new
	 * BigDecimal("5").equals(new BigDecimal("5.0")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "STKATTR2_ID", length = 16)
	private String stkattr2Id;
	@Column(name = "SORT_NUM")
	private BigDecimal sortNum;
	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;
	/**
	 * The declared lengths, 256 for each reference column, only describe the column to JPA, for
	 * example when it generates a schema. The setters below accept longer strings and leave any
	 * limit to the database.
	 */
	@Column(name = "STKATTR2_REF1", length = 256)
	private String stkattr2Ref1;
	@Column(name = "STKATTR2_REF2", length = 256)
	private String stkattr2Ref2;
	@Column(name = "STKATTR2_REF3", length = 256)
	private String stkattr2Ref3;
	@Column(name = "STKATTR2_REF4", length = 256)
	private String stkattr2Ref4;
	@Column(name = "STKATTR2_REF5", length = 256)
	private String stkattr2Ref5;
	@Column(name = "STKATTR2_REF6", length = 256)
	private String stkattr2Ref6;
	@Column(name = "STKATTR2_REF7", length = 256)
	private String stkattr2Ref7;
	@Column(name = "STKATTR2_REF8", length = 256)
	private String stkattr2Ref8;
	@Column(name = "STKATTR2_REF9", length = 256)
	private String stkattr2Ref9;
	@Column(name = "STKATTR2_REF10", length = 256)
	private String stkattr2Ref10;
	@Column(name = "STKATTR2_REF11", length = 256)
	private String stkattr2Ref11;
	@Column(name = "STKATTR2_REF12", length = 256)
	private String stkattr2Ref12;
	/**
	 * Boxed Character rather than char, so an unset flag stays null and can be told apart from any
	 * real flag value. Unboxing a null flag into a char throws NullPointerException.
	 */
	@Column(name = "STKATTR2_REF_FLG1")
	private Character stkattr2RefFlg1;
	@Column(name = "STKATTR2_REF_FLG2")
	private Character stkattr2RefFlg2;
	@Column(name = "STKATTR2_REF_FLG3")
	private Character stkattr2RefFlg3;
	@Column(name = "STKATTR2_REF_FLG4")
	private Character stkattr2RefFlg4;
	/**
	 * STK_ID gets 32 characters, twice the 16 used for this row's own code and id columns.
	 */
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	public Stkattr2() {
	}

	/**
	 * Sets only the key; every other field, flags included, starts as null until its setter is
	 * called.
	 */
	public Stkattr2(BigDecimal recKey) {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStkattr2Id() {
		return stkattr2Id;
	}

	public void setStkattr2Id(String stkattr2Id) {
		this.stkattr2Id = stkattr2Id;
	}

	public BigDecimal getSortNum() {
		return sortNum;
	}

	public void setSortNum(BigDecimal sortNum) {
		this.sortNum = sortNum;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr2Ref1() {
		return stkattr2Ref1;
	}

	public void setStkattr2Ref1(String stkattr2Ref1) {
		this.stkattr2Ref1 = stkattr2Ref1;
	}

	public String getStkattr2Ref2() {
		return stkattr2Ref2;
	}

	public void setStkattr2Ref2(String stkattr2Ref2) {
		this.stkattr2Ref2 = stkattr2Ref2;
	}

	public String getStkattr2Ref3() {
		return stkattr2Ref3;
	}

	public void setStkattr2Ref3(String stkattr2Ref3) {
		this.stkattr2Ref3 = stkattr2Ref3;
	}

	public String getStkattr2Ref4() {
		return stkattr2Ref4;
	}

	public void setStkattr2Ref4(String stkattr2Ref4) {
		this.stkattr2Ref4 = stkattr2Ref4;
	}

	public String getStkattr2Ref5() {
		return stkattr2Ref5;
	}

	public void setStkattr2Ref5(String stkattr2Ref5) {
		this.stkattr2Ref5 = stkattr2Ref5;
	}

	public String getStkattr2Ref6() {
		return stkattr2Ref6;
	}

	public void setStkattr2Ref6(String stkattr2Ref6) {
		this.stkattr2Ref6 = stkattr2Ref6;
	}

	public String getStkattr2Ref7() {
		return stkattr2Ref7;
	}

	public void setStkattr2Ref7(String stkattr2Ref7) {
		this.stkattr2Ref7 = stkattr2Ref7;
	}

	public String getStkattr2Ref8() {
		return stkattr2Ref8;
	}

	public void setStkattr2Ref8(String stkattr2Ref8) {
		this.stkattr2Ref8 = stkattr2Ref8;
	}

	public String getStkattr2Ref9() {
		return stkattr2Ref9;
	}

	public void setStkattr2Ref9(String stkattr2Ref9) {
		this.stkattr2Ref9 = stkattr2Ref9;
	}

	public String getStkattr2Ref10() {
		return stkattr2Ref10;
	}

	public void setStkattr2Ref10(String stkattr2Ref10) {
		this.stkattr2Ref10 = stkattr2Ref10;
	}

	public String getStkattr2Ref11() {
		return stkattr2Ref11;
	}

	public void setStkattr2Ref11(String stkattr2Ref11) {
		this.stkattr2Ref11 = stkattr2Ref11;
	}

	public String getStkattr2Ref12() {
		return stkattr2Ref12;
	}

	public void setStkattr2Ref12(String stkattr2Ref12) {
		this.stkattr2Ref12 = stkattr2Ref12;
	}

	/**
	 * Returns null when the flag was never set, so a caller comparing the result against a char
	 * must check for null first.
	 */
	public Character getStkattr2RefFlg1() {
		return stkattr2RefFlg1;
	}

	public void setStkattr2RefFlg1(Character stkattr2RefFlg1) {
		this.stkattr2RefFlg1 = stkattr2RefFlg1;
	}

	public Character getStkattr2RefFlg2() {
		return stkattr2RefFlg2;
	}

	public void setStkattr2RefFlg2(Character stkattr2RefFlg2) {
		this.stkattr2RefFlg2 = stkattr2RefFlg2;
	}

	public Character getStkattr2RefFlg3() {
		return stkattr2RefFlg3;
	}

	public void setStkattr2RefFlg3(Character stkattr2RefFlg3) {
		this.stkattr2RefFlg3 = stkattr2RefFlg3;
	}

	public Character getStkattr2RefFlg4() {
		return stkattr2RefFlg4;
	}

	public void setStkattr2RefFlg4(Character stkattr2RefFlg4) {
		this.stkattr2RefFlg4 = stkattr2RefFlg4;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}
}

/*
 * Holds one SACHGREF record as a mutable object: two BigInteger link keys, a docrefId, a line
 * number, a remark and four 512-length reference strings. Values are stored exactly as passed in,
 * with no length or null checks, and equality is object identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SACHGREF.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SACHGREF")
public class Sachgref implements Serializable {

	/**
	 * Fixed serialization version id.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * Limited to 32 characters only by the mapping; the setter does not enforce it.
	 */
	@Column(name = "DOCREF_ID", length = 32)
	private String docrefId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * BigDecimal with no ordering or uniqueness enforced among rows that share mainRecKey or
	 * masRecKey.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * ref1 to ref4 are independent; a null in one does not affect the others.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;

	public Sachgref() {
	}

	public Sachgref(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public String getDocrefId() {
		return docrefId;
	}

	public void setDocrefId(String docrefId) {
		this.docrefId = docrefId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getRef1() {
		return ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
	}
}

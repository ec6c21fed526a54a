/*
 * Holds one SVTYPE_VIP_CLASS row that pairs an svtypeId with a classId, both 32-character strings
 * bound to columns through JPA annotations; the pairing is by string value only, and the key
 * constructor sets just recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SVTYPE_VIP_CLASS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SVTYPE_VIP_CLASS")
public class SvtypeVipClass implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Either id may be null; nothing here requires both to be set before the row is stored.
	 */
	@Column(name = "CLASS_ID", length = 32)
	private String classId;
	@Column(name = "SVTYPE_ID", length = 32)
	private String svtypeId;

	public SvtypeVipClass() {
	}

	public SvtypeVipClass(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getSvtypeId() {
		return svtypeId;
	}

	public void setSvtypeId(String svtypeId) {
		this.svtypeId = svtypeId;
	}
}

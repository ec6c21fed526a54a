/*
 * Holds the values of one TMP_POS_INVTRNT_POOL_LOG row as a mutable bean: each private field is
 * read and written only through its own getter and setter, with no checks, defaults or derived
 * values. The @Table and @Column annotations name the table and columns, but no @Entity or @Id is
 * declared, and equals and hashCode come from Object, so two objects with the same recKey are
 * still unequal.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_POS_INVTRNT_POOL_LOG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_POS_INVTRNT_POOL_LOG")
public class TmpPosInvtrntPoolLog implements Serializable {

	/**
	 * Kept at 1L, so a serialized instance written before a field was added still reads back, with
	 * the new field left null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "GEN_DOC_DATE")
	private Date genDocDate;
	@Column(name = "REC_KEY_REF")
	private BigInteger recKeyRef;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	public TmpPosInvtrntPoolLog() {
	}

	/**
	 * Sets only recKey; every other field stays null until its setter is called.
	 */
	public TmpPosInvtrntPoolLog(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public Date getGenDocDate() {
		return genDocDate;
	}

	public void setGenDocDate(Date genDocDate) {
		this.genDocDate = genDocDate;
	}

	public BigInteger getRecKeyRef() {
		return recKeyRef;
	}

	public void setRecKeyRef(BigInteger recKeyRef) {
		this.recKeyRef = recKeyRef;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}
}

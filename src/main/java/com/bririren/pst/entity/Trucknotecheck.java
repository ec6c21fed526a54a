/*
 * Holds one TRUCKNOTECHECK row: keys, a lineNo, a one-character chkType, a remark and a uom, each
 * bound to its column by @Column. The getters and setters pass values through with no validation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRUCKNOTECHECK.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRUCKNOTECHECK")
public class Trucknotecheck implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * chkType is a boxed Character that is null until set, so unboxing it before a setter has run
	 * throws NullPointerException.
	 */
	@Column(name = "CHK_TYPE")
	private Character chkType;
	/**
	 * The column for remark allows 2000 characters, the widest here. The setter does not enforce
	 * this limit.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "UOM", length = 16)
	private String uom;

	public Trucknotecheck() {
	}

	/**
	 * Only recKey is set, leaving mainRecKey, masRecKey and lineNo null.
	 */
	public Trucknotecheck(BigDecimal recKey) {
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

	/**
	 * Returns a BigDecimal whose scale is preserved, so 2 and 2.0 read back differently through
	 * equals.
	 */
	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public Character getChkType() {
		return chkType;
	}

	public void setChkType(Character chkType) {
		this.chkType = chkType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}
}

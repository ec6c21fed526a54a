package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SPLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SPLINE")
public class Spline implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "COMPLETE_FLG")
	private Character completeFlg;
	@Column(name = "LINE_TYPE")
	private Character lineType;
	@Column(name = "UNIT_WEIGHT_UOM", length = 32)
	private String unitWeightUom;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;

	public Spline() {
	}

	public Spline(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getCompleteFlg() {
		return completeFlg;
	}

	public void setCompleteFlg(Character completeFlg) {
		this.completeFlg = completeFlg;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	public String getUnitWeightUom() {
		return unitWeightUom;
	}

	public void setUnitWeightUom(String unitWeightUom) {
		this.unitWeightUom = unitWeightUom;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}
}

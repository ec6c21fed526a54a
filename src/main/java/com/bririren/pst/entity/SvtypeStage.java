package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SVTYPE_STAGE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SVTYPE_STAGE")
public class SvtypeStage implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "SVTYPE_ID", length = 32)
	private String svtypeId;

	public SvtypeStage() {
	}

	public SvtypeStage(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getSvtypeId() {
		return svtypeId;
	}

	public void setSvtypeId(String svtypeId) {
		this.svtypeId = svtypeId;
	}
}

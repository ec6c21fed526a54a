/*
 * Holds one WHBINTRNLINEBIN row as a plain serializable bean. Each private field carries a @Column
 * annotation with the column name and, for strings, a length. Each getter and setter pair reads or
 * replaces its field with no check or conversion. The key constructor presets only recKey, so
 * every other field starts null until it is set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WHBINTRNLINEBIN.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WHBINTRNLINEBIN")
public class Whbintrnlinebin implements Serializable {

	/**
	 * The serialVersionUID is fixed at 1, so Java serialization keeps accepting data written by
	 * earlier builds of this class as long as the field changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * MAIN_REC_KEY and MAS_REC_KEY are BigInteger, while REC_KEY is BigDecimal, so matching one
	 * against the other needs a conversion. A BigDecimal 5 is not equals() to a BigInteger 5, but
	 * new BigDecimal(mainRecKey).compareTo(recKey) == 0 holds.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * The length 16 is annotation metadata only; setUom stores any string exactly as given.
	 */
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;
	@Column(name = "WHBIN_ID", length = 32)
	private String whbinId;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	public Whbintrnlinebin() {
	}

	public Whbintrnlinebin(BigDecimal recKey) {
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

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public BigDecimal getUomQty() {
		return uomQty;
	}

	public void setUomQty(BigDecimal uomQty) {
		this.uomQty = uomQty;
	}

	public BigDecimal getUomRatio() {
		return uomRatio;
	}

	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
	}

	public String getWhbinId() {
		return whbinId;
	}

	public void setWhbinId(String whbinId) {
		this.whbinId = whbinId;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}
}

/*
 * Holds one WHTRNTLINE row as a serializable bean. The row carries key links to other rows, the
 * stock item with its PLU and SKU codes and five attribute pairs, the source line it came from,
 * several quantities with their UOM fields, a unit weight, and prices and discounts. Each field is
 * mapped by a @Column annotation and each accessor pair only stores or returns it. Values such as
 * the net price or the UOM quantity are therefore never computed here, and whoever fills the row
 * must set each one.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WHTRNTLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WHTRNTLINE")
public class Whtrntline implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * MAIN_REC_KEY, MAS_REC_KEY, ORI_REC_KEY, SRC_REC_KEY and SRC_LINE_REC_KEY are BigInteger,
	 * while REC_KEY is BigDecimal. Matching any of them against a REC_KEY needs a conversion and
	 * compareTo, since a BigInteger 7 is never equals() to a BigDecimal 7.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	/**
	 * REMARK allows up to 2000 characters in its annotation, the longest string here, but
	 * setRemark stores longer text unchanged.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SKU_ID", length = 128)
	private String skuId;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LINE_REC_KEY")
	private BigInteger srcLineRecKey;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	/**
	 * SRC_QTY, STK_QTY, UOM_QTY and WHTRNT_QTY are separate BigDecimal fields, and no setter
	 * updates any of the others, so changing one leaves the rest as they were.
	 */
	@Column(name = "SRC_QTY")
	private BigDecimal srcQty;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * Each of the five stock attributes has two fields, a STKATTRn value and a STKATTRn_ID code,
	 * both 16 characters long. Their setters are independent, so setting stkattr1Id does not fill
	 * stkattr1.
	 */
	@Column(name = "STKATTR1", length = 16)
	private String stkattr1;
	@Column(name = "STKATTR1_ID", length = 16)
	private String stkattr1Id;
	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;
	@Column(name = "STKATTR2_ID", length = 16)
	private String stkattr2Id;
	@Column(name = "STKATTR3", length = 16)
	private String stkattr3;
	@Column(name = "STKATTR3_ID", length = 16)
	private String stkattr3Id;
	@Column(name = "STKATTR4", length = 16)
	private String stkattr4;
	@Column(name = "STKATTR4_ID", length = 16)
	private String stkattr4Id;
	@Column(name = "STKATTR5", length = 16)
	private String stkattr5;
	@Column(name = "STKATTR5_ID", length = 16)
	private String stkattr5Id;
	@Column(name = "UNIT_WEIGHT")
	private BigDecimal unitWeight;
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	/**
	 * UOM_RATIO is a BigDecimal, so multiplying with it keeps exact digits: new
	 * BigDecimal("2.5").multiply(new BigDecimal("12")) gives 30.0 with scale 1. The class itself
	 * performs no such arithmetic.
	 */
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;
	@Column(name = "WHTRNT_QTY")
	private BigDecimal whtrntQty;
	/**
	 * LINE_NO is a BigDecimal, so equals is scale-sensitive: 1 and 1.0 are not equal even though
	 * compareTo returns 0. Sort or match lines with compareTo.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;

	/**
	 * DISC_CHR declares no length, unlike the other strings here. It is a String while DISC_NUM is
	 * a BigDecimal, the two are stored separately, and nothing here derives one from the other.
	 */
	@Column(name = "DISC_CHR")
	private String discChr;

	/**
	 * LINE_TYPE is a boxed Character and may be null, so compare it with equals rather than
	 * unboxing it.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;

	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;

	/**
	 * LIST_PRICE and NET_PRICE are independent BigDecimal fields. setNetPrice does not apply
	 * DISC_NUM or DISC_CHR to the list price, so both prices must be supplied.
	 */
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;

	@Column(name = "DISC_NUM")
	private BigDecimal discNum;

	public Whtrntline() {
	}

	/**
	 * Presets only recKey; the header links, quantities and prices stay null until their setters
	 * run.
	 */
	public Whtrntline(BigDecimal recKey) {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}

	public String getPluId() {
		return pluId;
	}

	public void setPluId(String pluId) {
		this.pluId = pluId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getSrcCode() {
		return srcCode;
	}

	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
	}

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public BigInteger getSrcLineRecKey() {
		return srcLineRecKey;
	}

	public void setSrcLineRecKey(BigInteger srcLineRecKey) {
		this.srcLineRecKey = srcLineRecKey;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}

	public BigDecimal getSrcQty() {
		return srcQty;
	}

	public void setSrcQty(BigDecimal srcQty) {
		this.srcQty = srcQty;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr1Id() {
		return stkattr1Id;
	}

	public void setStkattr1Id(String stkattr1Id) {
		this.stkattr1Id = stkattr1Id;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr2Id() {
		return stkattr2Id;
	}

	public void setStkattr2Id(String stkattr2Id) {
		this.stkattr2Id = stkattr2Id;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr3Id() {
		return stkattr3Id;
	}

	public void setStkattr3Id(String stkattr3Id) {
		this.stkattr3Id = stkattr3Id;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr4Id() {
		return stkattr4Id;
	}

	public void setStkattr4Id(String stkattr4Id) {
		this.stkattr4Id = stkattr4Id;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public String getStkattr5Id() {
		return stkattr5Id;
	}

	public void setStkattr5Id(String stkattr5Id) {
		this.stkattr5Id = stkattr5Id;
	}

	public BigDecimal getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(BigDecimal unitWeight) {
		this.unitWeight = unitWeight;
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

	public BigDecimal getWhtrntQty() {
		return whtrntQty;
	}

	public void setWhtrntQty(BigDecimal whtrntQty) {
		this.whtrntQty = whtrntQty;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public BigDecimal getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}
}

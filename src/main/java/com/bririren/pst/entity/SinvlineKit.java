/*
 * Holds one row of the SINVLINE_KIT table as a plain bean. Each private field carries a @Column
 * annotation naming its database column and, for text columns, a maximum length. Objects are
 * created by either constructor, filled through setters and read back through getters. No method
 * checks, converts or derives a value, so every price, quantity and total is exactly what the
 * caller last stored. All fields start as null, the numeric ones included, and the class is
 * Serializable so instances can go through standard Java serialization.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SINVLINE_KIT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SINVLINE_KIT")
public class SinvlineKit implements Serializable {

	/**
	 * Fixed at 1L so that Java serialization matches stream and class by this value rather than by
	 * a computed hash. Adding or removing fields keeps older streams readable, and absent fields
	 * come back null. Changing a field's declared type still breaks reading older streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The row key is a BigDecimal while mainRecKey, masRecKey and the other key fields are
	 * BigInteger, so relating them needs a conversion. BigDecimal.equals also compares scale: new
	 * BigDecimal("7") and new BigDecimal("7.0") are unequal under equals, yet compareTo returns 0
	 * for them.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Both of these are whole-number keys held as BigInteger. They stay null until their setters
	 * run, because the constructors assign only recKey.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * The line number is a BigDecimal, so ordering lines uses compareTo and is numeric. For
	 * example, 2 sorts before 10, which is not the order their text forms would give.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * Text of up to 32 characters kept beside the numeric discNum. Neither setter reads or updates
	 * the other field, so keeping the two consistent falls to the caller.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "HS_ID", length = 32)
	private String hsId;
	@Column(name = "LINE_TAX")
	private BigDecimal lineTax;
	/**
	 * The four line totals are stored independently. Nothing here computes any of them from the
	 * others or from prices and quantities, so a caller that changes one must set the related ones
	 * itself.
	 */
	@Column(name = "LINE_TOTAL")
	private BigDecimal lineTotal;
	@Column(name = "LINE_TOTAL_AFTDISC")
	private BigDecimal lineTotalAftdisc;
	@Column(name = "LINE_TOTAL_NET")
	private BigDecimal lineTotalNet;
	@Column(name = "LINE_TOTAL_WITH_TAX")
	private BigDecimal lineTotalWithTax;
	/**
	 * A single-character flag held as Character rather than char, so an unset or database-null
	 * value is null. Unboxing it into a char then throws NullPointerException.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "PB_CODE", length = 32)
	private String pbCode;
	@Column(name = "PB_PRICE")
	private BigDecimal pbPrice;
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	@Column(name = "REF_STK_ID", length = 32)
	private String refStkId;
	/**
	 * The widest text column of the row at 2000 characters. The length only describes the column;
	 * setRemark accepts a longer string without complaint.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "RETAIL_NET_PRICE")
	private BigDecimal retailNetPrice;
	@Column(name = "SKU_ID", length = 128)
	private String skuId;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LINE_REC_KEY")
	private BigInteger srcLineRecKey;
	/**
	 * Only 8 characters wide, the narrowest text column here. A 9-character location id fits in
	 * the field but exceeds the declared column length.
	 */
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_QTY")
	private BigDecimal srcQty;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * The five attribute pairs each hold a value and an id of up to 16 characters, numbered 1 to
	 * 5. Every pair is treated alike, and no link is enforced between a value and its id.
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
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "UNIT_WEIGHT")
	private BigDecimal unitWeight;
	@Column(name = "UNIT_WEIGHT_UOM", length = 32)
	private String unitWeightUom;
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;
	@Column(name = "VOLUMN")
	private BigDecimal volumn;

	/**
	 * Mapped as a String of up to 64 characters, not a Date, so it is stored and compared as text.
	 * Only createDate and lastupdate hold java.util.Date values.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Tools that build beans by reflection and then call setters rely on this public no-argument
	 * form.
	 */
	public SinvlineKit() {
	}

	/**
	 * Sets only recKey. Every other field, mainRecKey and masRecKey included, remains null until
	 * its setter runs.
	 */
	public SinvlineKit(BigDecimal recKey) {
		this.recKey = recKey;
	}

	/**
	 * Returns the stored BigDecimal itself; since BigDecimal is immutable, callers cannot alter
	 * the row's key through the result.
	 */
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

	public BigDecimal getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}

	public String getHsId() {
		return hsId;
	}

	public void setHsId(String hsId) {
		this.hsId = hsId;
	}

	public BigDecimal getLineTax() {
		return lineTax;
	}

	public void setLineTax(BigDecimal lineTax) {
		this.lineTax = lineTax;
	}

	/**
	 * Returns null until a total has been set, so summing totals across lines needs a null check
	 * or a zero default. For example, BigDecimal.ZERO.add(null) throws NullPointerException.
	 */
	public BigDecimal getLineTotal() {
		return lineTotal;
	}

	public void setLineTotal(BigDecimal lineTotal) {
		this.lineTotal = lineTotal;
	}

	public BigDecimal getLineTotalAftdisc() {
		return lineTotalAftdisc;
	}

	public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
		this.lineTotalAftdisc = lineTotalAftdisc;
	}

	public BigDecimal getLineTotalNet() {
		return lineTotalNet;
	}

	public void setLineTotalNet(BigDecimal lineTotalNet) {
		this.lineTotalNet = lineTotalNet;
	}

	public BigDecimal getLineTotalWithTax() {
		return lineTotalWithTax;
	}

	public void setLineTotalWithTax(BigDecimal lineTotalWithTax) {
		this.lineTotalWithTax = lineTotalWithTax;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public BigDecimal getPbPrice() {
		return pbPrice;
	}

	public void setPbPrice(BigDecimal pbPrice) {
		this.pbPrice = pbPrice;
	}

	public String getPluId() {
		return pluId;
	}

	public void setPluId(String pluId) {
		this.pluId = pluId;
	}

	public String getRefStkId() {
		return refStkId;
	}

	public void setRefStkId(String refStkId) {
		this.refStkId = refStkId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getRetailNetPrice() {
		return retailNetPrice;
	}

	public void setRetailNetPrice(BigDecimal retailNetPrice) {
		this.retailNetPrice = retailNetPrice;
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

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(BigDecimal unitWeight) {
		this.unitWeight = unitWeight;
	}

	public String getUnitWeightUom() {
		return unitWeightUom;
	}

	public void setUnitWeightUom(String unitWeightUom) {
		this.unitWeightUom = unitWeightUom;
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

	public BigDecimal getVolumn() {
		return volumn;
	}

	public void setVolumn(BigDecimal volumn) {
		this.volumn = volumn;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so calling setTime on the result also
	 * changes this row's createDate.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Keeps the caller's Date reference, so mutating that Date afterwards also changes the value
	 * this object holds.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	/**
	 * Like setCreateDate, this stores the given reference directly, so the same sharing applies to
	 * lastupdate.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

/*
 * Holds one SBOOKINGLINE row as a mutable bean whose fields are tied by javax.persistence @Column
 * annotations to column names and text lengths. Almost every getter returns its field as stored,
 * but the four TOTAL_ getters are computed. The quantity totals come from stkQty and comStkQty,
 * and the amount totals multiply those by netPrice, ignoring what the TOTAL_ setters store. So
 * stkQty, comStkQty and netPrice are the state the totals share, and setting any of them changes
 * those results at once. No call order is required, and unset columns read as null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SBOOKINGLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SBOOKINGLINE")
public class Sbookingline implements Serializable {

	/**
	 * Fixed at 1L, so serialized lines written before a field change still deserialize, with
	 * fields missing from the stream left null; a new number would make them fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal while the other key columns are BigInteger, so comparing them needs a
	 * conversion such as new BigDecimal(masRecKey).compareTo(recKey) == 0; BigDecimal.equals would
	 * call 7 and 7.00 different.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * BigInteger keys hold whole numbers of any size; nothing in this class fills, checks or links
	 * them, so a new line has them null until set.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	/**
	 * lineNo is a BigDecimal, so it can carry a fraction or scale; no ordering or uniqueness among
	 * lines is kept here.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * Character flags read as null when unset; unboxing one into a char without a null check
	 * throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "ASSORTMENT_ID", length = 32)
	private String assortmentId;
	/**
	 * Held as given: nothing here derives it from the twelve MTH_Lnn_SELL_QTY columns, so changing
	 * those leaves this value as it was.
	 */
	@Column(name = "AVG_SELL_QTY_PER_MTH")
	private BigDecimal avgSellQtyPerMth;
	@Column(name = "BRAND_ID", length = 16)
	private String brandId;
	/**
	 * The eight CATn_ID columns are independent 16-character codes; none is derived from another,
	 * and any subset may be null.
	 */
	@Column(name = "CAT1_ID", length = 16)
	private String cat1Id;
	@Column(name = "CAT2_ID", length = 16)
	private String cat2Id;
	@Column(name = "CAT3_ID", length = 16)
	private String cat3Id;
	@Column(name = "CAT4_ID", length = 16)
	private String cat4Id;
	@Column(name = "CAT5_ID", length = 16)
	private String cat5Id;
	@Column(name = "CAT6_ID", length = 16)
	private String cat6Id;
	@Column(name = "CAT7_ID", length = 16)
	private String cat7Id;
	@Column(name = "CAT8_ID", length = 16)
	private String cat8Id;
	/**
	 * comStkQty is one of the three inputs to the computed totals: getTotalAmtQty returns it
	 * directly and getTotalComAmt multiplies it by netPrice.
	 */
	@Column(name = "COM_STK_QTY")
	private BigDecimal comStkQty;
	@Column(name = "COM_UOM_QTY")
	private BigDecimal comUomQty;
	@Column(name = "CRN_QTY")
	private BigDecimal crnQty;
	/**
	 * discChr and discNum are only stored; neither is applied to netPrice or listPrice in this
	 * class, so the computed amounts use netPrice exactly as set.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "DO_QTY")
	private BigDecimal doQty;
	@Column(name = "DP_QTY")
	private BigDecimal dpQty;
	/**
	 * Date is mutable, and the getter and setter pass the same instance without copying, so
	 * altering that Date afterwards alters this line's firstInDate.
	 */
	@Column(name = "FIRST_IN_DATE")
	private Date firstInDate;
	@Column(name = "GR_ALLOCATE_QTY")
	private BigDecimal grAllocateQty;
	/**
	 * INV_QTY, the INVTRN columns and the other _QTY columns are plain stored numbers; none is
	 * summed into or checked against stkQty in this class.
	 */
	@Column(name = "INV_QTY")
	private BigDecimal invQty;
	@Column(name = "INVTRNI_QTY")
	private BigDecimal invtrniQty;
	@Column(name = "INVTRNP_QTY")
	private BigDecimal invtrnpQty;
	@Column(name = "INVTRNR_QTY")
	private BigDecimal invtrnrQty;
	@Column(name = "INVTRNT_QTY")
	private BigDecimal invtrntQty;
	@Column(name = "LINE_REF", length = 128)
	private String lineRef;
	/**
	 * lineType is a single Character; no value is checked when it is set, and nothing in this
	 * class branches on it.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;
	/**
	 * listPrice takes no part in the computed totals; only netPrice is multiplied.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "MODEL", length = 128)
	private String model;
	@Column(name = "MONTH_TO_CLEAR")
	private BigDecimal monthToClear;
	@Column(name = "MOQ")
	private BigDecimal moq;
	/**
	 * The twelve monthly columns are separate fields with their own accessors, with no array or
	 * loop over them, so adding a thirteenth means a new field, annotation, getter and setter.
	 */
	@Column(name = "MTH_L01_SELL_QTY")
	private BigDecimal mthL01SellQty;
	@Column(name = "MTH_L02_SELL_QTY")
	private BigDecimal mthL02SellQty;
	@Column(name = "MTH_L03_SELL_QTY")
	private BigDecimal mthL03SellQty;
	@Column(name = "MTH_L04_SELL_QTY")
	private BigDecimal mthL04SellQty;
	@Column(name = "MTH_L05_SELL_QTY")
	private BigDecimal mthL05SellQty;
	@Column(name = "MTH_L06_SELL_QTY")
	private BigDecimal mthL06SellQty;
	@Column(name = "MTH_L07_SELL_QTY")
	private BigDecimal mthL07SellQty;
	@Column(name = "MTH_L08_SELL_QTY")
	private BigDecimal mthL08SellQty;
	@Column(name = "MTH_L09_SELL_QTY")
	private BigDecimal mthL09SellQty;
	@Column(name = "MTH_L10_SELL_QTY")
	private BigDecimal mthL10SellQty;
	@Column(name = "MTH_L11_SELL_QTY")
	private BigDecimal mthL11SellQty;
	@Column(name = "MTH_L12_SELL_QTY")
	private BigDecimal mthL12SellQty;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * netPrice is the shared multiplier of getTotalAmt and getTotalComAmt; setting it to null
	 * makes both return null, while getTotalQty and getTotalAmtQty are unaffected.
	 */
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "ONHAND_QTY")
	private BigDecimal onhandQty;
	@Column(name = "ONORDER_QTY")
	private BigDecimal onorderQty;
	/**
	 * ORI_ and SRC_ references are stored as given; this class does not resolve them to other rows
	 * or check that the key, document and location columns agree.
	 */
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	@Column(name = "PO_ALLOCATE_QTY")
	private BigDecimal poAllocateQty;
	@Column(name = "PROJ_MONTH_TO_CLEAR")
	private BigDecimal projMonthToClear;
	/**
	 * REF1 to REF4 are four free-text slots of up to 512 characters, stored and returned
	 * unchanged.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "RNC_QTY")
	private BigDecimal rncQty;
	@Column(name = "RNCR_QTY")
	private BigDecimal rncrQty;
	/**
	 * SELL_MTH is free text of up to 256 characters; nothing here parses it or relates it to the
	 * monthly quantity columns.
	 */
	@Column(name = "SELL_MTH", length = 256)
	private String sellMth;
	@Column(name = "SO_QTY")
	private BigDecimal soQty;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LINE_REC_KEY")
	private BigInteger srcLineRecKey;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "SS_ALLOCATE_QTY")
	private BigDecimal ssAllocateQty;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * stkQty drives two computed values: getTotalQty returns it and getTotalAmt multiplies it by
	 * netPrice, so both stay null until it is set.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * Each STKATTRn is paired with a STKATTRn_ID column of the same width; the pair is held as two
	 * separate strings with no link enforced.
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
	@Column(name = "SUG_STK_QTY")
	private BigDecimal sugStkQty;
	/**
	 * These four TOTAL_ fields are written only by their setters and are not read by any getter in
	 * this class, which computes the totals instead.
	 */
	@Column(name = "TOTAL_AMT")
	private BigDecimal totalAmt;
	@Column(name = "TOTAL_AMT_QTY")
	private BigDecimal totalAmtQty;
	@Column(name = "TOTAL_COM_AMT")
	private BigDecimal totalComAmt;
	@Column(name = "TOTAL_QTY")
	private BigDecimal totalQty;
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	/**
	 * uomQty, uomRatio and stkQty are set separately and no conversion happens here, so changing
	 * uomRatio does not rescale either quantity.
	 */
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;
	@Column(name = "SKU_ID", length = 128)
	private String skuId;
	/**
	 * unitWeight is a bare number whose unit sits in unitWeightUom; the two are not converted or
	 * used in any total.
	 */
	@Column(name = "UNIT_WEIGHT")
	private BigDecimal unitWeight;
	@Column(name = "UNIT_WEIGHT_UOM", length = 32)
	private String unitWeightUom;

	/**
	 * Leaves every field null, so every computed total reads null until stkQty, comStkQty and
	 * netPrice are set.
	 */
	public Sbookingline() {
	}

	/**
	 * Sets only recKey; other columns, including those the totals depend on, stay null.
	 */
	public Sbookingline(BigDecimal recKey) {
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

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getAssortmentId() {
		return assortmentId;
	}

	public void setAssortmentId(String assortmentId) {
		this.assortmentId = assortmentId;
	}

	public BigDecimal getAvgSellQtyPerMth() {
		return avgSellQtyPerMth;
	}

	public void setAvgSellQtyPerMth(BigDecimal avgSellQtyPerMth) {
		this.avgSellQtyPerMth = avgSellQtyPerMth;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getCat1Id() {
		return cat1Id;
	}

	public void setCat1Id(String cat1Id) {
		this.cat1Id = cat1Id;
	}

	public String getCat2Id() {
		return cat2Id;
	}

	public void setCat2Id(String cat2Id) {
		this.cat2Id = cat2Id;
	}

	public String getCat3Id() {
		return cat3Id;
	}

	public void setCat3Id(String cat3Id) {
		this.cat3Id = cat3Id;
	}

	public String getCat4Id() {
		return cat4Id;
	}

	public void setCat4Id(String cat4Id) {
		this.cat4Id = cat4Id;
	}

	public String getCat5Id() {
		return cat5Id;
	}

	public void setCat5Id(String cat5Id) {
		this.cat5Id = cat5Id;
	}

	public String getCat6Id() {
		return cat6Id;
	}

	public void setCat6Id(String cat6Id) {
		this.cat6Id = cat6Id;
	}

	public String getCat7Id() {
		return cat7Id;
	}

	public void setCat7Id(String cat7Id) {
		this.cat7Id = cat7Id;
	}

	public String getCat8Id() {
		return cat8Id;
	}

	public void setCat8Id(String cat8Id) {
		this.cat8Id = cat8Id;
	}

	public BigDecimal getComStkQty() {
		return comStkQty;
	}

	public void setComStkQty(BigDecimal comStkQty) {
		this.comStkQty = comStkQty;
	}

	public BigDecimal getComUomQty() {
		return comUomQty;
	}

	public void setComUomQty(BigDecimal comUomQty) {
		this.comUomQty = comUomQty;
	}

	public BigDecimal getCrnQty() {
		return crnQty;
	}

	public void setCrnQty(BigDecimal crnQty) {
		this.crnQty = crnQty;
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

	public BigDecimal getDoQty() {
		return doQty;
	}

	public void setDoQty(BigDecimal doQty) {
		this.doQty = doQty;
	}

	public BigDecimal getDpQty() {
		return dpQty;
	}

	public void setDpQty(BigDecimal dpQty) {
		this.dpQty = dpQty;
	}

	public Date getFirstInDate() {
		return firstInDate;
	}

	public void setFirstInDate(Date firstInDate) {
		this.firstInDate = firstInDate;
	}

	public BigDecimal getGrAllocateQty() {
		return grAllocateQty;
	}

	public void setGrAllocateQty(BigDecimal grAllocateQty) {
		this.grAllocateQty = grAllocateQty;
	}

	public BigDecimal getInvQty() {
		return invQty;
	}

	public void setInvQty(BigDecimal invQty) {
		this.invQty = invQty;
	}

	public BigDecimal getInvtrniQty() {
		return invtrniQty;
	}

	public void setInvtrniQty(BigDecimal invtrniQty) {
		this.invtrniQty = invtrniQty;
	}

	public BigDecimal getInvtrnpQty() {
		return invtrnpQty;
	}

	public void setInvtrnpQty(BigDecimal invtrnpQty) {
		this.invtrnpQty = invtrnpQty;
	}

	public BigDecimal getInvtrnrQty() {
		return invtrnrQty;
	}

	public void setInvtrnrQty(BigDecimal invtrnrQty) {
		this.invtrnrQty = invtrnrQty;
	}

	public BigDecimal getInvtrntQty() {
		return invtrntQty;
	}

	public void setInvtrntQty(BigDecimal invtrntQty) {
		this.invtrntQty = invtrntQty;
	}

	public String getLineRef() {
		return lineRef;
	}

	public void setLineRef(String lineRef) {
		this.lineRef = lineRef;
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

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public BigDecimal getMonthToClear() {
		return monthToClear;
	}

	public void setMonthToClear(BigDecimal monthToClear) {
		this.monthToClear = monthToClear;
	}

	public BigDecimal getMoq() {
		return moq;
	}

	public void setMoq(BigDecimal moq) {
		this.moq = moq;
	}

	public BigDecimal getMthL01SellQty() {
		return mthL01SellQty;
	}

	public void setMthL01SellQty(BigDecimal mthL01SellQty) {
		this.mthL01SellQty = mthL01SellQty;
	}

	public BigDecimal getMthL02SellQty() {
		return mthL02SellQty;
	}

	public void setMthL02SellQty(BigDecimal mthL02SellQty) {
		this.mthL02SellQty = mthL02SellQty;
	}

	public BigDecimal getMthL03SellQty() {
		return mthL03SellQty;
	}

	public void setMthL03SellQty(BigDecimal mthL03SellQty) {
		this.mthL03SellQty = mthL03SellQty;
	}

	public BigDecimal getMthL04SellQty() {
		return mthL04SellQty;
	}

	public void setMthL04SellQty(BigDecimal mthL04SellQty) {
		this.mthL04SellQty = mthL04SellQty;
	}

	public BigDecimal getMthL05SellQty() {
		return mthL05SellQty;
	}

	public void setMthL05SellQty(BigDecimal mthL05SellQty) {
		this.mthL05SellQty = mthL05SellQty;
	}

	public BigDecimal getMthL06SellQty() {
		return mthL06SellQty;
	}

	public void setMthL06SellQty(BigDecimal mthL06SellQty) {
		this.mthL06SellQty = mthL06SellQty;
	}

	public BigDecimal getMthL07SellQty() {
		return mthL07SellQty;
	}

	public void setMthL07SellQty(BigDecimal mthL07SellQty) {
		this.mthL07SellQty = mthL07SellQty;
	}

	public BigDecimal getMthL08SellQty() {
		return mthL08SellQty;
	}

	public void setMthL08SellQty(BigDecimal mthL08SellQty) {
		this.mthL08SellQty = mthL08SellQty;
	}

	public BigDecimal getMthL09SellQty() {
		return mthL09SellQty;
	}

	public void setMthL09SellQty(BigDecimal mthL09SellQty) {
		this.mthL09SellQty = mthL09SellQty;
	}

	public BigDecimal getMthL10SellQty() {
		return mthL10SellQty;
	}

	public void setMthL10SellQty(BigDecimal mthL10SellQty) {
		this.mthL10SellQty = mthL10SellQty;
	}

	public BigDecimal getMthL11SellQty() {
		return mthL11SellQty;
	}

	public void setMthL11SellQty(BigDecimal mthL11SellQty) {
		this.mthL11SellQty = mthL11SellQty;
	}

	public BigDecimal getMthL12SellQty() {
		return mthL12SellQty;
	}

	public void setMthL12SellQty(BigDecimal mthL12SellQty) {
		this.mthL12SellQty = mthL12SellQty;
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

	public BigDecimal getOnhandQty() {
		return onhandQty;
	}

	public void setOnhandQty(BigDecimal onhandQty) {
		this.onhandQty = onhandQty;
	}

	public BigDecimal getOnorderQty() {
		return onorderQty;
	}

	public void setOnorderQty(BigDecimal onorderQty) {
		this.onorderQty = onorderQty;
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

	public BigDecimal getPoAllocateQty() {
		return poAllocateQty;
	}

	public void setPoAllocateQty(BigDecimal poAllocateQty) {
		this.poAllocateQty = poAllocateQty;
	}

	public BigDecimal getProjMonthToClear() {
		return projMonthToClear;
	}

	public void setProjMonthToClear(BigDecimal projMonthToClear) {
		this.projMonthToClear = projMonthToClear;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getRncQty() {
		return rncQty;
	}

	public void setRncQty(BigDecimal rncQty) {
		this.rncQty = rncQty;
	}

	public BigDecimal getRncrQty() {
		return rncrQty;
	}

	public void setRncrQty(BigDecimal rncrQty) {
		this.rncrQty = rncrQty;
	}

	public String getSellMth() {
		return sellMth;
	}

	public void setSellMth(String sellMth) {
		this.sellMth = sellMth;
	}

	public BigDecimal getSoQty() {
		return soQty;
	}

	public void setSoQty(BigDecimal soQty) {
		this.soQty = soQty;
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

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public BigDecimal getSsAllocateQty() {
		return ssAllocateQty;
	}

	public void setSsAllocateQty(BigDecimal ssAllocateQty) {
		this.ssAllocateQty = ssAllocateQty;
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

	public BigDecimal getSugStkQty() {
		return sugStkQty;
	}

	public void setSugStkQty(BigDecimal sugStkQty) {
		this.sugStkQty = sugStkQty;
	}

	/**
	 * The line's part of the document's totals, which SBOOKINGN's footer sums over the lines (and a
	 * line's insert stores in the TOTAL_ columns; a line read back still gives its own): its stkQty
	 * and comStkQty, and each times netPrice (null without them).
	 */
	public BigDecimal getTotalQty() {
		// Returns the stkQty instance itself; BigDecimal is immutable, so a caller cannot change
		// the line through it, and the result is null while stkQty is unset.
		return stkQty;
	}

	/**
	 * Stores into totalQty, which getTotalQty does not return, so calling this alone leaves
	 * getTotalQty unchanged; to change that result, set stkQty.
	 */
	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public BigDecimal getTotalAmt() {
		// multiply keeps the exact product with a scale equal to the sum of the two scales. For
		// example, stkQty 3 and netPrice 2.50 give 7.50, and 1.5 and 2.25 give 3.375 with no
		// rounding. A zero quantity gives 0.00, and a negative one gives a negative amount, since
		// no sign is checked.
		return stkQty == null || netPrice == null ? null : stkQty.multiply(netPrice);
	}

	/**
	 * The stored totalAmt is not consulted by getTotalAmt, so this setter changes only the field.
	 */
	public void setTotalAmt(BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}

	public BigDecimal getTotalAmtQty() {
		// Returns comStkQty, not stkQty: with comStkQty 4 and stkQty 3 the result is 4, and null
		// when comStkQty is unset.
		return comStkQty;
	}

	/**
	 * Like setTotalQty, this fills totalAmtQty without affecting what getTotalAmtQty returns.
	 */
	public void setTotalAmtQty(BigDecimal totalAmtQty) {
		this.totalAmtQty = totalAmtQty;
	}

	public BigDecimal getTotalComAmt() {
		// Same rule as getTotalAmt with comStkQty as the quantity: comStkQty 4 and netPrice 2.50
		// give 10.00. A null in either yields null rather than zero, and passing that null to
		// BigDecimal.add when summing lines throws NullPointerException.
		return comStkQty == null || netPrice == null ? null : comStkQty.multiply(netPrice);
	}

	/**
	 * Fills totalComAmt only; getTotalComAmt keeps deriving from comStkQty and netPrice.
	 */
	public void setTotalComAmt(BigDecimal totalComAmt) {
		this.totalComAmt = totalComAmt;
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

	/**
	 * uomQty is returned as stored, not recomputed from stkQty and uomRatio.
	 */
	public BigDecimal getUomQty() {
		return uomQty;
	}

	public void setUomQty(BigDecimal uomQty) {
		this.uomQty = uomQty;
	}

	/**
	 * uomRatio is stored as given; a zero or null ratio is not rejected here and is never divided
	 * by in this class.
	 */
	public BigDecimal getUomRatio() {
		return uomRatio;
	}

	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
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

	/**
	 * Like every setter in this class, stores the reference as passed, null included, with no
	 * check against the length of 32 declared for UNIT_WEIGHT_UOM.
	 */
	public void setUnitWeightUom(String unitWeightUom) {
		this.unitWeightUom = unitWeightUom;
	}
}

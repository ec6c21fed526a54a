/*
 * Holds one SCRNLINE row as ninety-five independent fields, each mapped by @Column and read or
 * written through an unchecked getter and setter pair. A line refers to other data only by value:
 * BigInteger keys such as mainRecKey, srcRecKey and srcLineRecKey, and text ids such as stkId and
 * storeId. Prices, quantities and totals are separate BigDecimal fields, and nothing in the class
 * computes one from another. Each amount therefore stays whatever the caller last set, and every
 * field starts null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SCRNLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SCRNLINE")
public class Scrnline implements Serializable {

	/**
	 * With the id fixed at 1, a Scrnline serialized before a field was added still deserializes,
	 * and the added field is left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, while the other numeric keys on this line are BigInteger. To compare
	 * recKey with srcLineRecKey, convert one side, e.g. new
	 * BigDecimal(srcLineRecKey).compareTo(recKey) == 0. BigDecimal.equals would also compare scale
	 * and could report a mismatch.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * mainRecKey and masRecKey are BigInteger values stored exactly as given. This class holds no
	 * object they point to and does not check them; null means unset.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	/**
	 * The ten analysis ids are declared in the text order of their column names, which is why
	 * ANA_ID10 sits between ANA_ID1 and ANA_ID2. Each field's name attribute sets its column, so
	 * declaration order does not affect which column a field fills.
	 */
	@Column(name = "ANA_ID1", length = 32)
	private String anaId1;
	@Column(name = "ANA_ID10", length = 32)
	private String anaId10;
	@Column(name = "ANA_ID2", length = 32)
	private String anaId2;
	@Column(name = "ANA_ID3", length = 32)
	private String anaId3;
	@Column(name = "ANA_ID4", length = 32)
	private String anaId4;
	@Column(name = "ANA_ID5", length = 32)
	private String anaId5;
	@Column(name = "ANA_ID6", length = 32)
	private String anaId6;
	@Column(name = "ANA_ID7", length = 32)
	private String anaId7;
	@Column(name = "ANA_ID8", length = 32)
	private String anaId8;
	@Column(name = "ANA_ID9", length = 32)
	private String anaId9;
	@Column(name = "ASSORTMENT_ID", length = 32)
	private String assortmentId;
	/**
	 * completeFlg, lineType, kitPriceFlg and kitQtyFlg are boxed Characters. An unset flag is
	 * null, and unboxing it to char throws NullPointerException.
	 */
	@Column(name = "COMPLETE_FLG")
	private Character completeFlg;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	/**
	 * Two fields carry the discount: discChr as text of up to 32 characters and discNum as a
	 * BigDecimal. Nothing here keeps the two consistent or derives one from the other.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "DLYCODE_ID", length = 32)
	private String dlycodeId;
	@Column(name = "DLYTYPE_ID", length = 32)
	private String dlytypeId;
	@Column(name = "DLYZONE_ID", length = 32)
	private String dlyzoneId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	/**
	 * The total fields are independent of each other. Setting lineTax or lineTotalNet does not
	 * change lineTotalWithTax, grantTotal or the HOME_ columns, so each keeps its last set value.
	 */
	@Column(name = "GRANT_TOTAL")
	private BigDecimal grantTotal;
	@Column(name = "HOME_LINE_TAX")
	private BigDecimal homeLineTax;
	@Column(name = "HOME_LINE_TOTAL_NET")
	private BigDecimal homeLineTotalNet;
	@Column(name = "HOME_LINE_TOTAL_WITH_TAX")
	private BigDecimal homeLineTotalWithTax;
	@Column(name = "HS_ID", length = 32)
	private String hsId;
	@Column(name = "LINE_TAX")
	private BigDecimal lineTax;
	@Column(name = "LINE_TOTAL")
	private BigDecimal lineTotal;
	@Column(name = "LINE_TOTAL_AFTDISC")
	private BigDecimal lineTotalAftdisc;
	@Column(name = "LINE_TOTAL_NET")
	private BigDecimal lineTotalNet;
	@Column(name = "LINE_TOTAL_WITH_TAX")
	private BigDecimal lineTotalWithTax;
	/**
	 * Any char, or null, can be stored in lineType; no allowed set of values is checked here.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;
	/**
	 * listPrice, netPrice, pbPrice and retailNetPrice are separate BigDecimals with no scale
	 * fixed. Each keeps the scale it was built with, so new BigDecimal("9.50") prints as 9.50 and
	 * new BigDecimal("9.5") as 9.5.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "MODEL", length = 128)
	private String model;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	/**
	 * oriRecKey and refRecKey are BigInteger and may each be null independently of srcRecKey.
	 */
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "PB_CODE", length = 32)
	private String pbCode;
	@Column(name = "PB_PRICE")
	private BigDecimal pbPrice;
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "REF_REC_KEY")
	private BigInteger refRecKey;
	/**
	 * refStkId is text kept apart from stkId; the two may differ, and nothing here compares them.
	 */
	@Column(name = "REF_STK_ID", length = 32)
	private String refStkId;
	/**
	 * The REMARK column takes up to 2000 characters, but the setter keeps a string of any length
	 * in the field.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "RETAIL_NET_PRICE")
	private BigDecimal retailNetPrice;
	/**
	 * skuId allows 128 characters in the column, four times the 32 of stkId and pluId.
	 */
	@Column(name = "SKU_ID", length = 128)
	private String skuId;
	/**
	 * The src fields mix types: srcCode, srcDocId and srcLocId are text, srcRecKey and
	 * srcLineRecKey are BigInteger, and srcQty is BigDecimal. Nothing here checks that they agree
	 * with one another.
	 */
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LINE_REC_KEY")
	private BigInteger srcLineRecKey;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_QTY")
	private BigDecimal srcQty;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * stkQty, srcQty, uomQty and uomRatio are never recomputed from one another. For example,
	 * setting uomQty to 2 and uomRatio to 12 on a new object leaves stkQty null, not any product
	 * of the two.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * The five stock attributes come in pairs of a 16-character value and a 16-character id, such
	 * as stkattr1 with stkattr1Id. Each field has its own setter, so a pair can be half filled.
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
	/**
	 * taxId is at most 8 characters in the column. taxRate has no range check, so a zero, negative
	 * or null rate is stored as given.
	 */
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "TOTAL_NET")
	private BigDecimal totalNet;
	@Column(name = "TOTAL_TAX")
	private BigDecimal totalTax;
	/**
	 * traceRecKey is text of up to 64 characters, while the other key fields are numeric.
	 * Comparing it with one needs a conversion such as new BigInteger(traceRecKey), which throws
	 * NumberFormatException when the text is not an integer.
	 */
	@Column(name = "TRACE_REC_KEY", length = 64)
	private String traceRecKey;
	/**
	 * unitWeight holds only a number. unitWeightUom is kept apart and set through its own setter,
	 * so nothing ties the two together.
	 */
	@Column(name = "UNIT_WEIGHT")
	private BigDecimal unitWeight;
	/**
	 * uom and uomId are both 16-character text fields, and no link between them is enforced.
	 */
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;
	/**
	 * From lineNo onward, declarations no longer follow column-name order, which again has no
	 * effect on mapping. lineNo is a BigDecimal, so a value such as 1.5 is accepted.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * The four batch ids are independent 32-character text fields, and any of them may be null.
	 */
	@Column(name = "BATCH_ID1", length = 32)
	private String batchId1;
	@Column(name = "BATCH_ID2", length = 32)
	private String batchId2;
	@Column(name = "BATCH_ID3", length = 32)
	private String batchId3;
	@Column(name = "BATCH_ID4", length = 32)
	private String batchId4;
	@Column(name = "DLY_DESC", length = 512)
	private String dlyDesc;
	/**
	 * expDlyDate holds the caller's Date object itself, and getExpDlyDate returns that same
	 * object. Calling setTime on either side changes this line.
	 */
	@Column(name = "EXP_DLY_DATE")
	private Date expDlyDate;
	@Column(name = "KIT_PRICE_FLG")
	private Character kitPriceFlg;
	@Column(name = "KIT_QTY_FLG")
	private Character kitQtyFlg;
	@Column(name = "LINE_REF", length = 128)
	private String lineRef;
	/**
	 * ref1 to ref4 are free text of up to 512 characters each in the column.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "SRN_ID", length = 32)
	private String srnId;
	/**
	 * timeStamp is text, not a Date, so comparing two values orders them as strings.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	@Column(name = "UNIT_WEIGHT_UOM", length = 32)
	private String unitWeightUom;
	/**
	 * volumn is a BigDecimal without a paired unit field, unlike unitWeight, which has
	 * unitWeightUom.
	 */
	@Column(name = "VOLUMN")
	private BigDecimal volumn;

	/**
	 * Leaves all ninety-five fields null.
	 */
	public Scrnline() {
	}

	/**
	 * Sets only recKey. For example, new Scrnline(BigDecimal.ONE) still returns null from
	 * getStkId(), getLineNo() and every flag getter.
	 */
	public Scrnline(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	/**
	 * BigInteger is immutable, so the value returned cannot be used to change this line.
	 */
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

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getAnaId1() {
		return anaId1;
	}

	public void setAnaId1(String anaId1) {
		this.anaId1 = anaId1;
	}

	public String getAnaId10() {
		return anaId10;
	}

	public void setAnaId10(String anaId10) {
		this.anaId10 = anaId10;
	}

	public String getAnaId2() {
		return anaId2;
	}

	public void setAnaId2(String anaId2) {
		this.anaId2 = anaId2;
	}

	public String getAnaId3() {
		return anaId3;
	}

	public void setAnaId3(String anaId3) {
		this.anaId3 = anaId3;
	}

	public String getAnaId4() {
		return anaId4;
	}

	public void setAnaId4(String anaId4) {
		this.anaId4 = anaId4;
	}

	public String getAnaId5() {
		return anaId5;
	}

	public void setAnaId5(String anaId5) {
		this.anaId5 = anaId5;
	}

	public String getAnaId6() {
		return anaId6;
	}

	public void setAnaId6(String anaId6) {
		this.anaId6 = anaId6;
	}

	public String getAnaId7() {
		return anaId7;
	}

	public void setAnaId7(String anaId7) {
		this.anaId7 = anaId7;
	}

	public String getAnaId8() {
		return anaId8;
	}

	public void setAnaId8(String anaId8) {
		this.anaId8 = anaId8;
	}

	public String getAnaId9() {
		return anaId9;
	}

	public void setAnaId9(String anaId9) {
		this.anaId9 = anaId9;
	}

	public String getAssortmentId() {
		return assortmentId;
	}

	public void setAssortmentId(String assortmentId) {
		this.assortmentId = assortmentId;
	}

	/**
	 * Returns null when the flag has not been set. Character.valueOf(c).equals(getCompleteFlg())
	 * tests it without unboxing a null.
	 */
	public Character getCompleteFlg() {
		return completeFlg;
	}

	public void setCompleteFlg(Character completeFlg) {
		this.completeFlg = completeFlg;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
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

	public String getDlycodeId() {
		return dlycodeId;
	}

	public void setDlycodeId(String dlycodeId) {
		this.dlycodeId = dlycodeId;
	}

	public String getDlytypeId() {
		return dlytypeId;
	}

	public void setDlytypeId(String dlytypeId) {
		this.dlytypeId = dlytypeId;
	}

	public String getDlyzoneId() {
		return dlyzoneId;
	}

	public void setDlyzoneId(String dlyzoneId) {
		this.dlyzoneId = dlyzoneId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public void setGrantTotal(BigDecimal grantTotal) {
		this.grantTotal = grantTotal;
	}

	public BigDecimal getHomeLineTax() {
		return homeLineTax;
	}

	public void setHomeLineTax(BigDecimal homeLineTax) {
		this.homeLineTax = homeLineTax;
	}

	public BigDecimal getHomeLineTotalNet() {
		return homeLineTotalNet;
	}

	public void setHomeLineTotalNet(BigDecimal homeLineTotalNet) {
		this.homeLineTotalNet = homeLineTotalNet;
	}

	public BigDecimal getHomeLineTotalWithTax() {
		return homeLineTotalWithTax;
	}

	public void setHomeLineTotalWithTax(BigDecimal homeLineTotalWithTax) {
		this.homeLineTotalWithTax = homeLineTotalWithTax;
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

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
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

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public BigInteger getRefRecKey() {
		return refRecKey;
	}

	public void setRefRecKey(BigInteger refRecKey) {
		this.refRecKey = refRecKey;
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

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getTotalNet() {
		return totalNet;
	}

	public void setTotalNet(BigDecimal totalNet) {
		this.totalNet = totalNet;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(BigDecimal totalTax) {
		this.totalTax = totalTax;
	}

	public String getTraceRecKey() {
		return traceRecKey;
	}

	public void setTraceRecKey(String traceRecKey) {
		this.traceRecKey = traceRecKey;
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

	/**
	 * Returns lineNo as stored. Nothing here keeps line numbers unique or consecutive across lines
	 * that share a mainRecKey.
	 */
	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getBatchId1() {
		return batchId1;
	}

	public void setBatchId1(String batchId1) {
		this.batchId1 = batchId1;
	}

	public String getBatchId2() {
		return batchId2;
	}

	public void setBatchId2(String batchId2) {
		this.batchId2 = batchId2;
	}

	public String getBatchId3() {
		return batchId3;
	}

	public void setBatchId3(String batchId3) {
		this.batchId3 = batchId3;
	}

	public String getBatchId4() {
		return batchId4;
	}

	public void setBatchId4(String batchId4) {
		this.batchId4 = batchId4;
	}

	public String getDlyDesc() {
		return dlyDesc;
	}

	public void setDlyDesc(String dlyDesc) {
		this.dlyDesc = dlyDesc;
	}

	public Date getExpDlyDate() {
		return expDlyDate;
	}

	public void setExpDlyDate(Date expDlyDate) {
		this.expDlyDate = expDlyDate;
	}

	public Character getKitPriceFlg() {
		return kitPriceFlg;
	}

	public void setKitPriceFlg(Character kitPriceFlg) {
		this.kitPriceFlg = kitPriceFlg;
	}

	public Character getKitQtyFlg() {
		return kitQtyFlg;
	}

	public void setKitQtyFlg(Character kitQtyFlg) {
		this.kitQtyFlg = kitQtyFlg;
	}

	public String getLineRef() {
		return lineRef;
	}

	public void setLineRef(String lineRef) {
		this.lineRef = lineRef;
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

	public String getSrnId() {
		return srnId;
	}

	public void setSrnId(String srnId) {
		this.srnId = srnId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getUnitWeightUom() {
		return unitWeightUom;
	}

	public void setUnitWeightUom(String unitWeightUom) {
		this.unitWeightUom = unitWeightUom;
	}

	public BigDecimal getVolumn() {
		return volumn;
	}

	public void setVolumn(BigDecimal volumn) {
		this.volumn = volumn;
	}
}

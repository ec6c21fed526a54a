/*
 * Holds one SACHGLINE row, a wide record of @Column-mapped fields. It covers links to other rows,
 * analysis codes, delivery data, quantities, prices, discounts, totals, purchase-side values,
 * stock attributes and units. Every accessor only reads or assigns its own field, so no total, tax
 * or converted quantity is recomputed here. Related fields can disagree if a caller updates only
 * some of them. Many columns come in pairs, such as stkQty with oriStkQty or netPrice with
 * purNetPrice, and each member of a pair is set on its own.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SACHGLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SACHGLINE")
public class Sachgline implements Serializable {

	/**
	 * serialVersionUID fixes the class's serialized identity. Keeping it at 1L lets streams
	 * written before a compatible field change still deserialize, and changing it makes older
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal but mainRecKey, masRecKey and oriRecKey are BigInteger, so moving a
	 * value between them needs toBigInteger or toBigIntegerExact. The first silently drops a
	 * fraction, so 7.9 becomes 7; the second throws ArithmeticException instead.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	/**
	 * The ten anaId fields are separate 32-length columns declared in column-name order, which is
	 * why anaId10 sits right after anaId1. None is derived from another.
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
	/**
	 * b2bFlg and completeFlg are boxed Characters, so null is a possible value. Testing them
	 * against a char literal unboxes them and throws NullPointerException on null.
	 */
	@Column(name = "B2B_FLG")
	private Character b2bFlg;
	@Column(name = "CASHCARRY", length = 256)
	private String cashcarry;
	/**
	 * comDlyDate and expDlyDate hold mutable java.util.Date objects by reference, so a Date
	 * changed after being set or read also changes what this row holds.
	 */
	@Column(name = "COM_DLY_DATE")
	private Date comDlyDate;
	@Column(name = "COMPLETE_FLG")
	private Character completeFlg;
	@Column(name = "COST_PRICE")
	private BigDecimal costPrice;
	/**
	 * The quantity columns crnQty, doQty, dpQty, invQty, pickQty, rQty, rncQty, stkQty, srcQty and
	 * uomQty are independent. Updating one never adjusts another, so any balance among them is
	 * kept outside this class.
	 */
	@Column(name = "CRN_QTY")
	private BigDecimal crnQty;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	/**
	 * discChr, discId and discNum are stored separately from the prices, and setting any of them
	 * does not recompute netPrice or any line total.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_ID", length = 32)
	private String discId;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "DLYCODE_ID", length = 32)
	private String dlycodeId;
	@Column(name = "DLYTYPE_ID", length = 32)
	private String dlytypeId;
	@Column(name = "DLYZONE_ID", length = 32)
	private String dlyzoneId;
	@Column(name = "DO_QTY")
	private BigDecimal doQty;
	@Column(name = "DP_QTY")
	private BigDecimal dpQty;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "EXP_DLY_DATE")
	private Date expDlyDate;
	/**
	 * grantTotal, like totalNet and totalTax further down, is a stored value, and nothing sums
	 * line totals into it.
	 */
	@Column(name = "GRANT_TOTAL")
	private BigDecimal grantTotal;
	/**
	 * The home-prefixed totals are separate columns from lineTax, lineTotalNet and
	 * lineTotalWithTax. No accessor applies a currency rate to fill them.
	 */
	@Column(name = "HOME_LINE_TAX")
	private BigDecimal homeLineTax;
	@Column(name = "HOME_LINE_TOTAL_NET")
	private BigDecimal homeLineTotalNet;
	@Column(name = "HOME_LINE_TOTAL_WITH_TAX")
	private BigDecimal homeLineTotalWithTax;
	@Column(name = "HS_ID", length = 32)
	private String hsId;
	@Column(name = "INV_QTY")
	private BigDecimal invQty;
	@Column(name = "LINE_COST")
	private BigDecimal lineCost;
	@Column(name = "LINE_PUR_TOTAL")
	private BigDecimal linePurTotal;
	/**
	 * lineTax, lineTotal, lineTotalAftdisc, lineTotalNet and lineTotalWithTax are stored
	 * independently. For example, setting lineTotalNet to 100 and lineTax to 5 leaves
	 * lineTotalWithTax at its previous value, not 105.
	 */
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
	 * lineTrnCost and lineCost sit beside costPrice and trnCostPrice with no link between them,
	 * and none of these four is computed from stkQty or the others.
	 */
	@Column(name = "LINE_TRN_COST")
	private BigDecimal lineTrnCost;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "MC_ID", length = 32)
	private String mcId;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	/**
	 * The ori-prefixed fields share names with other fields, such as oriNetPrice beside netPrice
	 * and oriStkQty beside stkQty, but they are separate columns. Setting either side leaves the
	 * other unchanged.
	 */
	@Column(name = "ORI_DISC_CHR", length = 32)
	private String oriDiscChr;
	@Column(name = "ORI_DISC_NUM")
	private BigDecimal oriDiscNum;
	@Column(name = "ORI_DO_QTY")
	private BigDecimal oriDoQty;
	@Column(name = "ORI_LIST_PRICE")
	private BigDecimal oriListPrice;
	@Column(name = "ORI_NET_PRICE")
	private BigDecimal oriNetPrice;
	/**
	 * oriRecKey is a BigInteger while traceRecKey further down is a String of up to 256
	 * characters, so the two cannot be compared without converting one.
	 */
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "ORI_STK_ID", length = 32)
	private String oriStkId;
	@Column(name = "ORI_STK_QTY")
	private BigDecimal oriStkQty;
	@Column(name = "ORI_UOM", length = 32)
	private String oriUom;
	@Column(name = "ORI_UOM_QTY")
	private BigDecimal oriUomQty;
	@Column(name = "ORI_UOM_RATIO")
	private BigDecimal oriUomRatio;
	/**
	 * pbCode, pbPrice and pbRemark are stored as given, and pbPrice is not applied to listPrice or
	 * netPrice here.
	 */
	@Column(name = "PB_CODE", length = 32)
	private String pbCode;
	@Column(name = "PB_PRICE")
	private BigDecimal pbPrice;
	@Column(name = "PB_REMARK", length = 2000)
	private String pbRemark;
	@Column(name = "PICK_QTY")
	private BigDecimal pickQty;
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	/**
	 * The pur-prefixed fields form a second set of account, currency, discount, price, quantity
	 * and unit columns beside the main ones. Each has its own column and setter, and purCurrRate
	 * is not applied to any price here.
	 */
	@Column(name = "PUR_ACC_ID", length = 32)
	private String purAccId;
	@Column(name = "PUR_ACC_NAME", length = 512)
	private String purAccName;
	@Column(name = "PUR_CURR_ID", length = 8)
	private String purCurrId;
	@Column(name = "PUR_CURR_RATE")
	private BigDecimal purCurrRate;
	@Column(name = "PUR_DISC_CHR", length = 32)
	private String purDiscChr;
	@Column(name = "PUR_DISC_NUM")
	private BigDecimal purDiscNum;
	@Column(name = "PUR_NET_PRICE")
	private BigDecimal purNetPrice;
	@Column(name = "PUR_PRICE")
	private BigDecimal purPrice;
	@Column(name = "PUR_STK_QTY")
	private BigDecimal purStkQty;
	@Column(name = "PUR_UOM", length = 32)
	private String purUom;
	@Column(name = "PUR_UOM_ID", length = 32)
	private String purUomId;
	@Column(name = "PUR_UOM_QTY")
	private BigDecimal purUomQty;
	@Column(name = "PUR_UOM_RATIO")
	private BigDecimal purUomRatio;
	/**
	 * The field is named rQty, but its accessors are getRQty and setRQty. Under the JavaBeans rule
	 * a name whose first two letters are capitals keeps its case, so bean introspection sees the
	 * property as RQty, not rQty.
	 */
	@Column(name = "R_QTY")
	private BigDecimal rQty;
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF_STK_ID", length = 32)
	private String refStkId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "RNC_QTY")
	private BigDecimal rncQty;
	/**
	 * skuId allows 128 characters while stkId, oriStkId and refStkId allow 32. These lengths
	 * describe the columns only, and nothing here checks a value's length.
	 */
	@Column(name = "SKU_ID", length = 128)
	private String skuId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * Each of the five stkattr columns has a matching Id column of the same 16-character length,
	 * and setting one of a pair does not fill the other.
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
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	/**
	 * taxRate and taxId are stored separately from lineTax and totalTax, and no method here
	 * multiplies a rate into an amount.
	 */
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "TOTAL_NET")
	private BigDecimal totalNet;
	@Column(name = "TOTAL_TAX")
	private BigDecimal totalTax;
	@Column(name = "TRN_COST_PRICE")
	private BigDecimal trnCostPrice;
	@Column(name = "UNIT_WEIGHT")
	private BigDecimal unitWeight;
	/**
	 * uom, uomId, uomQty and uomRatio are four independent columns, and no accessor multiplies or
	 * divides uomQty or uomRatio into stkQty.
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
	 * lineNo is a BigDecimal, so sort lines with compareTo; equals treats 3 and 3.0 as different
	 * because it compares scale too.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;

	@Column(name = "CURR_ID", length = 8)
	private String currId;

	/**
	 * lineType is a boxed Character and may be null, unlike a primitive char.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;

	@Column(name = "SRC_QTY")
	private BigDecimal srcQty;

	/**
	 * traceRecKey is stored as text and is never parsed or checked against recKey or oriRecKey
	 * here.
	 */
	@Column(name = "TRACE_REC_KEY", length = 256)
	private String traceRecKey;

	/**
	 * The no-argument constructor leaves every field null, so each getter returns null until its
	 * setter runs.
	 */
	public Sachgline() {
	}

	/**
	 * Sets only recKey; mainRecKey and masRecKey stay null until they are set.
	 */
	public Sachgline(BigDecimal recKey) {
		this.recKey = recKey;
	}

	/**
	 * equals and hashCode are not overridden, so two Sachgline objects with the same recKey count
	 * as different elements in a HashSet or as different keys in a HashMap.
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

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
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

	public Character getB2bFlg() {
		return b2bFlg;
	}

	public void setB2bFlg(Character b2bFlg) {
		this.b2bFlg = b2bFlg;
	}

	public String getCashcarry() {
		return cashcarry;
	}

	public void setCashcarry(String cashcarry) {
		this.cashcarry = cashcarry;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that modifies it changes this row.
	 */
	public Date getComDlyDate() {
		return comDlyDate;
	}

	public void setComDlyDate(Date comDlyDate) {
		this.comDlyDate = comDlyDate;
	}

	public Character getCompleteFlg() {
		return completeFlg;
	}

	public void setCompleteFlg(Character completeFlg) {
		this.completeFlg = completeFlg;
	}

	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}

	public BigDecimal getCrnQty() {
		return crnQty;
	}

	public void setCrnQty(BigDecimal crnQty) {
		this.crnQty = crnQty;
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

	public String getDiscId() {
		return discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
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

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public Date getExpDlyDate() {
		return expDlyDate;
	}

	public void setExpDlyDate(Date expDlyDate) {
		this.expDlyDate = expDlyDate;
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

	public BigDecimal getInvQty() {
		return invQty;
	}

	public void setInvQty(BigDecimal invQty) {
		this.invQty = invQty;
	}

	public BigDecimal getLineCost() {
		return lineCost;
	}

	public void setLineCost(BigDecimal lineCost) {
		this.lineCost = lineCost;
	}

	public BigDecimal getLinePurTotal() {
		return linePurTotal;
	}

	public void setLinePurTotal(BigDecimal linePurTotal) {
		this.linePurTotal = linePurTotal;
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

	public BigDecimal getLineTrnCost() {
		return lineTrnCost;
	}

	public void setLineTrnCost(BigDecimal lineTrnCost) {
		this.lineTrnCost = lineTrnCost;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public String getMcId() {
		return mcId;
	}

	public void setMcId(String mcId) {
		this.mcId = mcId;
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

	public String getOriDiscChr() {
		return oriDiscChr;
	}

	public void setOriDiscChr(String oriDiscChr) {
		this.oriDiscChr = oriDiscChr;
	}

	public BigDecimal getOriDiscNum() {
		return oriDiscNum;
	}

	public void setOriDiscNum(BigDecimal oriDiscNum) {
		this.oriDiscNum = oriDiscNum;
	}

	public BigDecimal getOriDoQty() {
		return oriDoQty;
	}

	public void setOriDoQty(BigDecimal oriDoQty) {
		this.oriDoQty = oriDoQty;
	}

	public BigDecimal getOriListPrice() {
		return oriListPrice;
	}

	public void setOriListPrice(BigDecimal oriListPrice) {
		this.oriListPrice = oriListPrice;
	}

	public BigDecimal getOriNetPrice() {
		return oriNetPrice;
	}

	public void setOriNetPrice(BigDecimal oriNetPrice) {
		this.oriNetPrice = oriNetPrice;
	}

	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}

	public String getOriStkId() {
		return oriStkId;
	}

	public void setOriStkId(String oriStkId) {
		this.oriStkId = oriStkId;
	}

	public BigDecimal getOriStkQty() {
		return oriStkQty;
	}

	public void setOriStkQty(BigDecimal oriStkQty) {
		this.oriStkQty = oriStkQty;
	}

	public String getOriUom() {
		return oriUom;
	}

	public void setOriUom(String oriUom) {
		this.oriUom = oriUom;
	}

	public BigDecimal getOriUomQty() {
		return oriUomQty;
	}

	public void setOriUomQty(BigDecimal oriUomQty) {
		this.oriUomQty = oriUomQty;
	}

	public BigDecimal getOriUomRatio() {
		return oriUomRatio;
	}

	public void setOriUomRatio(BigDecimal oriUomRatio) {
		this.oriUomRatio = oriUomRatio;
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

	public String getPbRemark() {
		return pbRemark;
	}

	public void setPbRemark(String pbRemark) {
		this.pbRemark = pbRemark;
	}

	public BigDecimal getPickQty() {
		return pickQty;
	}

	public void setPickQty(BigDecimal pickQty) {
		this.pickQty = pickQty;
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

	public String getPurAccId() {
		return purAccId;
	}

	public void setPurAccId(String purAccId) {
		this.purAccId = purAccId;
	}

	public String getPurAccName() {
		return purAccName;
	}

	public void setPurAccName(String purAccName) {
		this.purAccName = purAccName;
	}

	public String getPurCurrId() {
		return purCurrId;
	}

	public void setPurCurrId(String purCurrId) {
		this.purCurrId = purCurrId;
	}

	public BigDecimal getPurCurrRate() {
		return purCurrRate;
	}

	public void setPurCurrRate(BigDecimal purCurrRate) {
		this.purCurrRate = purCurrRate;
	}

	public String getPurDiscChr() {
		return purDiscChr;
	}

	public void setPurDiscChr(String purDiscChr) {
		this.purDiscChr = purDiscChr;
	}

	public BigDecimal getPurDiscNum() {
		return purDiscNum;
	}

	public void setPurDiscNum(BigDecimal purDiscNum) {
		this.purDiscNum = purDiscNum;
	}

	public BigDecimal getPurNetPrice() {
		return purNetPrice;
	}

	public void setPurNetPrice(BigDecimal purNetPrice) {
		this.purNetPrice = purNetPrice;
	}

	public BigDecimal getPurPrice() {
		return purPrice;
	}

	public void setPurPrice(BigDecimal purPrice) {
		this.purPrice = purPrice;
	}

	public BigDecimal getPurStkQty() {
		return purStkQty;
	}

	public void setPurStkQty(BigDecimal purStkQty) {
		this.purStkQty = purStkQty;
	}

	public String getPurUom() {
		return purUom;
	}

	public void setPurUom(String purUom) {
		this.purUom = purUom;
	}

	public String getPurUomId() {
		return purUomId;
	}

	public void setPurUomId(String purUomId) {
		this.purUomId = purUomId;
	}

	public BigDecimal getPurUomQty() {
		return purUomQty;
	}

	public void setPurUomQty(BigDecimal purUomQty) {
		this.purUomQty = purUomQty;
	}

	public BigDecimal getPurUomRatio() {
		return purUomRatio;
	}

	public void setPurUomRatio(BigDecimal purUomRatio) {
		this.purUomRatio = purUomRatio;
	}

	public BigDecimal getRQty() {
		return rQty;
	}

	public void setRQty(BigDecimal rQty) {
		this.rQty = rQty;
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

	public BigDecimal getRncQty() {
		return rncQty;
	}

	public void setRncQty(BigDecimal rncQty) {
		this.rncQty = rncQty;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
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

	public BigDecimal getTrnCostPrice() {
		return trnCostPrice;
	}

	public void setTrnCostPrice(BigDecimal trnCostPrice) {
		this.trnCostPrice = trnCostPrice;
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

	/**
	 * Returns null when unset. A caller dividing by it has to handle both null and zero, since
	 * BigDecimal.divide throws ArithmeticException on a zero divisor.
	 */
	public BigDecimal getUomRatio() {
		return uomRatio;
	}

	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	/**
	 * Has no default, so it returns null until setSrcQty runs.
	 */
	public BigDecimal getSrcQty() {
		return srcQty;
	}

	public void setSrcQty(BigDecimal srcQty) {
		this.srcQty = srcQty;
	}

	public String getTraceRecKey() {
		return traceRecKey;
	}

	/**
	 * Accepts any string, including one longer than the 256 characters declared for the column.
	 */
	public void setTraceRecKey(String traceRecKey) {
		this.traceRecKey = traceRecKey;
	}
}

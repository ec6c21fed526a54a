/*
 * Holds one row of values for the SCRNOTHER columns as a plain Serializable bean. Every private
 * field carries a javax.persistence @Column annotation that gives its column name and, for many
 * strings and decimals, a declared length, precision or scale. The getters and setters only read
 * and write the fields. No setter checks length, scale or null, so the limits in the annotations
 * are not applied inside this class. No field depends on another, so setters may be called in any
 * order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * One row of the SCRNOTHER columns. Nothing is checked on set, and all fields start null except
 * when the key constructor is used.
 */
public class Scrnother implements Serializable {

	/**
	 * A BigInteger holds only whole numbers, and this column declares no precision, unlike
	 * REC_KEY, which is capped at 20 digits.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * With precision 20 and scale 0, this holds whole numbers of up to 20 digits, for example
	 * 12345678901234567890. The type is BigDecimal while the parent keys are BigInteger, so
	 * convert before comparing them.
	 */
	@Column(name = "REC_KEY", precision = 20, scale = 0)
	private BigDecimal recKey;
	/**
	 * With precision 10 and scale 2, the largest value is 99999999.99. A line number such as 1.5
	 * is stored as 1.50, which equals 1.5 only under compareTo.
	 */
	@Column(name = "LINE_NO", precision = 10, scale = 2)
	private BigDecimal lineNo;
	/**
	 * This is a boxed Character that may be null. Unboxing it to char, or using it in a switch,
	 * throws NullPointerException when it is unset.
	 */
	@Column(name = "ACC_TYPE")
	private Character accType;
	/**
	 * The length of 16 is only declared in the annotation, so setAccId accepts a 20-character id
	 * and keeps all 20 characters in memory.
	 */
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	/**
	 * DESCRIPTION allows 512 characters, while REMARK below allows 2000, so text moved from REMARK
	 * into DESCRIPTION may not fit.
	 */
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "ITEM_REF", length = 128)
	private String itemRef;
	/**
	 * CURR_ID and TAX_ID share the shortest declared length of 8 among the string columns.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * Rates keep nine decimals, for example 7.123456789, while the amount columns keep two. Round
	 * any product back to scale 2 before storing it in DR or CR.
	 */
	@Column(name = "CURR_RATE", precision = 20, scale = 9)
	private BigDecimal currRate;
	/**
	 * Precision 20 with scale 2 leaves 18 digits before the point, so the largest value is
	 * 999999999999999999.99. CURR_CR, DR and CR below use the same limits.
	 */
	@Column(name = "CURR_DR", precision = 20, scale = 2)
	private BigDecimal currDr;
	@Column(name = "CURR_CR", precision = 20, scale = 2)
	private BigDecimal currCr;
	@Column(name = "DR", precision = 20, scale = 2)
	private BigDecimal dr;
	@Column(name = "CR", precision = 20, scale = 2)
	private BigDecimal cr;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * java.util.Date is mutable. The setter keeps the reference it is given, so a caller that
	 * later changes its own Date also changes this row.
	 */
	@Column(name = "BASELINE_DATE")
	private Date baselineDate;
	@Column(name = "TERM_ID", length = 32)
	private String termId;
	/**
	 * TERMS is a nullable Integer; unboxing an unset value throws NullPointerException. DUE_DATE
	 * is stored on its own and is not derived here from BASELINE_DATE and TERMS.
	 */
	@Column(name = "TERMS")
	private Integer terms;
	@Column(name = "DUE_DATE")
	private Date dueDate;
	@Column(name = "PAY_ID", length = 32)
	private String payId;
	@Column(name = "PAY_REF", length = 64)
	private String payRef;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	/**
	 * Only two decimals are kept, so 16.125 cannot be stored without rounding.
	 */
	@Column(name = "TAX_RATE", precision = 20, scale = 2)
	private BigDecimal taxRate;
	/**
	 * CURR_SRC_AMT and SRC_AMT have the same precision and scale as the DR and CR amounts, so a
	 * value that fits one fits the other.
	 */
	@Column(name = "CURR_SRC_AMT", precision = 20, scale = 2)
	private BigDecimal currSrcAmt;
	@Column(name = "SRC_AMT", precision = 20, scale = 2)
	private BigDecimal srcAmt;
	@Column(name = "CONT_ACC", length = 16)
	private String contAcc;
	@Column(name = "REF_ID", length = 32)
	private String refId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	/**
	 * The ten analysis ids are separate fields, each 32 characters long, rather than an array.
	 * Adding an eleventh means a new field, a getter and a setter.
	 */
	@Column(name = "ANA_ID1", length = 32)
	private String anaId1;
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
	@Column(name = "ANA_ID10", length = 32)
	private String anaId10;
	/**
	 * REF1 to REF4 each allow 512 characters, the same as DESCRIPTION.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "CS_ID", length = 16)
	private String csId;
	/**
	 * The X-prefixed columns declare no precision or scale, unlike CURR_RATE, DR, CR and SRC_AMT.
	 * They may therefore accept values that those columns would round.
	 */
	@Column(name = "XCURR_RATE")
	private BigDecimal xcurrRate;
	@Column(name = "XDR")
	private BigDecimal xdr;
	@Column(name = "XCR")
	private BigDecimal xcr;
	@Column(name = "XSRC_AMT")
	private BigDecimal xsrcAmt;
	/**
	 * CURR_AMT and HOME_AMT declare no precision or scale, like the X-prefixed columns, so the
	 * values kept in memory are not rounded to two decimals.
	 */
	@Column(name = "CURR_AMT")
	private BigDecimal currAmt;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	@Column(name = "HOME_AMT")
	private BigDecimal homeAmt;
	/**
	 * Like ACC_TYPE, this is a nullable Character. Character.valueOf('A').equals(lineType) returns
	 * false on null instead of throwing.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;
	/**
	 * LIST_PRICE and NET_PRICE declare no scale, so 10.5 and 10.50 can both be stored. They are
	 * equal under compareTo but not under equals.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * STK_QTY, UOM_QTY and UOM_RATIO are unscaled BigDecimals. When comparing quantities, use
	 * compareTo, because equals treats 2.0 and 2.00 as different.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;

	/**
	 * Leaves every field null, including REC_KEY. Callers fill the row through the setters.
	 */
	public Scrnother() {
	}

	/**
	 * Sets only REC_KEY; every other field stays null.
	 */
	public Scrnother(BigDecimal recKey) {
		// The BigDecimal is stored as given. Because BigDecimal is immutable, the caller cannot
		// change it afterwards.
		this.recKey = recKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	/**
	 * Accepts null and any size of value. Nothing links this key to MAS_REC_KEY or REC_KEY.
	 */
	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	/**
	 * Any scale is kept in memory. For example, 5.7 is stored here as passed, even though the
	 * column declares scale 0.
	 */
	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	/**
	 * Negative numbers and null are accepted. Nothing orders or numbers the lines, so duplicate
	 * line numbers across rows are not prevented here.
	 */
	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public Character getAccType() {
		return accType;
	}

	public void setAccType(Character accType) {
		this.accType = accType;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getItemRef() {
		return itemRef;
	}

	public void setItemRef(String itemRef) {
		this.itemRef = itemRef;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public BigDecimal getCurrRate() {
		return currRate;
	}

	/**
	 * The rate keeps whatever scale the caller passed. For example, 7.1234567891 stays at ten
	 * decimals in memory although the column declares nine.
	 */
	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public BigDecimal getCurrDr() {
		return currDr;
	}

	public void setCurrDr(BigDecimal currDr) {
		this.currDr = currDr;
	}

	public BigDecimal getCurrCr() {
		return currCr;
	}

	public void setCurrCr(BigDecimal currCr) {
		this.currCr = currCr;
	}

	public BigDecimal getDr() {
		return dr;
	}

	/**
	 * DR and CR are set independently. Setting one does not clear the other, so both can hold
	 * values at the same time.
	 */
	public void setDr(BigDecimal dr) {
		this.dr = dr;
	}

	public BigDecimal getCr() {
		return cr;
	}

	public void setCr(BigDecimal cr) {
		this.cr = cr;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns the stored Date, not a copy, so callers that modify it change this row. The same
	 * applies to DUE_DATE.
	 */
	public Date getBaselineDate() {
		return baselineDate;
	}

	/**
	 * The reference is stored directly, and setDueDate below does the same. Pass a new Date when
	 * the caller's copy may change.
	 */
	public void setBaselineDate(Date baselineDate) {
		this.baselineDate = baselineDate;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public Integer getTerms() {
		return terms;
	}

	/**
	 * Negative values and null are accepted. The value has no effect on DUE_DATE or BASELINE_DATE.
	 */
	public void setTerms(Integer terms) {
		this.terms = terms;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getPayRef() {
		return payRef;
	}

	public void setPayRef(String payRef) {
		this.payRef = payRef;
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

	/**
	 * A rate with more than two decimals, such as 16.125, stays unrounded in memory. Only the
	 * column declares scale 2.
	 */
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getCurrSrcAmt() {
		return currSrcAmt;
	}

	/**
	 * Nothing relates this value to CURR_RATE or SRC_AMT. A caller that derives SRC_AMT from it
	 * must compute and set SRC_AMT separately.
	 */
	public void setCurrSrcAmt(BigDecimal currSrcAmt) {
		this.currSrcAmt = currSrcAmt;
	}

	public BigDecimal getSrcAmt() {
		return srcAmt;
	}

	public void setSrcAmt(BigDecimal srcAmt) {
		this.srcAmt = srcAmt;
	}

	public String getContAcc() {
		return contAcc;
	}

	public void setContAcc(String contAcc) {
		this.contAcc = contAcc;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getAnaId1() {
		return anaId1;
	}

	public void setAnaId1(String anaId1) {
		this.anaId1 = anaId1;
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

	public String getAnaId10() {
		return anaId10;
	}

	public void setAnaId10(String anaId10) {
		this.anaId10 = anaId10;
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

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	public BigDecimal getXcurrRate() {
		return xcurrRate;
	}

	/**
	 * No scale is declared for this column, so the full value passed, such as 7.1234567891, is
	 * kept without rounding.
	 */
	public void setXcurrRate(BigDecimal xcurrRate) {
		this.xcurrRate = xcurrRate;
	}

	public BigDecimal getXdr() {
		return xdr;
	}

	/**
	 * XDR and XCR are independent of DR and CR. Setting one pair leaves the other pair unchanged.
	 */
	public void setXdr(BigDecimal xdr) {
		this.xdr = xdr;
	}

	public BigDecimal getXcr() {
		return xcr;
	}

	public void setXcr(BigDecimal xcr) {
		this.xcr = xcr;
	}

	public BigDecimal getXsrcAmt() {
		return xsrcAmt;
	}

	public void setXsrcAmt(BigDecimal xsrcAmt) {
		this.xsrcAmt = xsrcAmt;
	}

	public BigDecimal getCurrAmt() {
		return currAmt;
	}

	public void setCurrAmt(BigDecimal currAmt) {
		this.currAmt = currAmt;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public BigDecimal getHomeAmt() {
		return homeAmt;
	}

	/**
	 * HOME_AMT is not computed from CURR_AMT and a rate here. It holds only what the caller sets.
	 */
	public void setHomeAmt(BigDecimal homeAmt) {
		this.homeAmt = homeAmt;
	}

	public Character getLineType() {
		return lineType;
	}

	/**
	 * Any Character or null is accepted. No set of allowed line types is enforced.
	 */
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

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	/**
	 * Nothing derives STK_QTY from UOM_QTY and UOM_RATIO. For example, setting a UOM_QTY of 3 and
	 * a UOM_RATIO of 12 leaves STK_QTY unchanged rather than making it 36.
	 */
	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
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

	/**
	 * A ratio of zero or null is accepted. Any caller that divides by it must check first.
	 */
	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
	}
}

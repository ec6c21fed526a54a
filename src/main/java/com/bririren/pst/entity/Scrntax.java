/*
 * Holds one row of the SCRNTAX table as a mutable bean. Each private field carries a
 * javax.persistence @Column naming its column, and a getter and setter pair reads or replaces the
 * field with no checks or conversion. A caller creates an instance with either constructor, fills
 * fields through the setters in any order, and reads them back unchanged. No field is computed
 * from another, so every amount, rate and reference is exactly what was last set, and null until
 * then.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SCRNTAX.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SCRNTAX")
public class Scrntax implements Serializable {

	/**
	 * Stays at 1 when fields change, so Java serialization accepts a stream written with a
	 * different field set instead of failing; fields absent from the stream come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Typed BigDecimal while mainRecKey and masRecKey are BigInteger, so matching them needs a
	 * conversion such as new BigDecimal(bigInteger). Compare with compareTo, because
	 * BigDecimal.equals also checks scale and treats 1 and 1.0 as different.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * The length values describe column sizes for schema tools. The setters never check them, so a
	 * longer string is held in the field unchanged.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	@Column(name = "ACC_NAME", length = 256)
	private String accName;
	/**
	 * No precision or scale is given, so each BigDecimal keeps the scale its caller set: 10.5 and
	 * 10.50 stay distinct values in the field. Arithmetic on a field that was never set throws
	 * NullPointerException.
	 */
	@Column(name = "AMT")
	private BigDecimal amt;
	@Column(name = "CURR_AMT")
	private BigDecimal currAmt;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "CURR_TOTAL_AMT")
	private BigDecimal currTotalAmt;
	@Column(name = "HOME_TOTAL_AMT")
	private BigDecimal homeTotalAmt;
	/**
	 * java.util.Date is mutable, and getRefDate returns this same object. Calling setTime on the
	 * returned Date therefore changes this row without any setter; createDate and lastupdate
	 * behave the same way.
	 */
	@Column(name = "REF_DATE")
	private Date refDate;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SRC_AMT")
	private BigDecimal srcAmt;
	@Column(name = "SRC_CURR_AMT")
	private BigDecimal srcCurrAmt;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	/**
	 * Boxed, so it is null until set; unboxing a null into a char throws NullPointerException.
	 */
	@Column(name = "TAX_SIGN")
	private Character taxSign;
	@Column(name = "XAMT")
	private BigDecimal xamt;
	@Column(name = "XCURR_RATE")
	private BigDecimal xcurrRate;
	@Column(name = "XSRC_AMT")
	private BigDecimal xsrcAmt;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	@Column(name = "TAX_INV_NO", length = 128)
	private String taxInvNo;
	@Column(name = "TAX_REF", length = 32)
	private String taxRef;
	@Column(name = "TAX_REF1", length = 64)
	private String taxRef1;
	@Column(name = "TAX_REF2", length = 64)
	private String taxRef2;
	@Column(name = "TAX_REF3", length = 64)
	private String taxRef3;
	@Column(name = "TAX_REF4", length = 64)
	private String taxRef4;

	/**
	 * Leaves every field null. JPA providers create instances through a no-argument constructor,
	 * so this form is needed wherever the class is loaded by one.
	 */
	public Scrntax() {
	}

	/**
	 * Sets only recKey; every other field, including mainRecKey and masRecKey, stays null until
	 * its setter runs.
	 */
	public Scrntax(BigDecimal recKey) {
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

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public BigDecimal getCurrAmt() {
		return currAmt;
	}

	public void setCurrAmt(BigDecimal currAmt) {
		this.currAmt = currAmt;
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

	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public BigDecimal getCurrTotalAmt() {
		return currTotalAmt;
	}

	public void setCurrTotalAmt(BigDecimal currTotalAmt) {
		this.currTotalAmt = currTotalAmt;
	}

	public BigDecimal getHomeTotalAmt() {
		return homeTotalAmt;
	}

	public void setHomeTotalAmt(BigDecimal homeTotalAmt) {
		this.homeTotalAmt = homeTotalAmt;
	}

	public Date getRefDate() {
		return refDate;
	}

	/**
	 * Keeps the caller's Date object itself rather than a copy, so later changes the caller makes
	 * to that object show up in this row.
	 */
	public void setRefDate(Date refDate) {
		this.refDate = refDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getSrcAmt() {
		return srcAmt;
	}

	public void setSrcAmt(BigDecimal srcAmt) {
		this.srcAmt = srcAmt;
	}

	public BigDecimal getSrcCurrAmt() {
		return srcCurrAmt;
	}

	public void setSrcCurrAmt(BigDecimal srcCurrAmt) {
		this.srcCurrAmt = srcCurrAmt;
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

	public Character getTaxSign() {
		return taxSign;
	}

	public void setTaxSign(Character taxSign) {
		this.taxSign = taxSign;
	}

	public BigDecimal getXamt() {
		return xamt;
	}

	public void setXamt(BigDecimal xamt) {
		this.xamt = xamt;
	}

	public BigDecimal getXcurrRate() {
		return xcurrRate;
	}

	public void setXcurrRate(BigDecimal xcurrRate) {
		this.xcurrRate = xcurrRate;
	}

	public BigDecimal getXsrcAmt() {
		return xsrcAmt;
	}

	public void setXsrcAmt(BigDecimal xsrcAmt) {
		this.xsrcAmt = xsrcAmt;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	/**
	 * No method here calls this, so keeping lastupdate and lastupdateUserId current is left to
	 * whoever saves the row.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public String getTaxInvNo() {
		return taxInvNo;
	}

	public void setTaxInvNo(String taxInvNo) {
		this.taxInvNo = taxInvNo;
	}

	public String getTaxRef() {
		return taxRef;
	}

	public void setTaxRef(String taxRef) {
		this.taxRef = taxRef;
	}

	/**
	 * taxRef and taxRef1 through taxRef4 are independent fields; setting one never clears or fills
	 * another.
	 */
	public String getTaxRef1() {
		return taxRef1;
	}

	public void setTaxRef1(String taxRef1) {
		this.taxRef1 = taxRef1;
	}

	public String getTaxRef2() {
		return taxRef2;
	}

	public void setTaxRef2(String taxRef2) {
		this.taxRef2 = taxRef2;
	}

	public String getTaxRef3() {
		return taxRef3;
	}

	public void setTaxRef3(String taxRef3) {
		this.taxRef3 = taxRef3;
	}

	public String getTaxRef4() {
		return taxRef4;
	}

	public void setTaxRef4(String taxRef4) {
		this.taxRef4 = taxRef4;
	}
}

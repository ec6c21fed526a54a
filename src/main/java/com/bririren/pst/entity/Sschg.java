/*
 * Carries one SSCHG row as a mutable bean. It holds keys, ORG_ID and LINE_NO, paired amount
 * columns (CURR_AMT and HOME_AMT, SINV_CURR_AMT and SINV_HOME_AMT), quantities, a group of SINV_
 * columns, a group of SRC_ columns, supplier and tax columns, and audit columns. Every getter and
 * setter reads or writes one field with no conversion. No method computes one amount from another
 * or from CURR_RATE, so the caller must keep related amounts consistent. Keys are BigDecimal for
 * REC_KEY and BigInteger elsewhere.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SSCHG.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SSCHG")
public class Sschg implements Serializable {

	/**
	 * Stays at 1, so serialized instances from before an added field still load, with that field
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * REC_KEY is a BigDecimal and takes scale into account in equals(): 4 versus 4.0 is unequal,
	 * while compareTo returns 0.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * LINE_NO is a BigDecimal. Sort lines with compareTo rather than equals() or string order: as
	 * strings "10" sorts before "9", but compareTo orders 9 before 10.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * CURR_AMT, CURR_RATE and HOME_AMT are stored separately. Setting currRate leaves homeAmt as
	 * it was, so a caller changing one must recompute and set the others itself.
	 */
	@Column(name = "CURR_AMT")
	private BigDecimal currAmt;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "HOME_AMT")
	private BigDecimal homeAmt;
	/**
	 * LINE_TYPE is a boxed Character, so it may be null. Unboxing null to char throws
	 * NullPointerException.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * ORI_REC_KEY is a BigInteger, unlike recKey. Compare with new
	 * BigDecimal(oriRecKey).compareTo(recKey).
	 */
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "QTY")
	private BigDecimal qty;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * The SINV_ columns hold their own amounts, date, document id, quantity and BigInteger key.
	 * Nothing in this class ties them to CURR_AMT, QTY or the other fields.
	 */
	@Column(name = "SINV_CURR_AMT")
	private BigDecimal sinvCurrAmt;
	/**
	 * SINV_DOC_DATE is a mutable java.util.Date kept by reference, not copied.
	 */
	@Column(name = "SINV_DOC_DATE")
	private Date sinvDocDate;
	@Column(name = "SINV_DOC_ID", length = 64)
	private String sinvDocId;
	@Column(name = "SINV_HOME_AMT")
	private BigDecimal sinvHomeAmt;
	@Column(name = "SINV_QTY")
	private BigDecimal sinvQty;
	@Column(name = "SINV_REC_KEY")
	private BigInteger sinvRecKey;
	/**
	 * The SRC_ columns are independent fields, and nothing here keeps SRC_REC_KEY and
	 * SRC_LINE_REC_KEY consistent with SRC_DOC_ID.
	 */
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
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * SUPP_ID (16 characters) and SUPP_NAME (128) are stored separately; setting one does not look
	 * up or change the other.
	 */
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "SUPP_NAME", length = 128)
	private String suppName;
	/**
	 * TAX_FLG, TAX_ID and TAX_RATE are plain values. No method here applies the rate to an amount.
	 */
	@Column(name = "TAX_FLG")
	private Character taxFlg;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;

	/**
	 * TIME_STAMP is text of up to 64 characters, not a date, and this class never fills it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * Audit dates are java.util.Date objects shared by reference with the caller.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public Sschg() {
	}

	/**
	 * Sets only recKey, leaving all amounts, quantities and flags null rather than zero.
	 */
	public Sschg(BigDecimal recKey) {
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

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	/**
	 * Returns null when CURR_AMT was never set. A sum such as getCurrAmt().add(x) then throws
	 * NullPointerException, so treat null explicitly.
	 */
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

	/**
	 * HOME_AMT is returned as stored, not derived from getCurrAmt and getCurrRate.
	 */
	public BigDecimal getHomeAmt() {
		return homeAmt;
	}

	public void setHomeAmt(BigDecimal homeAmt) {
		this.homeAmt = homeAmt;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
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

	/**
	 * QTY and SINV_QTY are separate fields; getQty does not reflect changes made through
	 * setSinvQty.
	 */
	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getSinvCurrAmt() {
		return sinvCurrAmt;
	}

	public void setSinvCurrAmt(BigDecimal sinvCurrAmt) {
		this.sinvCurrAmt = sinvCurrAmt;
	}

	public Date getSinvDocDate() {
		return sinvDocDate;
	}

	public void setSinvDocDate(Date sinvDocDate) {
		this.sinvDocDate = sinvDocDate;
	}

	public String getSinvDocId() {
		return sinvDocId;
	}

	public void setSinvDocId(String sinvDocId) {
		this.sinvDocId = sinvDocId;
	}

	public BigDecimal getSinvHomeAmt() {
		return sinvHomeAmt;
	}

	public void setSinvHomeAmt(BigDecimal sinvHomeAmt) {
		this.sinvHomeAmt = sinvHomeAmt;
	}

	public BigDecimal getSinvQty() {
		return sinvQty;
	}

	public void setSinvQty(BigDecimal sinvQty) {
		this.sinvQty = sinvQty;
	}

	/**
	 * SINV_REC_KEY is a BigInteger, so matching it against a BigDecimal recKey needs a conversion.
	 */
	public BigInteger getSinvRecKey() {
		return sinvRecKey;
	}

	public void setSinvRecKey(BigInteger sinvRecKey) {
		this.sinvRecKey = sinvRecKey;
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

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getSuppName() {
		return suppName;
	}

	public void setSuppName(String suppName) {
		this.suppName = suppName;
	}

	/**
	 * Returns a boxed Character that may be null.
	 */
	public Character getTaxFlg() {
		return taxFlg;
	}

	public void setTaxFlg(Character taxFlg) {
		this.taxFlg = taxFlg;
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

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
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

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	/**
	 * Returns the stored Date itself, so changes to it show up in this row.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

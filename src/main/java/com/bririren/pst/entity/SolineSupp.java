/*
 * Holds one SOLINE_SUPP row as a mutable bean. Each field's @Column names its column, and each
 * getter/setter pair reads or replaces the field directly, with no validation and no values
 * computed from other fields. The row carries the pur* price, currency, discount and unit figures,
 * along with the src* reference fields; all of them are independent. Instances start empty or with
 * only recKey set and are filled by setters, and equality is Object identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SOLINE_SUPP.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SOLINE_SUPP")
public class SolineSupp implements Serializable {

	/**
	 * Kept at 1 so added or removed fields don't break reading older serialized instances;
	 * changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal, while the other key fields here are BigInteger, so comparisons across them need
	 * an explicit conversion. equals also takes scale into account: 7 and 7.00 are unequal under
	 * equals.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * Held as text of up to 64 characters, not as a Date. Nothing here parses or compares it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * Boxed Character, so an unset flag is null. Reading it into a char throws
	 * NullPointerException in that case.
	 */
	@Column(name = "PRICE_READY_FLG")
	private Character priceReadyFlg;
	@Column(name = "PUR_ACC_ID", length = 32)
	private String purAccId;
	@Column(name = "PUR_ACC_NAME", length = 512)
	private String purAccName;
	@Column(name = "PUR_CURR_ID", length = 8)
	private String purCurrId;
	/**
	 * Stored apart from purPrice and purNetPrice. No method converts amounts or applies this rate,
	 * so changing it leaves both prices as they were.
	 */
	@Column(name = "PUR_CURR_RATE")
	private BigDecimal purCurrRate;
	/**
	 * The text and numeric discount forms are separate columns; setting one does not update the
	 * other or purNetPrice.
	 */
	@Column(name = "PUR_DISC_CHR", length = 32)
	private String purDiscChr;
	@Column(name = "PUR_DISC_NUM")
	private BigDecimal purDiscNum;
	@Column(name = "PUR_NET_PRICE")
	private BigDecimal purNetPrice;
	@Column(name = "PUR_PRICE")
	private BigDecimal purPrice;
	/**
	 * purStkQty, purUomQty and purUomRatio are each set on their own. Changing purUomRatio
	 * rescales neither quantity.
	 */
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
	/**
	 * Null until set; like priceReadyFlg, it throws NullPointerException if auto-unboxed while
	 * unset.
	 */
	@Column(name = "SELECT_FLG")
	private Character selectFlg;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	/**
	 * BigInteger source keys are stored as given; nothing here checks that they refer to an
	 * existing row.
	 */
	@Column(name = "SRC_LINE_REC_KEY")
	private BigInteger srcLineRecKey;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	/**
	 * Declared after the source fields, but the annotation's column name, not the field's
	 * position, sets the binding, so reordering fields changes nothing.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "STK_ID", length = 32)
	private String stkId;

	/**
	 * Leaves every field null. JPA and bean tools need a public no-argument constructor to create
	 * an instance before calling setters.
	 */
	public SolineSupp() {
	}

	/**
	 * Sets only recKey and leaves every other field null; a null argument matches the no-argument
	 * constructor.
	 */
	public SolineSupp(BigDecimal recKey) {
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

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * Returns null when unset, so code such as getPriceReadyFlg() == 'Y' unboxes it and throws
	 * NullPointerException; comparing with Character.valueOf('Y').equals(getPriceReadyFlg())
	 * avoids that.
	 */
	public Character getPriceReadyFlg() {
		return priceReadyFlg;
	}

	public void setPriceReadyFlg(Character priceReadyFlg) {
		this.priceReadyFlg = priceReadyFlg;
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

	/**
	 * Returns the stored immutable BigDecimal; a change made through arithmetic has to be written
	 * back with setPurPrice.
	 */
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

	public Character getSelectFlg() {
		return selectFlg;
	}

	public void setSelectFlg(Character selectFlg) {
		this.selectFlg = selectFlg;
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

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getStkId() {
		return stkId;
	}

	/**
	 * Accepts any string, null or empty included, without checking length or existence.
	 */
	public void setStkId(String stkId) {
		this.stkId = stkId;
	}
}

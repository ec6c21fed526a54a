/*
 * Holds one row of the WOOPT table as a mutable bean in the same shape as Womat: @Column-tagged
 * private fields reached through getters and setters that store and return values unchanged, with
 * no computation, validation or defaults. It shares the MAIN_REC_KEY, MAS_REC_KEY, ORG_ID and
 * OPT_ID columns with Womat, using the same Java types and lengths, but neither class holds a
 * reference to the other. Besides quantities and prices, it carries two parallel groups of
 * document columns, WPO_ and WPR_, each with a date, a document id, a location id and a key.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WOOPT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WOOPT")
public class Woopt implements Serializable {

	/**
	 * This is the same fixed identifier as in Womat, yet the two remain separate serialized types,
	 * because the stream also records the class name.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * As in Womat, REC_KEY is the one BigDecimal key, so use compareTo for equality: equals treats
	 * 7 and 7.00 as different.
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
	 * BAD_QTY, COMP_QTY, HOLD_QTY, OPEN_QTY, REWORK_QTY and TRN_QTY are independent fields. The
	 * class keeps no total among them, so setting one never updates another.
	 */
	@Column(name = "BAD_QTY")
	private BigDecimal badQty;
	@Column(name = "COMP_QTY")
	private BigDecimal compQty;
	/**
	 * The rate is accepted as given, including zero, negative or null. A caller that divides by it
	 * must handle zero, because BigDecimal.divide throws ArithmeticException on a zero divisor.
	 */
	@Column(name = "CONVERT_RATE")
	private BigDecimal convertRate;
	@Column(name = "COST_ID", length = 16)
	private String costId;
	/**
	 * CURR_ID is held apart from PRICE, LAST_PRICE and PB_PRICE, and the class neither ties any
	 * price to a currency nor converts between them.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	/**
	 * DURATION, OPT_TIME and SETUP_TIME are plain BigDecimal numbers, and no time unit is recorded
	 * in this class.
	 */
	@Column(name = "DURATION")
	private BigDecimal duration;
	/**
	 * START_DATE and END_DATE are set independently, with no check that the start comes before the
	 * end. Both setters keep the caller's Date object rather than a copy.
	 */
	@Column(name = "END_DATE")
	private Date endDate;
	@Column(name = "HOLD_QTY")
	private BigDecimal holdQty;
	@Column(name = "LAST_PRICE")
	private BigDecimal lastPrice;
	@Column(name = "MPS_REC_KEY")
	private BigInteger mpsRecKey;
	@Column(name = "OPEN_QTY")
	private BigDecimal openQty;
	@Column(name = "OPT_ID", length = 32)
	private String optId;
	@Column(name = "OPT_NO", length = 64)
	private String optNo;
	@Column(name = "OPT_TIME")
	private BigDecimal optTime;
	/**
	 * This field is boxed so it can be null, and unboxing it into a char while it is unset throws
	 * NullPointerException.
	 */
	@Column(name = "OPT_TYPE")
	private Character optType;
	@Column(name = "PB_CODE", length = 32)
	private String pbCode;
	@Column(name = "PB_PRICE")
	private BigDecimal pbPrice;
	@Column(name = "PB_REMARK", length = 2000)
	private String pbRemark;
	/**
	 * PRE_OPT_NO and OPT_NO are both 64-character strings, and the class does not check that
	 * PRE_OPT_NO matches any existing OPT_NO.
	 */
	@Column(name = "PRE_OPT_NO", length = 64)
	private String preOptNo;
	@Column(name = "PRICE")
	private BigDecimal price;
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
	@Column(name = "REWORK_QTY")
	private BigDecimal reworkQty;
	/**
	 * RPT_UOM_ID is mapped at 32 characters while UOM_ID is 16, so a value that fits one column
	 * may not fit the other; the class enforces neither limit.
	 */
	@Column(name = "RPT_UOM_ID", length = 32)
	private String rptUomId;
	@Column(name = "RPT_UOM_RATIO")
	private BigDecimal rptUomRatio;
	@Column(name = "SETUP_TIME")
	private BigDecimal setupTime;
	@Column(name = "START_DATE")
	private Date startDate;
	/**
	 * The five STD_ rate columns are stored exactly as set, with no scale or rounding applied.
	 */
	@Column(name = "STD_FOH_RATE")
	private BigDecimal stdFohRate;
	@Column(name = "STD_LB_RATE")
	private BigDecimal stdLbRate;
	@Column(name = "STD_OPT_RATE")
	private BigDecimal stdOptRate;
	@Column(name = "STD_OS_RATE")
	private BigDecimal stdOsRate;
	@Column(name = "STD_VOH_RATE")
	private BigDecimal stdVohRate;
	/**
	 * SUPP_ID and SUPP_NAME are separate values, so changing one leaves the other as it was.
	 */
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "SUPP_NAME", length = 128)
	private String suppName;
	@Column(name = "TRN_QTY")
	private BigDecimal trnQty;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	/**
	 * This WPO_ group and the WPR_ group below map the same four kinds of column. The class does
	 * not require a group to be filled completely, so a row may carry a key together with a null
	 * document id.
	 */
	@Column(name = "WPO_DOC_DATE")
	private Date wpoDocDate;
	@Column(name = "WPO_DOC_ID", length = 64)
	private String wpoDocId;
	@Column(name = "WPO_LOC_ID", length = 8)
	private String wpoLocId;
	@Column(name = "WPO_REC_KEY")
	private BigInteger wpoRecKey;
	@Column(name = "WPR_DOC_DATE")
	private Date wprDocDate;
	@Column(name = "WPR_DOC_ID", length = 64)
	private String wprDocId;
	@Column(name = "WPR_LOC_ID", length = 8)
	private String wprLocId;
	@Column(name = "WPR_REC_KEY")
	private BigInteger wprRecKey;

	/**
	 * TIME_STAMP is text of up to 64 characters, not a Date, and it is stored and returned exactly
	 * as given.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * Audit values are not filled in automatically; callers set the user ids and the CREATE_DATE
	 * and LASTUPDATE dates themselves.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Leaves every field null, which reflective creation followed by setter calls depends on.
	 */
	public Woopt() {
	}

	/**
	 * Sets only recKey, and every other field stays null.
	 */
	public Woopt(BigDecimal recKey) {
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

	public BigDecimal getBadQty() {
		return badQty;
	}

	public void setBadQty(BigDecimal badQty) {
		this.badQty = badQty;
	}

	public BigDecimal getCompQty() {
		return compQty;
	}

	public void setCompQty(BigDecimal compQty) {
		this.compQty = compQty;
	}

	public BigDecimal getConvertRate() {
		return convertRate;
	}

	public void setConvertRate(BigDecimal convertRate) {
		this.convertRate = convertRate;
	}

	public String getCostId() {
		return costId;
	}

	public void setCostId(String costId) {
		this.costId = costId;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getDuration() {
		return duration;
	}

	public void setDuration(BigDecimal duration) {
		this.duration = duration;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public BigDecimal getHoldQty() {
		return holdQty;
	}

	public void setHoldQty(BigDecimal holdQty) {
		this.holdQty = holdQty;
	}

	public BigDecimal getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(BigDecimal lastPrice) {
		this.lastPrice = lastPrice;
	}

	public BigInteger getMpsRecKey() {
		return mpsRecKey;
	}

	public void setMpsRecKey(BigInteger mpsRecKey) {
		this.mpsRecKey = mpsRecKey;
	}

	public BigDecimal getOpenQty() {
		return openQty;
	}

	public void setOpenQty(BigDecimal openQty) {
		this.openQty = openQty;
	}

	public String getOptId() {
		return optId;
	}

	public void setOptId(String optId) {
		this.optId = optId;
	}

	public String getOptNo() {
		return optNo;
	}

	public void setOptNo(String optNo) {
		this.optNo = optNo;
	}

	public BigDecimal getOptTime() {
		return optTime;
	}

	public void setOptTime(BigDecimal optTime) {
		this.optTime = optTime;
	}

	public Character getOptType() {
		return optType;
	}

	public void setOptType(Character optType) {
		this.optType = optType;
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

	public String getPreOptNo() {
		return preOptNo;
	}

	public void setPreOptNo(String preOptNo) {
		this.preOptNo = preOptNo;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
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

	public BigDecimal getReworkQty() {
		return reworkQty;
	}

	public void setReworkQty(BigDecimal reworkQty) {
		this.reworkQty = reworkQty;
	}

	public String getRptUomId() {
		return rptUomId;
	}

	public void setRptUomId(String rptUomId) {
		this.rptUomId = rptUomId;
	}

	/**
	 * A ratio of zero or null is returned as stored, so the division rule given for CONVERT_RATE
	 * applies here as well.
	 */
	public BigDecimal getRptUomRatio() {
		return rptUomRatio;
	}

	public void setRptUomRatio(BigDecimal rptUomRatio) {
		this.rptUomRatio = rptUomRatio;
	}

	public BigDecimal getSetupTime() {
		return setupTime;
	}

	public void setSetupTime(BigDecimal setupTime) {
		this.setupTime = setupTime;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public BigDecimal getStdFohRate() {
		return stdFohRate;
	}

	public void setStdFohRate(BigDecimal stdFohRate) {
		this.stdFohRate = stdFohRate;
	}

	public BigDecimal getStdLbRate() {
		return stdLbRate;
	}

	public void setStdLbRate(BigDecimal stdLbRate) {
		this.stdLbRate = stdLbRate;
	}

	public BigDecimal getStdOptRate() {
		return stdOptRate;
	}

	public void setStdOptRate(BigDecimal stdOptRate) {
		this.stdOptRate = stdOptRate;
	}

	public BigDecimal getStdOsRate() {
		return stdOsRate;
	}

	public void setStdOsRate(BigDecimal stdOsRate) {
		this.stdOsRate = stdOsRate;
	}

	public BigDecimal getStdVohRate() {
		return stdVohRate;
	}

	public void setStdVohRate(BigDecimal stdVohRate) {
		this.stdVohRate = stdVohRate;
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

	public BigDecimal getTrnQty() {
		return trnQty;
	}

	public void setTrnQty(BigDecimal trnQty) {
		this.trnQty = trnQty;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public Date getWpoDocDate() {
		return wpoDocDate;
	}

	public void setWpoDocDate(Date wpoDocDate) {
		this.wpoDocDate = wpoDocDate;
	}

	public String getWpoDocId() {
		return wpoDocId;
	}

	public void setWpoDocId(String wpoDocId) {
		this.wpoDocId = wpoDocId;
	}

	public String getWpoLocId() {
		return wpoLocId;
	}

	public void setWpoLocId(String wpoLocId) {
		this.wpoLocId = wpoLocId;
	}

	/**
	 * Converting this key with longValueExact throws ArithmeticException when it exceeds the long
	 * range, whereas longValue silently keeps only the low 64 bits.
	 */
	public BigInteger getWpoRecKey() {
		return wpoRecKey;
	}

	public void setWpoRecKey(BigInteger wpoRecKey) {
		this.wpoRecKey = wpoRecKey;
	}

	public Date getWprDocDate() {
		return wprDocDate;
	}

	public void setWprDocDate(Date wprDocDate) {
		this.wprDocDate = wprDocDate;
	}

	public String getWprDocId() {
		return wprDocId;
	}

	public void setWprDocId(String wprDocId) {
		this.wprDocId = wprDocId;
	}

	public String getWprLocId() {
		return wprLocId;
	}

	public void setWprLocId(String wprLocId) {
		this.wprLocId = wprLocId;
	}

	public BigInteger getWprRecKey() {
		return wprRecKey;
	}

	public void setWprRecKey(BigInteger wprRecKey) {
		this.wprRecKey = wprRecKey;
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
	 * The bean property is lastupdate with a lower-case u, matching the spelling in Womat.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	/**
	 * Stores the caller's Date object, so mutating that object afterwards changes this row's
	 * last-update value.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

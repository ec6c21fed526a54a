/*
 * Keeps a WOBATCHLINE row in private fields annotated with column names and lengths, each paired
 * with a getter and setter that assign or return the field directly. The fields fall into groups
 * by name: the src fields (srcAppCode, srcCustId, srcDocDate, srcDocId, srcItemRecKey, srcLocId,
 * srcRecKey), the wo fields (woDocDate, woDocId, woLocId, woRecKey) and five stkattr value and id
 * pairs. No method keeps any group consistent. Because equals and hashCode come from Object,
 * instances are told apart by identity alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WOBATCHLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WOBATCHLINE")
public class Wobatchline implements Serializable {

	/**
	 * A fixed UID of 1L keeps older serialized lines readable after fields change; new fields
	 * deserialize as null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * mainRecKey, masRecKey, oriRecKey, srcItemRecKey, srcRecKey and woRecKey are BigInteger while
	 * recKey is BigDecimal. BigInteger.equals(BigDecimal) is always false, so convert one side
	 * before any comparison.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * BigDecimal equals counts scale, so a lineNo of 2.0 is not equal to 2; use compareTo when
	 * matching or ordering lines.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	/**
	 * planQty may be null, negative or zero, because nothing here checks it; arithmetic on it must
	 * guard against null first.
	 */
	@Column(name = "PLAN_QTY")
	private BigDecimal planQty;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SRC_APP_CODE", length = 32)
	private String srcAppCode;
	@Column(name = "SRC_CUST_ID", length = 32)
	private String srcCustId;
	@Column(name = "SRC_DOC_DATE")
	private Date srcDocDate;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_ITEM_REC_KEY")
	private BigInteger srcItemRecKey;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * Each stkattrN field sits next to a stkattrNId field of the same 16-character length. Setting
	 * one never updates its partner, so both must be set whenever either changes.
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
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "WO_DOC_DATE")
	private Date woDocDate;
	@Column(name = "WO_DOC_ID", length = 64)
	private String woDocId;
	@Column(name = "WO_LOC_ID", length = 8)
	private String woLocId;
	@Column(name = "WO_REC_KEY")
	private BigInteger woRecKey;

	/**
	 * timeStamp is kept as text up to 64 characters, not as a Date, so no parsing or time zone
	 * applies here.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * The four audit fields are plain data: no constructor or setter fills them, so they stay null
	 * until a caller assigns them.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public Wobatchline() {
	}

	/**
	 * This constructor sets only recKey; every other field, planQty included, starts null.
	 */
	public Wobatchline(BigDecimal recKey) {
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

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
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

	public BigDecimal getPlanQty() {
		return planQty;
	}

	public void setPlanQty(BigDecimal planQty) {
		this.planQty = planQty;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSrcAppCode() {
		return srcAppCode;
	}

	public void setSrcAppCode(String srcAppCode) {
		this.srcAppCode = srcAppCode;
	}

	public String getSrcCustId() {
		return srcCustId;
	}

	public void setSrcCustId(String srcCustId) {
		this.srcCustId = srcCustId;
	}

	/**
	 * This returns the stored Date itself, not a copy, so a caller that mutates it alters this
	 * row. The same holds for woDocDate, createDate and lastupdate.
	 */
	public Date getSrcDocDate() {
		return srcDocDate;
	}

	public void setSrcDocDate(Date srcDocDate) {
		this.srcDocDate = srcDocDate;
	}

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public BigInteger getSrcItemRecKey() {
		return srcItemRecKey;
	}

	public void setSrcItemRecKey(BigInteger srcItemRecKey) {
		this.srcItemRecKey = srcItemRecKey;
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

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public Date getWoDocDate() {
		return woDocDate;
	}

	/**
	 * setWoDocDate keeps the caller's Date object by reference, so later changes the caller makes
	 * to that object show up here.
	 */
	public void setWoDocDate(Date woDocDate) {
		this.woDocDate = woDocDate;
	}

	public String getWoDocId() {
		return woDocId;
	}

	public void setWoDocId(String woDocId) {
		this.woDocId = woDocId;
	}

	public String getWoLocId() {
		return woLocId;
	}

	public void setWoLocId(String woLocId) {
		this.woLocId = woLocId;
	}

	public BigInteger getWoRecKey() {
		return woRecKey;
	}

	/**
	 * Nothing links woRecKey to woDocId or woLocId; setting one leaves the others as they were.
	 */
	public void setWoRecKey(BigInteger woRecKey) {
		this.woRecKey = woRecKey;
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

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

/*
 * Holds one VIPPOINT row as a mutable bean of thirty-seven nullable fields, mapped by @Column to
 * column names and text lengths. Every getter returns the stored reference and every setter stores
 * its argument unchecked. No total, rate or audit value is computed or kept in step here, so
 * callers set each one. The Date fields are shared mutable objects, and the keys mix a BigDecimal
 * REC_KEY with a BigInteger SRC_REC_KEY, which matters when comparing them. Equality is Object
 * identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table VIPPOINT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "VIPPOINT")
public class Vippoint implements Serializable {

	/**
	 * Constant at 1, so serialized copies stay readable when fields are added; an added field
	 * deserializes as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal equals compares scale, so 100 and 100.0 differ there, while compareTo returns 0.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * getDocDate returns this Date object itself, so calling setTime on the result also changes
	 * the row held here; keep a copy where the two must differ.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "ADJTYPE_ID", length = 32)
	private String adjtypeId;
	@Column(name = "APP_CODE", length = 32)
	private String appCode;
	/**
	 * Same 64-character length as CARD_NO in Vipcard; nothing here looks the card up or checks
	 * that it exists.
	 */
	@Column(name = "CARD_NO", length = 64)
	private String cardNo;
	@Column(name = "CHRISTIAN_NAME", length = 512)
	private String christianName;
	@Column(name = "CLASS_ID", length = 32)
	private String classId;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * Stored as given; setting it leaves GRANT_TOTAL, TOTAL_PTS and TOTAL_EVOUCHER unchanged,
	 * because nothing here multiplies by it.
	 */
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	/**
	 * EMP_ID1 and EMP_ID2 are separate columns, and each setter touches only its own.
	 */
	@Column(name = "EMP_ID1", length = 32)
	private String empId1;
	@Column(name = "EMP_ID2", length = 32)
	private String empId2;
	/**
	 * Like TOTAL_PTS and TOTAL_EVOUCHER, this is a null BigDecimal until set, so arithmetic on the
	 * getter's result needs a null check first.
	 */
	@Column(name = "GRANT_TOTAL")
	private BigDecimal grantTotal;
	@Column(name = "MAS_NO", length = 64)
	private String masNo;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * A boxed Character that is null until set; unboxing a null value to char throws
	 * NullPointerException.
	 */
	@Column(name = "POINT_TYPE")
	private Character pointType;
	@Column(name = "POS_NO", length = 64)
	private String posNo;
	/**
	 * A second shared Date, independent of DOC_DATE; setting one never changes the other.
	 */
	@Column(name = "REF_DOC_DATE")
	private Date refDocDate;
	@Column(name = "REF_DOC_ID", length = 64)
	private String refDocId;
	@Column(name = "REF_NO", length = 64)
	private String refNo;
	/**
	 * At 2000 characters this is the widest column here, and setRemark does not enforce the
	 * length.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SHOP_ID", length = 32)
	private String shopId;
	@Column(name = "SHOP_NAME", length = 512)
	private String shopName;
	/**
	 * A BigInteger, while recKey is a BigDecimal. With both holding 42, recKey.equals(srcRecKey)
	 * is false because the types differ, whereas recKey.compareTo(new BigDecimal(srcRecKey))
	 * returns 0.
	 */
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "TAX_INV_NO", length = 128)
	private String taxInvNo;
	@Column(name = "TAX_REF_NO", length = 64)
	private String taxRefNo;
	@Column(name = "TOTAL_EVOUCHER")
	private BigDecimal totalEvoucher;
	@Column(name = "TOTAL_PTS")
	private BigDecimal totalPts;
	@Column(name = "VIP_ID", length = 32)
	private String vipId;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;

	/**
	 * Kept as text of up to 64 characters; no method here parses it or updates it when another
	 * field changes.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * The create and last-update fields are filled only by their own setters; changing any other
	 * field leaves them as they were.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public Vippoint() {
	}

	/**
	 * Sets recKey only; the other thirty-six fields start null.
	 */
	public Vippoint(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getLocId() {
		return locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public String getAdjtypeId() {
		return adjtypeId;
	}

	public void setAdjtypeId(String adjtypeId) {
		this.adjtypeId = adjtypeId;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getChristianName() {
		return christianName;
	}

	public void setChristianName(String christianName) {
		this.christianName = christianName;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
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

	public String getEmpId1() {
		return empId1;
	}

	public void setEmpId1(String empId1) {
		this.empId1 = empId1;
	}

	public String getEmpId2() {
		return empId2;
	}

	public void setEmpId2(String empId2) {
		this.empId2 = empId2;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public void setGrantTotal(BigDecimal grantTotal) {
		this.grantTotal = grantTotal;
	}

	public String getMasNo() {
		return masNo;
	}

	public void setMasNo(String masNo) {
		this.masNo = masNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Character getPointType() {
		return pointType;
	}

	public void setPointType(Character pointType) {
		this.pointType = pointType;
	}

	public String getPosNo() {
		return posNo;
	}

	public void setPosNo(String posNo) {
		this.posNo = posNo;
	}

	public Date getRefDocDate() {
		return refDocDate;
	}

	public void setRefDocDate(Date refDocDate) {
		this.refDocDate = refDocDate;
	}

	public String getRefDocId() {
		return refDocId;
	}

	public void setRefDocId(String refDocId) {
		this.refDocId = refDocId;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getTaxInvNo() {
		return taxInvNo;
	}

	public void setTaxInvNo(String taxInvNo) {
		this.taxInvNo = taxInvNo;
	}

	public String getTaxRefNo() {
		return taxRefNo;
	}

	public void setTaxRefNo(String taxRefNo) {
		this.taxRefNo = taxRefNo;
	}

	public BigDecimal getTotalEvoucher() {
		return totalEvoucher;
	}

	public void setTotalEvoucher(BigDecimal totalEvoucher) {
		this.totalEvoucher = totalEvoucher;
	}

	public BigDecimal getTotalPts() {
		return totalPts;
	}

	public void setTotalPts(BigDecimal totalPts) {
		this.totalPts = totalPts;
	}

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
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
	 * Returns the same Date object held here, as getDocDate does, so changes to the result show
	 * through.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

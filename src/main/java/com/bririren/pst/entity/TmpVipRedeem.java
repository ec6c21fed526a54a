/*
 * Holds one row of TMP_VIP_REDEEM: a document header with ids, dates, currency, organisation and
 * location ids, two employee ids, totals and a redeem type. Every field is bound to its column
 * through @Column and is read or replaced by a plain getter and setter. No method derives one
 * total from another or checks that the totals agree. The Date fields are shared by reference with
 * callers, and the class is Serializable with a fixed serialVersionUID.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_VIP_REDEEM.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_VIP_REDEEM")
public class TmpVipRedeem implements Serializable {

	/**
	 * Keeping 1L lets streams written before a field was added still deserialize; the added field
	 * is then null.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "TOTAL_PTS")
	private BigDecimal totalPts;
	@Column(name = "VIP_ID", length = 32)
	private String vipId;
	@Column(name = "POS_NO", length = 256)
	private String posNo;
	@Column(name = "CLASS_ID", length = 64)
	private String classId;
	/**
	 * Both cardNo and posNo allow 256 characters in the mapping, but the setters do not enforce
	 * that limit.
	 */
	@Column(name = "CARD_NO", length = 256)
	private String cardNo;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * docDate and refDocDate are independent fields; setting one never changes the other.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "SHOP_ID", length = 64)
	private String shopId;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "REF_DOC_ID", length = 64)
	private String refDocId;
	@Column(name = "REF_DOC_DATE")
	private Date refDocDate;
	/**
	 * The two employee ids are separate columns. Each can be null independently, and the same id
	 * may appear in both.
	 */
	@Column(name = "EMP_ID1", length = 64)
	private String empId1;
	@Column(name = "EMP_ID2", length = 64)
	private String empId2;
	/**
	 * grantTotal, totalPts and totalEvoucher are stored as given; nothing here sums or rounds
	 * them. BigDecimal keeps the scale it was built with, so 10.5 and 10.50 are stored as
	 * different values.
	 */
	@Column(name = "GRANT_TOTAL")
	private BigDecimal grantTotal;
	/**
	 * createDate and createUserId are not filled automatically; a caller must set them before the
	 * row is written.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	/**
	 * A boxed Character, so null means no type was set.
	 */
	@Column(name = "REDEEM_TYPE")
	private Character redeemType;
	@Column(name = "TOTAL_EVOUCHER")
	private BigDecimal totalEvoucher;

	public TmpVipRedeem() {
	}

	/**
	 * Only recKey is set; the dates, totals and ids remain null.
	 */
	public TmpVipRedeem(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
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

	public String getPosNo() {
		return posNo;
	}

	public void setPosNo(String posNo) {
		this.posNo = posNo;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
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

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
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

	public String getRefDocId() {
		return refDocId;
	}

	public void setRefDocId(String refDocId) {
		this.refDocId = refDocId;
	}

	public Date getRefDocDate() {
		return refDocDate;
	}

	public void setRefDocDate(Date refDocDate) {
		this.refDocDate = refDocDate;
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

	/**
	 * Returns the stored Date without copying it, so mutating the returned object alters this
	 * record's createDate.
	 */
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

	public Character getRedeemType() {
		return redeemType;
	}

	public void setRedeemType(Character redeemType) {
		this.redeemType = redeemType;
	}

	public BigDecimal getTotalEvoucher() {
		return totalEvoucher;
	}

	public void setTotalEvoucher(BigDecimal totalEvoucher) {
		this.totalEvoucher = totalEvoucher;
	}
}

/*
 * Holds one TMP_PPCARD row as a mutable bean whose getters return the stored field and whose
 * setters overwrite it, with nothing computed, validated or defaulted in between. Column names and
 * string lengths come from the @Column annotations, and the class declares no @Entity, @Id, equals
 * or hashCode, so identity is that of the Java object, not of recKey. Dates are held by reference:
 * the getters hand out the same Date instance, so changing the returned object changes this row's
 * value too.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_PPCARD.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_PPCARD")
public class TmpPpcard implements Serializable {

	/**
	 * Fixed at 1L, so changing a field's type, not just adding one, is what makes older serialized
	 * instances fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The length of 8 is metadata only: setOrgId stores a longer string unchanged, so the bound is
	 * enforced, if at all, by the database column.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * Flags are boxed Characters so a null column can be held; unboxing a null into a char, as in
	 * char c = getStatusFlg(), throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "EXPIRE_DATE")
	private Date expireDate;
	@Column(name = "IMP_USER_ID", length = 32)
	private String impUserId;
	@Column(name = "PM_ID", length = 32)
	private String pmId;
	/**
	 * BigDecimal keeps the scale it was given, so 10 and 10.00 set here compare equal with
	 * compareTo but not with equals.
	 */
	@Column(name = "PP_AMT")
	private BigDecimal ppAmt;
	@Column(name = "PP_ID", length = 32)
	private String ppId;
	@Column(name = "PP_TYPE")
	private Character ppType;
	@Column(name = "PP_VAL")
	private BigDecimal ppVal;
	@Column(name = "PPTYPE_ID", length = 32)
	private String pptypeId;
	@Column(name = "SHOP_ID", length = 32)
	private String shopId;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "VALID_DATE")
	private Date validDate;
	@Column(name = "VIP_ID", length = 32)
	private String vipId;

	/**
	 * The time stamp is kept as text of up to 64 characters, not as a Date, and nothing in this
	 * class parses, orders or refreshes it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public TmpPpcard() {
	}

	public TmpPpcard(BigDecimal recKey) {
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public String getImpUserId() {
		return impUserId;
	}

	public void setImpUserId(String impUserId) {
		this.impUserId = impUserId;
	}

	public String getPmId() {
		return pmId;
	}

	public void setPmId(String pmId) {
		this.pmId = pmId;
	}

	public BigDecimal getPpAmt() {
		return ppAmt;
	}

	public void setPpAmt(BigDecimal ppAmt) {
		this.ppAmt = ppAmt;
	}

	public String getPpId() {
		return ppId;
	}

	public void setPpId(String ppId) {
		this.ppId = ppId;
	}

	public Character getPpType() {
		return ppType;
	}

	public void setPpType(Character ppType) {
		this.ppType = ppType;
	}

	public BigDecimal getPpVal() {
		return ppVal;
	}

	public void setPpVal(BigDecimal ppVal) {
		this.ppVal = ppVal;
	}

	public String getPptypeId() {
		return pptypeId;
	}

	public void setPptypeId(String pptypeId) {
		this.pptypeId = pptypeId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public Date getValidDate() {
		return validDate;
	}

	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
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

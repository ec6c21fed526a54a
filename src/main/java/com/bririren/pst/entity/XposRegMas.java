/*
 * Holds one row of XPOS_REG_MAS as a plain bean. Each private field is bound to the column of the
 * same name by its @Column annotation, and a getter and setter pair reads and writes it with no
 * checks, copying or conversion. Every field is a boxed or reference type, so null stands for an
 * empty column. The lengths in the annotations are not enforced by the setters. Implementing
 * Serializable lets a whole row be passed between tiers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table XPOS_REG_MAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "XPOS_REG_MAS")
public class XposRegMas implements Serializable {

	/**
	 * Fixed version number, so a row serialized by one build still reads in another as long as the
	 * field changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The row key, the only value the one-argument constructor sets; BigDecimal keeps the numeric
	 * column exact.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The length values such as 8 are column metadata only; a longer string is still accepted
	 * here.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * A single-character flag held as Character rather than char, so an unset flag is null instead
	 * of a zero character.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "CITY_ID", length = 32)
	private String cityId;
	@Column(name = "COUNTRY_ID", length = 32)
	private String countryId;
	/**
	 * Short is boxed, so null (not loaded) stays distinct from 0.
	 */
	@Column(name = "DETAIL_POINT")
	private Short detailPoint;
	@Column(name = "DETAIL_ROUND_TYPE")
	private Short detailRoundType;
	@Column(name = "DISC_TYPE")
	private Character discType;
	/**
	 * BigDecimal keeps the amount exact, with no binary floating-point rounding.
	 */
	@Column(name = "FLOAT_AMOUNT")
	private BigDecimal floatAmount;
	@Column(name = "HEAD_POINT")
	private Short headPoint;
	@Column(name = "HEAD_ROUND_TYPE")
	private Short headRoundType;
	@Column(name = "LUMPSUM_DISC_PWD_FLG")
	private Character lumpsumDiscPwdFlg;
	@Column(name = "MINPRICE_CTL_FLG")
	private Character minpriceCtlFlg;
	@Column(name = "PM_ID", length = 32)
	private String pmId;
	@Column(name = "POS_NO", length = 64)
	private String posNo;
	@Column(name = "SHOP_ID", length = 32)
	private String shopId;
	@Column(name = "SHOP_NAME", length = 512)
	private String shopName;
	@Column(name = "STATE_ID", length = 32)
	private String stateId;
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	@Column(name = "TAX_FLG")
	private Character taxFlg;
	@Column(name = "TAX_ID", length = 8)
	private String taxId;
	/**
	 * Exact decimal rate; nothing here checks its range or scale.
	 */
	@Column(name = "TAX_RATE")
	private BigDecimal taxRate;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;
	/**
	 * Audit columns: who created the row and who last changed it, each up to 32 characters.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * Kept as text of up to 64 characters rather than as a Date, unlike createDate and lastupdate
	 * below.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * java.util.Date is mutable and is stored and returned by reference, so changing the returned
	 * object changes the row.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Text up to 256 characters, set independently of orgId; nothing keeps the two consistent.
	 */
	@Column(name = "ORG_NAME", length = 256)
	private String orgName;

	/**
	 * Leaves every field null; callers fill the row through the setters.
	 */
	public XposRegMas() {
	}

	/**
	 * Sets only the key, leaving all other columns null, for example for a lookup or delete by
	 * key.
	 */
	public XposRegMas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		// Replaces the key with no check, so a null key is accepted.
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public Short getDetailPoint() {
		return detailPoint;
	}

	public void setDetailPoint(Short detailPoint) {
		this.detailPoint = detailPoint;
	}

	public Short getDetailRoundType() {
		return detailRoundType;
	}

	public void setDetailRoundType(Short detailRoundType) {
		this.detailRoundType = detailRoundType;
	}

	public Character getDiscType() {
		return discType;
	}

	public void setDiscType(Character discType) {
		this.discType = discType;
	}

	public BigDecimal getFloatAmount() {
		return floatAmount;
	}

	public void setFloatAmount(BigDecimal floatAmount) {
		this.floatAmount = floatAmount;
	}

	public Short getHeadPoint() {
		return headPoint;
	}

	public void setHeadPoint(Short headPoint) {
		this.headPoint = headPoint;
	}

	public Short getHeadRoundType() {
		return headRoundType;
	}

	public void setHeadRoundType(Short headRoundType) {
		this.headRoundType = headRoundType;
	}

	public Character getLumpsumDiscPwdFlg() {
		return lumpsumDiscPwdFlg;
	}

	public void setLumpsumDiscPwdFlg(Character lumpsumDiscPwdFlg) {
		this.lumpsumDiscPwdFlg = lumpsumDiscPwdFlg;
	}

	public Character getMinpriceCtlFlg() {
		return minpriceCtlFlg;
	}

	public void setMinpriceCtlFlg(Character minpriceCtlFlg) {
		this.minpriceCtlFlg = minpriceCtlFlg;
	}

	public String getPmId() {
		return pmId;
	}

	public void setPmId(String pmId) {
		this.pmId = pmId;
	}

	public String getPosNo() {
		return posNo;
	}

	public void setPosNo(String posNo) {
		this.posNo = posNo;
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

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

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

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		// Stores the caller's Date object itself, not a copy.
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}

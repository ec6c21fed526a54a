/*
 * Holds one row of stock quantity data as a plain serializable bean. Each field carries a
 * javax.persistence @Column name and is read and written only through its own getter and setter
 * pair. The values group into a record key with site, user and document date, organisation, store
 * and stock ids, five quantities, brand and eight category ids, list and retail prices and values,
 * descriptive text and single-character flags, and store, zone and shop attributes. No method
 * validates, derives or links one field to another, so callers may fill fields in any order and
 * any field may stay null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Storeqty implements Serializable{
	/**
	 * Fixed at 1L, so a stream written before a compatible field change still reads back, and
	 * fields the stream lacks come back null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field uses a wrapper or reference type, so null stands for an absent column value and
	 * nothing here supplies a default.
	 */
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	@Column(name = "USER_ID")
	private String userId;
	/**
	 * Held as BigInteger, so only whole numbers fit, whereas TempGlTb and TempTaxsum keep their
	 * record keys as BigDecimal.
	 */
	@Column(name = "REC_KEY")
	private BigInteger recKey;
	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Column(name = "DOC_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date docDate;
	@Column(name = "ORG_ID")
	private String orgId;
	@Column(name = "STORE_ID")
	private String storeId;
	@Column(name = "STK_ID")
	private String stkId;
	/**
	 * The five quantities are stored exactly as set; none of the setters computes closeQty or any
	 * other quantity from the rest.
	 */
	@Column(name = "OPEN_QTY")
	private BigDecimal openQty;
	@Column(name = "IN_QTY")
	private BigDecimal inQty;
	@Column(name = "OUT_QTY")
	private BigDecimal outQty;
	@Column(name = "UNPOSTED_QTY")
	private BigDecimal unpostedQty;
	@Column(name = "CLOSE_QTY")
	private BigDecimal closeQty;
	@Column(name = "BRAND_ID")
	private String brandId;
	/**
	 * The eight category slots are independent, so filling cat3Id does not require cat1Id or
	 * cat2Id to be set.
	 */
	@Column(name = "CAT1_ID")
	private String cat1Id;
	@Column(name = "CAT2_ID")
	private String cat2Id;
	@Column(name = "CAT3_ID")
	private String cat3Id;
	@Column(name = "CAT4_ID")
	private String cat4Id;
	@Column(name = "CAT5_ID")
	private String cat5Id;
	@Column(name = "CAT6_ID")
	private String cat6Id;
	@Column(name = "CAT7_ID")
	private String cat7Id;
	@Column(name = "CAT8_ID")
	private String cat8Id;
	/**
	 * Prices and values are separate fields; listValue is not derived from listPrice, so each must
	 * be set on its own.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "LIST_VALUE")
	private BigDecimal listValue;
	@Column(name = "RETAIL_LIST_PRICE")
	private BigDecimal retailListPrice;
	@Column(name = "RETAIL_LIST_VALUE")
	private BigDecimal retailListValue;
	@Column(name = "NAME")
	private String name;
	@Column(name = "MODEL")
	private String model;
	@Column(name = "UOM_ID")
	private String uomId;
	/**
	 * Single-character codes; a Character may be null, so unboxing one to char without a check
	 * throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "TYPE")
	private Character type;
	@Column(name = "SOURCE")
	private Character source;
	@Column(name = "STORE_TYPE")
	private Character storeType;
	/**
	 * A String kept apart from the Character field storeType; the two are set separately and
	 * nothing keeps them consistent.
	 */
	@Column(name = "STORETYPE_ID")
	private String storetypeId;
	@Column(name = "STORECAT1_ID")
	private String storecat1Id;
	@Column(name = "STORECAT2_ID")
	private String storecat2Id;
	@Column(name = "STORECAT3_ID")
	private String storecat3Id;
	@Column(name = "ZONE_ID")
	private String zoneId;
	@Column(name = "SHOP_ID")
	private String shopId;
	@Column(name = "SHOP_NAME")
	private String shopName;
	/**
	 * The eight shop category slots follow the same independent pattern as cat1Id to cat8Id.
	 */
	@Column(name = "SHOP_CAT1_ID")
	private String shopCat1Id;
	@Column(name = "SHOP_CAT2_ID")
	private String shopCat2Id;
	@Column(name = "SHOP_CAT3_ID")
	private String shopCat3Id;
	@Column(name = "SHOP_CAT4_ID")
	private String shopCat4Id;
	@Column(name = "SHOP_CAT5_ID")
	private String shopCat5Id;
	@Column(name = "SHOP_CAT6_ID")
	private String shopCat6Id;
	@Column(name = "SHOP_CAT7_ID")
	private String shopCat7Id;
	@Column(name = "SHOP_CAT8_ID")
	private String shopCat8Id;

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public BigInteger getRecKey() {
		return recKey;
	}

	public void setRecKey(BigInteger recKey) {
		this.recKey = recKey;
	}

	/**
	 * Returns the stored Date instance itself, so a caller that mutates it changes this bean's
	 * docDate as well.
	 */
	public Date getDocDate() {
		return docDate;
	}

	/**
	 * Keeps the reference passed in, so later changes to that Date object show through getDocDate.
	 */
	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public BigDecimal getOpenQty() {
		return openQty;
	}

	/**
	 * Accepts null and any scale; since BigDecimal.equals compares scale, 5.0 and 5.00 set here do
	 * not compare equal, while compareTo treats them as the same.
	 */
	public void setOpenQty(BigDecimal openQty) {
		this.openQty = openQty;
	}

	public BigDecimal getInQty() {
		return inQty;
	}

	public void setInQty(BigDecimal inQty) {
		this.inQty = inQty;
	}

	public BigDecimal getOutQty() {
		return outQty;
	}

	public void setOutQty(BigDecimal outQty) {
		this.outQty = outQty;
	}

	public BigDecimal getUnpostedQty() {
		return unpostedQty;
	}

	public void setUnpostedQty(BigDecimal unpostedQty) {
		this.unpostedQty = unpostedQty;
	}

	public BigDecimal getCloseQty() {
		return closeQty;
	}

	/**
	 * Overwrites closeQty alone; changing openQty, inQty or outQty later leaves this value as it
	 * was.
	 */
	public void setCloseQty(BigDecimal closeQty) {
		this.closeQty = closeQty;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getCat1Id() {
		return cat1Id;
	}

	public void setCat1Id(String cat1Id) {
		this.cat1Id = cat1Id;
	}

	public String getCat2Id() {
		return cat2Id;
	}

	public void setCat2Id(String cat2Id) {
		this.cat2Id = cat2Id;
	}

	public String getCat3Id() {
		return cat3Id;
	}

	public void setCat3Id(String cat3Id) {
		this.cat3Id = cat3Id;
	}

	public String getCat4Id() {
		return cat4Id;
	}

	public void setCat4Id(String cat4Id) {
		this.cat4Id = cat4Id;
	}

	public String getCat5Id() {
		return cat5Id;
	}

	public void setCat5Id(String cat5Id) {
		this.cat5Id = cat5Id;
	}

	public String getCat6Id() {
		return cat6Id;
	}

	public void setCat6Id(String cat6Id) {
		this.cat6Id = cat6Id;
	}

	public String getCat7Id() {
		return cat7Id;
	}

	public void setCat7Id(String cat7Id) {
		this.cat7Id = cat7Id;
	}

	public String getCat8Id() {
		return cat8Id;
	}

	public void setCat8Id(String cat8Id) {
		this.cat8Id = cat8Id;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	/**
	 * Updates only listPrice; listValue keeps whatever it held before.
	 */
	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getListValue() {
		return listValue;
	}

	public void setListValue(BigDecimal listValue) {
		this.listValue = listValue;
	}

	public BigDecimal getRetailListPrice() {
		return retailListPrice;
	}

	public void setRetailListPrice(BigDecimal retailListPrice) {
		this.retailListPrice = retailListPrice;
	}

	public BigDecimal getRetailListValue() {
		return retailListValue;
	}

	public void setRetailListValue(BigDecimal retailListValue) {
		this.retailListValue = retailListValue;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	/**
	 * Any Character, including null, is accepted; no set of allowed codes is checked here.
	 */
	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public Character getType() {
		return type;
	}

	public void setType(Character type) {
		this.type = type;
	}

	public Character getSource() {
		return source;
	}

	public void setSource(Character source) {
		this.source = source;
	}

	public Character getStoreType() {
		return storeType;
	}

	public void setStoreType(Character storeType) {
		this.storeType = storeType;
	}

	public String getStoretypeId() {
		return storetypeId;
	}

	public void setStoretypeId(String storetypeId) {
		this.storetypeId = storetypeId;
	}

	public String getStorecat1Id() {
		return storecat1Id;
	}

	public void setStorecat1Id(String storecat1Id) {
		this.storecat1Id = storecat1Id;
	}

	public String getStorecat2Id() {
		return storecat2Id;
	}

	public void setStorecat2Id(String storecat2Id) {
		this.storecat2Id = storecat2Id;
	}

	public String getStorecat3Id() {
		return storecat3Id;
	}

	public void setStorecat3Id(String storecat3Id) {
		this.storecat3Id = storecat3Id;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getShopId() {
		return shopId;
	}

	/**
	 * shopId and shopName are set independently; changing one does not clear or look up the other.
	 */
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopCat1Id() {
		return shopCat1Id;
	}

	public void setShopCat1Id(String shopCat1Id) {
		this.shopCat1Id = shopCat1Id;
	}

	public String getShopCat2Id() {
		return shopCat2Id;
	}

	public void setShopCat2Id(String shopCat2Id) {
		this.shopCat2Id = shopCat2Id;
	}

	public String getShopCat3Id() {
		return shopCat3Id;
	}

	public void setShopCat3Id(String shopCat3Id) {
		this.shopCat3Id = shopCat3Id;
	}

	public String getShopCat4Id() {
		return shopCat4Id;
	}

	public void setShopCat4Id(String shopCat4Id) {
		this.shopCat4Id = shopCat4Id;
	}

	public String getShopCat5Id() {
		return shopCat5Id;
	}

	public void setShopCat5Id(String shopCat5Id) {
		this.shopCat5Id = shopCat5Id;
	}

	public String getShopCat6Id() {
		return shopCat6Id;
	}

	public void setShopCat6Id(String shopCat6Id) {
		this.shopCat6Id = shopCat6Id;
	}

	public String getShopCat7Id() {
		return shopCat7Id;
	}

	public void setShopCat7Id(String shopCat7Id) {
		this.shopCat7Id = shopCat7Id;
	}

	public String getShopCat8Id() {
		return shopCat8Id;
	}

	/**
	 * The class defines no equals, hashCode or toString, so two beans holding equal field values
	 * are still unequal under equals.
	 */
	public void setShopCat8Id(String shopCat8Id) {
		this.shopCat8Id = shopCat8Id;
	}
}

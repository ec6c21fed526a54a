/*
 * Models one SALEPB_CAT_ITEM row as a mutable bean mapped column by column. It holds keys to other
 * rows, a brand with eight category codes, price, discount and quantity columns, source-document
 * references and audit fields. No method combines fields: netPrice is not worked out from
 * listPrice, discNum or discChr, so whoever sets one must keep the others in step. Key types are
 * mixed: recKey is BigDecimal and every other rec key is BigInteger.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SALEPB_CAT_ITEM.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SALEPB_CAT_ITEM")
public class SalepbCatItem implements Serializable {

	/**
	 * Fixed at 1; an incompatible change to a field type makes previously serialized instances
	 * fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal, while the four other keys are BigInteger. Convert with new
	 * BigDecimal(bigIntegerKey) and compare with compareTo before treating two keys as the same.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * Nothing assigns or renumbers lines here; duplicates or gaps such as 1, 1, 3 are stored as
	 * given.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	@Column(name = "BRAND_ID", length = 16)
	private String brandId;
	/**
	 * The eight category columns are independent strings. Setting cat1Id leaves cat2Id to cat8Id
	 * untouched, and nothing checks that a lower level is filled before a higher one.
	 */
	@Column(name = "CAT1_ID", length = 16)
	private String cat1Id;
	@Column(name = "CAT2_ID", length = 16)
	private String cat2Id;
	@Column(name = "CAT3_ID", length = 16)
	private String cat3Id;
	@Column(name = "CAT4_ID", length = 16)
	private String cat4Id;
	@Column(name = "CAT5_ID", length = 16)
	private String cat5Id;
	@Column(name = "CAT6_ID", length = 16)
	private String cat6Id;
	@Column(name = "CAT7_ID", length = 16)
	private String cat7Id;
	@Column(name = "CAT8_ID", length = 16)
	private String cat8Id;
	/**
	 * discChr (text) and discNum (number) are separate columns with no conversion between them;
	 * updating one does not update the other.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	/**
	 * No check keeps netPrice at or above minPrice: a netPrice of 8 with a minPrice of 10 is
	 * stored as given.
	 */
	@Column(name = "MIN_PRICE")
	private BigDecimal minPrice;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	/**
	 * BigInteger like the other foreign keys, so it needs the same conversion as the keys above
	 * before it is compared with recKey.
	 */
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	/**
	 * qty1, qty2 and ratio are unrelated in this class. qty1 = 20 with qty2 = 10 is accepted, and
	 * ratio is never applied to either quantity.
	 */
	@Column(name = "QTY1")
	private BigDecimal qty1;
	@Column(name = "QTY2")
	private BigDecimal qty2;
	@Column(name = "RATIO")
	private BigDecimal ratio;
	/**
	 * Mapped with 2000 characters, the widest text column in the row; the setter does not
	 * truncate.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * The five src columns are set independently, so a row may carry srcDocId with a null
	 * srcRecKey; check each for null before following a source reference.
	 */
	@Column(name = "SRC_APP_CODE", length = 32)
	private String srcAppCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_ORG_ID", length = 8)
	private String srcOrgId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	/**
	 * uom and uomId are two separate strings, and setting one does not fill in the other.
	 */
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;

	/**
	 * Kept as text of up to 64 characters, so any comparison on it is string comparison, not time
	 * comparison.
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

	/**
	 * Called reflectively by JPA-style mappers that create the object empty and then set its
	 * fields; removing it breaks that creation.
	 */
	public SalepbCatItem() {
	}

	/**
	 * Only recKey is set; prices, keys and category codes stay null.
	 */
	public SalepbCatItem(BigDecimal recKey) {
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

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
	}

	public BigDecimal getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}

	/**
	 * BigDecimal is immutable, so returning the stored value shares nothing a caller can change,
	 * unlike the Date getters.
	 */
	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	/**
	 * Returns exactly what setNetPrice last stored, or null; no discount is applied on read.
	 */
	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}

	public BigDecimal getQty1() {
		return qty1;
	}

	public void setQty1(BigDecimal qty1) {
		this.qty1 = qty1;
	}

	public BigDecimal getQty2() {
		return qty2;
	}

	public void setQty2(BigDecimal qty2) {
		this.qty2 = qty2;
	}

	public BigDecimal getRatio() {
		return ratio;
	}

	public void setRatio(BigDecimal ratio) {
		this.ratio = ratio;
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

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}

	public String getSrcOrgId() {
		return srcOrgId;
	}

	public void setSrcOrgId(String srcOrgId) {
		this.srcOrgId = srcOrgId;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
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

	/**
	 * Returns the stored Date itself, so mutating the result changes this row's createDate.
	 */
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

	/**
	 * Keeps the caller's Date reference instead of copying it.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

/*
 * Maps the columns of TMP_GINPUTB onto private fields through JPA @Column annotations, and reads
 * and writes each field only through its own getter and setter. No method validates, converts or
 * derives a value. What a setter stores is handed back as the same reference by the getter, and
 * column lengths or numeric limits take effect only where the row is written. An instance starts
 * with every field null, or with only recKey filled.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_GINPUTB.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_GINPUTB")
public class TmpGinputb implements Serializable {

	/**
	 * Fixed at 1 so the serialized form keeps one version id across builds. Fields added later
	 * come back null when an older stream is read, but changing a field's type can still make
	 * deserialization fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, while recKeyRef and tarRecKey below are BigInteger, so copying a key
	 * between them needs an explicit conversion. For example, 12345 goes through
	 * toBigIntegerExact(), which throws for a fraction such as 12345.5. BigDecimal.equals also
	 * compares scale, so 1.0 and 1 are unequal; match keys with compareTo instead.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Boxed Integer, so an unset value is null, and unboxing it to int throws
	 * NullPointerException.
	 */
	@Column(name = "SITE_NUM")
	private Integer siteNum;
	/**
	 * The length of 8 is only a column declaration: setOrgId keeps a 9-character value unchanged,
	 * and any limit applies only when the row is written.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * Character rather than char, so the value may be null. Comparing it with == against a char
	 * literal unboxes it and throws NullPointerException while it is null; the same holds for
	 * lineType.
	 */
	@Column(name = "DELETE_FLG")
	private Character deleteFlg;
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "LINE_TYPE")
	private Character lineType;
	/**
	 * Price, margin and quantity fields are BigDecimal and kept exactly as set, with no scale or
	 * rounding applied here. So 10.5 and 10.50 stay distinct values with scales 1 and 2.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "MARGIN")
	private BigDecimal margin;
	@Column(name = "MIN_PRICE")
	private BigDecimal minPrice;
	@Column(name = "MODEL", length = 128)
	private String model;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "PB_CODE", length = 32)
	private String pbCode;
	@Column(name = "PB_PRICE")
	private BigDecimal pbPrice;
	@Column(name = "PB_REMARK", length = 2000)
	private String pbRemark;
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	@Column(name = "PUR_ACC_ID", length = 32)
	private String purAccId;
	@Column(name = "PUR_CURR_ID", length = 8)
	private String purCurrId;
	@Column(name = "PUR_CURR_RATE")
	private BigDecimal purCurrRate;
	@Column(name = "PUR_DISC_CHR", length = 32)
	private String purDiscChr;
	@Column(name = "PUR_DISC_NUM")
	private BigDecimal purDiscNum;
	@Column(name = "PUR_NET_PRICE")
	private BigDecimal purNetPrice;
	@Column(name = "PUR_PRICE")
	private BigDecimal purPrice;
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
	@Column(name = "REC_KEY_REF")
	private BigInteger recKeyRef;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SKU_ID", length = 128)
	private String skuId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * Each of the five STKATTR columns has a text field and an _ID field, both 16 characters long.
	 * They are independent, so setting one never updates its partner.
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
	@Column(name = "TAR_APP_CODE", length = 32)
	private String tarAppCode;
	/**
	 * tarAppCode and tarRecKey are plain values with no relationship annotation, so nothing here
	 * loads or checks another row through them.
	 */
	@Column(name = "TAR_REC_KEY")
	private BigInteger tarRecKey;
	@Column(name = "UNIT_WEIGHT")
	private BigDecimal unitWeight;
	@Column(name = "UNIT_WEIGHT_UOM", length = 32)
	private String unitWeightUom;
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "VOLUMN")
	private BigDecimal volumn;

	/**
	 * TIME_STAMP is held as text of up to 64 characters, not as a Date, so no parsing or time-zone
	 * conversion happens in this class.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * A mutable java.util.Date. The setter keeps the caller's object and the getter returns it
	 * uncopied, so a change made through any reference changes this row's value.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Lets frameworks and serialization create an instance first and fill it through setters
	 * afterwards; every field starts null.
	 */
	public TmpGinputb() {
	}

	/**
	 * Sets only recKey; siteNum, orgId and all other fields stay null until their setters are
	 * called.
	 */
	public TmpGinputb(BigDecimal recKey) {
		this.recKey = recKey;
	}

	/**
	 * Returns the stored reference itself; BigDecimal is immutable, so a caller cannot alter this
	 * row's key through it.
	 */
	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Integer getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(Integer siteNum) {
		this.siteNum = siteNum;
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

	public Character getDeleteFlg() {
		return deleteFlg;
	}

	public void setDeleteFlg(Character deleteFlg) {
		this.deleteFlg = deleteFlg;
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

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getMargin() {
		return margin;
	}

	public void setMargin(BigDecimal margin) {
		this.margin = margin;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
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

	public String getPluId() {
		return pluId;
	}

	public void setPluId(String pluId) {
		this.pluId = pluId;
	}

	public String getPurAccId() {
		return purAccId;
	}

	public void setPurAccId(String purAccId) {
		this.purAccId = purAccId;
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

	public BigInteger getRecKeyRef() {
		return recKeyRef;
	}

	public void setRecKeyRef(BigInteger recKeyRef) {
		this.recKeyRef = recKeyRef;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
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

	public String getTarAppCode() {
		return tarAppCode;
	}

	public void setTarAppCode(String tarAppCode) {
		this.tarAppCode = tarAppCode;
	}

	public BigInteger getTarRecKey() {
		return tarRecKey;
	}

	public void setTarRecKey(BigInteger tarRecKey) {
		this.tarRecKey = tarRecKey;
	}

	public BigDecimal getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(BigDecimal unitWeight) {
		this.unitWeight = unitWeight;
	}

	public String getUnitWeightUom() {
		return unitWeightUom;
	}

	public void setUnitWeightUom(String unitWeightUom) {
		this.unitWeightUom = unitWeightUom;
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

	public BigDecimal getUomQty() {
		return uomQty;
	}

	public void setUomQty(BigDecimal uomQty) {
		this.uomQty = uomQty;
	}

	public BigDecimal getUomRatio() {
		return uomRatio;
	}

	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public BigDecimal getVolumn() {
		return volumn;
	}

	public void setVolumn(BigDecimal volumn) {
		this.volumn = volumn;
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
	 * Hands back the stored Date without copying. A caller that needs to adjust it should copy it
	 * first, for example new Date(getCreateDate().getTime()), which throws NullPointerException
	 * while the field is unset.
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

	/**
	 * Shares the field's own Date object with the caller, exactly as getCreateDate does.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	/**
	 * Stores the given Date as is, so later changes the caller makes to that object show up in
	 * this row.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

/*
 * Carries one WEIGHINGLINE row with record keys and line number, string code columns PLU_ID,
 * STK_ID and PB_CODE, several price and quantity columns, the unit columns UOM and UOM_ID, and
 * audit columns. Prices and quantities are independent BigDecimal fields: nothing here derives
 * NET_PRICE, UOM_QTY, UOM_RATIO or STK_QTY from one another, so code that changes one must set any
 * related column itself. The constructor taking recKey fills only that key.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WEIGHINGLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WEIGHINGLINE")
public class Weighingline implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * LINE_NO is a BigDecimal; sort lines with compareTo, since equals treats 2 and 2.00 as
	 * different because their scales differ.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * DISC_NUM is numeric and DISC_CHR further down is a String; they are separate columns and
	 * neither setter updates the other.
	 */
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "PB_CODE", length = 32)
	private String pbCode;
	/**
	 * PB_PRICE, LIST_PRICE and NET_PRICE carry no precision or scale in their annotations, so each
	 * BigDecimal keeps whatever scale it was given, for example 3.5 or 3.50.
	 */
	@Column(name = "PB_PRICE")
	private BigDecimal pbPrice;
	@Column(name = "PB_REMARK", length = 2000)
	private String pbRemark;
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;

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
	 * DISC_CHR has no length in its annotation, unlike the other string columns, so JPA's default
	 * length of 255 applies if the schema is generated from this mapping.
	 */
	@Column(name = "DISC_CHR")
	private String discChr;

	/**
	 * LINE_TYPE holds a single boxed Character; an unset value is null, so unboxing it into a char
	 * throws NullPointerException.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;

	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;

	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;

	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;

	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;

	/**
	 * STK_QTY is a field of its own; no setter here recalculates it when UOM_QTY or UOM_RATIO
	 * changes.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;

	public Weighingline() {
	}

	/**
	 * Sets only recKey, leaving prices and quantities null, so arithmetic on a getter result such
	 * as getNetPrice().multiply(...) throws NullPointerException until the value is set.
	 */
	public Weighingline(BigDecimal recKey) {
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

	public BigDecimal getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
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
	 * Returns the stored Date reference rather than a copy, so changes made to it show up in this
	 * row.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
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

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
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

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}
}

/*
 * Holds one XDOCLINE row as a serializable bean: fields map to columns by javax.persistence
 * @Column, and each getter and setter pair is a straight read or write. Line totals with and
 * without tax, their home forms, and totalNet, totalTax and grantTotal are all stored side by
 * side. Nothing here computes one from another, so a caller that changes a price or quantity must
 * also set every total it affects. Keys come in two types: BigDecimal for recKey, and BigInteger
 * for mainRecKey, masRecKey and oriRecKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table XDOCLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "XDOCLINE")
public class Xdocline implements Serializable {

	/**
	 * Held at 1L, so a line serialized before a field was added still deserializes, with that
	 * field null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal key. To match it against another row's BigInteger key, compare new
	 * BigDecimal(otherKey).compareTo(recKey) == 0, since equals also checks scale and treats 5 and
	 * 5.0 as different.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	/**
	 * Stored as given. No check ties it to lineTotalWithTax or to totalNet plus totalTax, so the
	 * values can disagree if a caller updates only some of them.
	 */
	@Column(name = "GRANT_TOTAL")
	private BigDecimal grantTotal;
	/**
	 * Each home amount is set independently of lineTax and the other line amounts; no conversion
	 * happens here.
	 */
	@Column(name = "HOME_LINE_TAX")
	private BigDecimal homeLineTax;
	@Column(name = "HOME_LINE_TOTAL_NET")
	private BigDecimal homeLineTotalNet;
	@Column(name = "HOME_LINE_TOTAL_WITH_TAX")
	private BigDecimal homeLineTotalWithTax;
	@Column(name = "LINE_TAX")
	private BigDecimal lineTax;
	@Column(name = "LINE_TOTAL_NET")
	private BigDecimal lineTotalNet;
	@Column(name = "LINE_TOTAL_WITH_TAX")
	private BigDecimal lineTotalWithTax;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	/**
	 * Another BigInteger key, null unless set; nothing here checks that it points at an existing
	 * row.
	 */
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	/**
	 * PLU_ID and STORE_ID are declared as 32 characters here but 64 in Wrnsline. The setters do
	 * not check length, so a longer value copied across is stored as is.
	 */
	@Column(name = "PLU_ID", length = 32)
	private String pluId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	@Column(name = "TOTAL_NET")
	private BigDecimal totalNet;
	@Column(name = "TOTAL_TAX")
	private BigDecimal totalTax;
	@Column(name = "UNIT_WEIGHT")
	private BigDecimal unitWeight;
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;
	/**
	 * Placed last among the columns but mapped by name, so field order does not matter. Because it
	 * is a BigDecimal, sort lines with compareTo, not equals.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "DISC_CHR")
	private String discChr;

	/**
	 * A nullable Character; unboxing it while it is null throws NullPointerException.
	 */
	@Column(name = "LINE_TYPE")
	private Character lineType;

	/**
	 * Five attribute columns of 16 declared characters each. Wrnsline has only the first two, so a
	 * copy from one of its lines leaves stkattr3 through stkattr5 for the caller to set.
	 */
	@Column(name = "STKATTR1", length = 16)
	private String stkattr1;

	@Column(name = "STKATTR2", length = 16)
	private String stkattr2;

	@Column(name = "STKATTR3", length = 16)
	private String stkattr3;

	@Column(name = "STKATTR4", length = 16)
	private String stkattr4;

	@Column(name = "STKATTR5", length = 16)
	private String stkattr5;

	public Xdocline() {
	}

	/**
	 * Sets recKey alone; all amounts, keys and audit fields stay null.
	 */
	public Xdocline(BigDecimal recKey) {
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

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public BigDecimal getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigDecimal discNum) {
		this.discNum = discNum;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public void setGrantTotal(BigDecimal grantTotal) {
		this.grantTotal = grantTotal;
	}

	public BigDecimal getHomeLineTax() {
		return homeLineTax;
	}

	public void setHomeLineTax(BigDecimal homeLineTax) {
		this.homeLineTax = homeLineTax;
	}

	public BigDecimal getHomeLineTotalNet() {
		return homeLineTotalNet;
	}

	public void setHomeLineTotalNet(BigDecimal homeLineTotalNet) {
		this.homeLineTotalNet = homeLineTotalNet;
	}

	public BigDecimal getHomeLineTotalWithTax() {
		return homeLineTotalWithTax;
	}

	public void setHomeLineTotalWithTax(BigDecimal homeLineTotalWithTax) {
		this.homeLineTotalWithTax = homeLineTotalWithTax;
	}

	public BigDecimal getLineTax() {
		return lineTax;
	}

	public void setLineTax(BigDecimal lineTax) {
		this.lineTax = lineTax;
	}

	public BigDecimal getLineTotalNet() {
		return lineTotalNet;
	}

	public void setLineTotalNet(BigDecimal lineTotalNet) {
		this.lineTotalNet = lineTotalNet;
	}

	public BigDecimal getLineTotalWithTax() {
		return lineTotalWithTax;
	}

	public void setLineTotalWithTax(BigDecimal lineTotalWithTax) {
		this.lineTotalWithTax = lineTotalWithTax;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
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

	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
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

	/**
	 * Returns the stored BigDecimal; because it is immutable, it can be handed out without a copy.
	 */
	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public BigDecimal getTotalNet() {
		return totalNet;
	}

	public void setTotalNet(BigDecimal totalNet) {
		this.totalNet = totalNet;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(BigDecimal totalTax) {
		this.totalTax = totalTax;
	}

	public BigDecimal getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(BigDecimal unitWeight) {
		this.unitWeight = unitWeight;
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

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	/**
	 * Returns the same Date object that is held, so calling setTime on it also changes this line's
	 * createDate.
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
	 * Assigns the reference only; nothing here stamps the time or the updating user.
	 */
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

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	/**
	 * Stores the value as is; an empty string and null are both kept, and nothing here tells them
	 * apart.
	 */
	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}
}

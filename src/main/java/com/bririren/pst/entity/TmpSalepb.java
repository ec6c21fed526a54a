/*
 * Holds one TMP_SALEPB row as a mutable bean: quantities, prices, a ratio and a coefficient as
 * BigDecimal, flags and a priority as single Characters, and ids and names as length-bounded
 * strings, each reached only through its own getter and setter. Nothing here relates the fields to
 * one another; no price is derived from another and no flag changes any value. The class declares
 * no @Entity, @Id, equals or hashCode.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_SALEPB.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_SALEPB")
public class TmpSalepb implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * DISC_CHR and DISC_NUM are separate columns, a string of up to 32 characters and a
	 * BigDecimal; setting one never updates the other, so each has to be set on its own.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	/**
	 * HEAD_FLG and the other flag columns are boxed Characters that may be null; putting the
	 * constant on the left, as in Character.valueOf(c).equals(getHeadFlg()), gives false instead
	 * of a NullPointerException when the flag is null.
	 */
	@Column(name = "HEAD_FLG")
	private Character headFlg;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "LOC_LIMIT")
	private Character locLimit;
	@Column(name = "MIN_PRICE")
	private BigDecimal minPrice;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "NO_DISC_FLG")
	private Character noDiscFlg;
	/**
	 * PB_PRIORITY is a Character, not a number, so ordering rows by it follows character codes:
	 * '9' sorts after '1', and a two-digit value such as 10 cannot be stored at all.
	 */
	@Column(name = "PB_PRIORITY")
	private Character pbPriority;
	@Column(name = "PTS_FLG")
	private Character ptsFlg;
	/**
	 * QTY1 and QTY2 are independent BigDecimals; nothing here checks that one is below the other
	 * or that either is non-negative.
	 */
	@Column(name = "QTY1")
	private BigDecimal qty1;
	@Column(name = "QTY2")
	private BigDecimal qty2;
	/**
	 * RATIO keeps the scale it was given: new BigDecimal("1.0") and BigDecimal.ONE are unequal
	 * under equals but compare as 0 under compareTo.
	 */
	@Column(name = "RATIO")
	private BigDecimal ratio;
	@Column(name = "STK_FLG")
	private Character stkFlg;
	@Column(name = "VIP_DISC_FLG")
	private Character vipDiscFlg;
	@Column(name = "VIP_POINT_COEF")
	private BigDecimal vipPointCoef;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * NAME allows 512 characters, far more than the id columns; the bound is annotation metadata
	 * and setName accepts a longer value unchanged.
	 */
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * UOM and UOM_ID are two separate 16-character strings; setting one leaves the other as it
	 * was.
	 */
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * createDate and lastupdate are returned as the stored Date objects, not copies, so calling
	 * setTime on a returned value alters this row.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	public TmpSalepb() {
	}

	public TmpSalepb(BigDecimal recKey) {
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

	public Character getHeadFlg() {
		return headFlg;
	}

	public void setHeadFlg(Character headFlg) {
		this.headFlg = headFlg;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public Character getLocLimit() {
		return locLimit;
	}

	public void setLocLimit(Character locLimit) {
		this.locLimit = locLimit;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public Character getNoDiscFlg() {
		return noDiscFlg;
	}

	public void setNoDiscFlg(Character noDiscFlg) {
		this.noDiscFlg = noDiscFlg;
	}

	public Character getPbPriority() {
		return pbPriority;
	}

	public void setPbPriority(Character pbPriority) {
		this.pbPriority = pbPriority;
	}

	public Character getPtsFlg() {
		return ptsFlg;
	}

	public void setPtsFlg(Character ptsFlg) {
		this.ptsFlg = ptsFlg;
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

	public Character getStkFlg() {
		return stkFlg;
	}

	public void setStkFlg(Character stkFlg) {
		this.stkFlg = stkFlg;
	}

	public Character getVipDiscFlg() {
		return vipDiscFlg;
	}

	public void setVipDiscFlg(Character vipDiscFlg) {
		this.vipDiscFlg = vipDiscFlg;
	}

	public BigDecimal getVipPointCoef() {
		return vipPointCoef;
	}

	public void setVipPointCoef(BigDecimal vipPointCoef) {
		this.vipPointCoef = vipPointCoef;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

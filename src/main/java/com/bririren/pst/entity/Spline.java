/*
 * Holds one SPLINE row as a mutable bean. Each private field is tied to a column by its @Column
 * name, and the class only stores what its setters receive and hands it back from its getters.
 * Keys come in two numeric types: BigDecimal for recKey and BigInteger for masRecKey, mainRecKey
 * and srcRecKey. Code that copies one kind of key into the other must convert it. Every field is a
 * boxed or reference type, so null stands for an unset value or an SQL NULL.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SPLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SPLINE")
public class Spline implements Serializable {

	/**
	 * Stays 1L when fields are added or removed, so Java serialization still reads older streams
	 * and leaves newly added fields null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The only field the second constructor fills. As a BigDecimal it carries a scale, so 5 and
	 * 5.0 differ under equals, though compareTo calls them equal.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Holds a single character or null; no set of allowed values is enforced here.
	 */
	@Column(name = "COMPLETE_FLG")
	private Character completeFlg;
	@Column(name = "LINE_TYPE")
	private Character lineType;
	@Column(name = "UNIT_WEIGHT_UOM", length = 32)
	private String unitWeightUom;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * A BigInteger, unlike recKey. Copying a recKey here needs toBigInteger(), which turns 1005
	 * into 1005 and also turns 1005.7 into 1005 by dropping the fraction.
	 */
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;

	/**
	 * Kept as text of up to 64 characters in the mapping rather than as a Date, so two values
	 * compare as strings; the setter does not check the length.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	/**
	 * java.util.Date is mutable and getCreateDate returns this same object, so changing the
	 * returned Date changes the row's value; the same holds for lastupdate.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "DISC_CHR")
	private String discChr;

	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;

	/**
	 * With no length attribute, the JPA default of 255 applies to this mapping, as it does for
	 * discChr, pluId, stkId and the stkattr columns.
	 */
	@Column(name = "NAME")
	private String name;

	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;

	@Column(name = "PLU_ID")
	private String pluId;

	@Column(name = "STK_ID")
	private String stkId;

	@Column(name = "STK_QTY")
	private BigDecimal stkQty;

	@Column(name = "STKATTR1")
	private String stkattr1;

	@Column(name = "STKATTR2")
	private String stkattr2;

	@Column(name = "STKATTR3")
	private String stkattr3;

	@Column(name = "STKATTR4")
	private String stkattr4;

	@Column(name = "STKATTR5")
	private String stkattr5;

	@Column(name = "TAX_ID", length = 8)
	private String taxId;

	@Column(name = "UOM", length = 16)
	private String uom;

	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;

	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;

	@Column(name = "UOM_ID", length = 16)
	private String uomId;

	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;

	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;

	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;

	/**
	 * Leaves every field null; frameworks that build rows by reflection need this public
	 * no-argument form.
	 */
	public Spline() {
	}

	/**
	 * Sets only recKey; every other field stays null until its setter runs.
	 */
	public Spline(BigDecimal recKey) {
		this.recKey = recKey;
	}

	/**
	 * Two Spline objects with the same recKey are still unequal, because the class keeps Object's
	 * equals and hashCode; collections treat each instance as distinct.
	 */
	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public Character getCompleteFlg() {
		return completeFlg;
	}

	public void setCompleteFlg(Character completeFlg) {
		this.completeFlg = completeFlg;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	public String getUnitWeightUom() {
		return unitWeightUom;
	}

	public void setUnitWeightUom(String unitWeightUom) {
		this.unitWeightUom = unitWeightUom;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public BigInteger getMasRecKey() {
		return masRecKey;
	}

	public void setMasRecKey(BigInteger masRecKey) {
		this.masRecKey = masRecKey;
	}

	public BigInteger getMainRecKey() {
		return mainRecKey;
	}

	public void setMainRecKey(BigInteger mainRecKey) {
		this.mainRecKey = mainRecKey;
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

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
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

	public String getPluId() {
		return pluId;
	}

	public void setPluId(String pluId) {
		this.pluId = pluId;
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

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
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

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public String getSrcCode() {
		return srcCode;
	}

	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	/**
	 * Like every setter here, it stores the argument as given, null included.
	 */
	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}
}

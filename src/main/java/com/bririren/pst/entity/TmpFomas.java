/*
 * Carries one TMP_FOMAS row, a wide flat record. It holds organisation, location, document date,
 * currency and rate, and customer, department, employee and project ids. It also holds stock id
 * and quantity, five attribute pairs, unit, quantity and ratio, list and net price, discount,
 * names, and audit users and times. Every accessor only stores or returns its field, so no value
 * is derived from another and nothing is validated. Any consistency between prices, quantities and
 * rates belongs to the code that fills the row.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TMP_FOMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TMP_FOMAS")
public class TmpFomas implements Serializable {

	/**
	 * Kept at 1 so a serialized instance can be read back after compatible changes to the fields
	 * below.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	/**
	 * DOC_DATE is a mutable java.util.Date, and getDocDate returns the same instance the setter
	 * received, so callers sharing it see each other's changes.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * CURR_RATE is stored as given; this class never multiplies prices by it.
	 */
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "CUST_ID", length = 16)
	private String custId;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	/**
	 * DISC_CHR holds the discount as text of up to 32 characters and DISC_NUM as a number; the two
	 * are not kept in step here.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	/**
	 * GEN_WO_FLG and LINE_TYPE are boxed Character flags, so they may be null. Compare them with
	 * equals or after a null check, since unboxing null throws NullPointerException.
	 */
	@Column(name = "GEN_WO_FLG")
	private Character genWoFlg;
	@Column(name = "IMP_USER_ID", length = 32)
	private String impUserId;
	@Column(name = "LINE_TYPE")
	private Character lineType;
	/**
	 * LIST_PRICE and NET_PRICE are independent BigDecimal columns; NET_PRICE is not derived from
	 * LIST_PRICE, the discount or CURR_RATE in this class.
	 */
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "REP_USER_ID", length = 32)
	private String repUserId;
	/**
	 * The three SALESCAT ids are separate fields of up to 32 characters each, and nothing orders
	 * or links them.
	 */
	@Column(name = "SALESCAT1_ID", length = 32)
	private String salescat1Id;
	@Column(name = "SALESCAT2_ID", length = 32)
	private String salescat2Id;
	@Column(name = "SALESCAT3_ID", length = 32)
	private String salescat3Id;
	@Column(name = "SALETYPE_ID", length = 32)
	private String saletypeId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * STK_QTY, UOM_QTY and UOM_RATIO are each stored as given, and this class does not compute one
	 * from the others. A caller changing one must update the rest itself if it relies on a
	 * relation between them.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	/**
	 * Five attribute slots follow, each a 16-character STKATTRn paired with a 16-character
	 * STKATTRn_ID. The pairs are stored independently, so clearing an id leaves its partner
	 * untouched.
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
	/**
	 * UOM and UOM_ID are both 16-character strings held side by side, like the attribute pairs
	 * above.
	 */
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

	/**
	 * TIME_STAMP is text of up to 64 characters, unlike CREATE_DATE and LASTUPDATE, which are
	 * Date.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * CREATE_USER_ID, CREATE_DATE, LASTUPDATE_USER_ID and LASTUPDATE are plain setters; nothing
	 * here fills them automatically on create or update.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * No length is given, so JPA's default column length of 255 applies to NAME, while CUST_NAME
	 * below declares 256.
	 */
	@Column(name = "NAME")
	private String name;

	@Column(name = "CUST_NAME", length = 256)
	private String custName;

	public TmpFomas() {
	}

	/**
	 * Sets only recKey; all other fields, including the audit columns, stay null until set.
	 */
	public TmpFomas(BigDecimal recKey) {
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

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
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

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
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

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	/**
	 * Returns the boxed flag directly, and assigning it to a char variable throws
	 * NullPointerException when it is unset.
	 */
	public Character getGenWoFlg() {
		return genWoFlg;
	}

	public void setGenWoFlg(Character genWoFlg) {
		this.genWoFlg = genWoFlg;
	}

	public String getImpUserId() {
		return impUserId;
	}

	public void setImpUserId(String impUserId) {
		this.impUserId = impUserId;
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

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getRepUserId() {
		return repUserId;
	}

	public void setRepUserId(String repUserId) {
		this.repUserId = repUserId;
	}

	public String getSalescat1Id() {
		return salescat1Id;
	}

	public void setSalescat1Id(String salescat1Id) {
		this.salescat1Id = salescat1Id;
	}

	public String getSalescat2Id() {
		return salescat2Id;
	}

	public void setSalescat2Id(String salescat2Id) {
		this.salescat2Id = salescat2Id;
	}

	public String getSalescat3Id() {
		return salescat3Id;
	}

	public void setSalescat3Id(String salescat3Id) {
		this.salescat3Id = salescat3Id;
	}

	public String getSaletypeId() {
		return saletypeId;
	}

	public void setSaletypeId(String saletypeId) {
		this.saletypeId = saletypeId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	/**
	 * Returns exactly what setStkQty stored, which is null if only uomQty and uomRatio were set.
	 */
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
	 * Returns the stored Date instance, not a copy.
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

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}
}

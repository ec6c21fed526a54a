/*
 * Holds one row of the STKQTY table as a serializable value object. Each private field carries a
 * @Column annotation naming its column, and a public getter and setter pair reads and writes it.
 * Nothing in the class derives, validates or links values. Setters store exactly what they are
 * given, including null, and getters return the stored reference. The two constructors differ only
 * in whether recKey is filled in, so every other field starts null until a setter or a mapper
 * assigns it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STKQTY.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STKQTY")
public class Stkqty implements Serializable {

	/**
	 * Fixed at 1L. Java serialization compares this number when reading a stream, so changing it
	 * makes instances written under the old value fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, while oriRecKey, refRecKey, srcRecKey and the other key columns are
	 * BigInteger. Copying between them needs a conversion such as toBigInteger(), which drops any
	 * fraction: 42.7 becomes 42.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * The length attribute describes the column for schema generation only. setOrgId does not
	 * check it, and nothing in this class trims or rejects a longer string.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * A boxed Character rather than char, so the flag can hold null when the column is empty. The
	 * class gives no meaning to particular letters.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * The four batch identifiers are independent columns; no code here orders them, joins them or
	 * requires any of them.
	 */
	@Column(name = "BATCH_ID1", length = 32)
	private String batchId1;
	@Column(name = "BATCH_ID2", length = 32)
	private String batchId2;
	@Column(name = "BATCH_ID3", length = 32)
	private String batchId3;
	@Column(name = "BATCH_ID4", length = 32)
	private String batchId4;
	@Column(name = "CS_ID", length = 16)
	private String csId;
	/**
	 * dueDate, eta, etd and ets are stored separately, and nothing here checks their order
	 * relative to each other.
	 */
	@Column(name = "DUE_DATE")
	private Date dueDate;
	@Column(name = "ETA")
	private Date eta;
	@Column(name = "ETD")
	private Date etd;
	@Column(name = "ETS")
	private Date ets;
	@Column(name = "MARKING", length = 32)
	private String marking;
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "OUR_REF", length = 64)
	private String ourRef;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "QTYAREA_ID", length = 32)
	private String qtyareaId;
	@Column(name = "REF_REC_KEY")
	private BigInteger refRecKey;
	@Column(name = "REF_STK_ID", length = 32)
	private String refStkId;
	/**
	 * REMARK is the widest text column at 2000 characters. Like every other string here, it passes
	 * through its setter unchecked.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SALETYPE_ID", length = 32)
	private String saletypeId;
	@Column(name = "SORT_REC_KEY")
	private BigInteger sortRecKey;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_DATE")
	private Date srcDocDate;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	/**
	 * srcLineNo is a BigDecimal, so equals depends on scale: new BigDecimal("1.0").equals(new
	 * BigDecimal("1")) is false, while compareTo returns 0. Use compareTo when matching line
	 * numbers.
	 */
	@Column(name = "SRC_LINE_NO")
	private BigDecimal srcLineNo;
	@Column(name = "SRC_LINE_REC_KEY")
	private BigInteger srcLineRecKey;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "SRN_ID", length = 32)
	private String srnId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	/**
	 * stkQty, uomQty and uomRatio are stored independently, and the class computes none of them
	 * from the others. A caller that changes one must keep the rest consistent itself.
	 */
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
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
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	@Column(name = "TO_STORE_ID", length = 32)
	private String toStoreId;
	/**
	 * Read and written through getType and setType. It is boxed like statusFlg, so it may be null.
	 */
	@Column(name = "TYPE")
	private Character type;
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
	@Column(name = "VSL_ID", length = 32)
	private String vslId;
	@Column(name = "ZONE_ID", length = 32)
	private String zoneId;

	/**
	 * TIME_STAMP is held as a String of up to 64 characters, not a Date. Comparing or sorting it
	 * follows string order, so "9" sorts after "10".
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * The four audit fields are plain values. Nothing here fills them in on create or update, so
	 * whatever saves the row must set them.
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
	 * Leaves every field null. Reflection-based mappers and frameworks that build objects without
	 * arguments rely on this public no-argument constructor.
	 */
	public Stkqty() {
	}

	/**
	 * Sets only the row key; all other columns stay null until their setters run.
	 */
	public Stkqty(BigDecimal recKey) {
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

	public String getBatchId1() {
		return batchId1;
	}

	public void setBatchId1(String batchId1) {
		this.batchId1 = batchId1;
	}

	public String getBatchId2() {
		return batchId2;
	}

	public void setBatchId2(String batchId2) {
		this.batchId2 = batchId2;
	}

	public String getBatchId3() {
		return batchId3;
	}

	public void setBatchId3(String batchId3) {
		this.batchId3 = batchId3;
	}

	public String getBatchId4() {
		return batchId4;
	}

	public void setBatchId4(String batchId4) {
		this.batchId4 = batchId4;
	}

	public String getCsId() {
		return csId;
	}

	public void setCsId(String csId) {
		this.csId = csId;
	}

	/**
	 * java.util.Date is mutable and stored by reference. This returns the same instance the setter
	 * received, so altering it afterwards also changes this row's value.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public Date getEta() {
		return eta;
	}

	public void setEta(Date eta) {
		this.eta = eta;
	}

	public Date getEtd() {
		return etd;
	}

	public void setEtd(Date etd) {
		this.etd = etd;
	}

	public Date getEts() {
		return ets;
	}

	public void setEts(Date ets) {
		this.ets = ets;
	}

	public String getMarking() {
		return marking;
	}

	public void setMarking(String marking) {
		this.marking = marking;
	}

	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}

	public String getOurRef() {
		return ourRef;
	}

	public void setOurRef(String ourRef) {
		this.ourRef = ourRef;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getQtyareaId() {
		return qtyareaId;
	}

	public void setQtyareaId(String qtyareaId) {
		this.qtyareaId = qtyareaId;
	}

	public BigInteger getRefRecKey() {
		return refRecKey;
	}

	public void setRefRecKey(BigInteger refRecKey) {
		this.refRecKey = refRecKey;
	}

	public String getRefStkId() {
		return refStkId;
	}

	public void setRefStkId(String refStkId) {
		this.refStkId = refStkId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSaletypeId() {
		return saletypeId;
	}

	public void setSaletypeId(String saletypeId) {
		this.saletypeId = saletypeId;
	}

	public BigInteger getSortRecKey() {
		return sortRecKey;
	}

	public void setSortRecKey(BigInteger sortRecKey) {
		this.sortRecKey = sortRecKey;
	}

	public String getSrcCode() {
		return srcCode;
	}

	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
	}

	public Date getSrcDocDate() {
		return srcDocDate;
	}

	public void setSrcDocDate(Date srcDocDate) {
		this.srcDocDate = srcDocDate;
	}

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public BigDecimal getSrcLineNo() {
		return srcLineNo;
	}

	public void setSrcLineNo(BigDecimal srcLineNo) {
		this.srcLineNo = srcLineNo;
	}

	public BigInteger getSrcLineRecKey() {
		return srcLineRecKey;
	}

	public void setSrcLineRecKey(BigInteger srcLineRecKey) {
		this.srcLineRecKey = srcLineRecKey;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getSrnId() {
		return srnId;
	}

	public void setSrnId(String srnId) {
		this.srnId = srnId;
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	/**
	 * Returns the stored reference unchanged. BigDecimal is immutable, so sharing it cannot alter
	 * this row.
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

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getToStoreId() {
		return toStoreId;
	}

	public void setToStoreId(String toStoreId) {
		this.toStoreId = toStoreId;
	}

	public Character getType() {
		return type;
	}

	public void setType(Character type) {
		this.type = type;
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

	/**
	 * No check for zero, negative or null ratios is made; any value is stored as given.
	 */
	public void setUomRatio(BigDecimal uomRatio) {
		this.uomRatio = uomRatio;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getVslId() {
		return vslId;
	}

	public void setVslId(String vslId) {
		this.vslId = vslId;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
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

	/**
	 * Like every setter in this class, it replaces the reference without a null check or a copy.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

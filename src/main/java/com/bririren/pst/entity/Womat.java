/*
 * Holds one row of the WOMAT table as a mutable bean: each mapped column is a private field tagged
 * with @Column, reached only through a getter and setter pair that stores or returns the value
 * unchanged. Nothing in the class computes, validates or defaults a value, so every field starts
 * as null, except recKey when the one-argument constructor is used. REC_KEY is held as BigDecimal
 * and the other key columns as BigInteger. Quantities and rates are BigDecimal, flags are boxed
 * Character and dates are java.util.Date.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WOMAT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WOMAT")
public class Womat implements Serializable {

	/**
	 * This value is fixed at 1, so the serialization stream identifier does not change when the
	 * class is recompiled. After fields are added, older serialized instances still read back, and
	 * the new fields are left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * REC_KEY is the only key held as BigDecimal, so test equality with compareTo rather than
	 * equals, because equals also checks scale: new BigDecimal("5") and new BigDecimal("5.0") are
	 * not equal, yet compareTo returns 0. Comparing it with a BigInteger key such as mainRecKey
	 * needs a conversion first, for example new BigDecimal(mainRecKey).
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * BigInteger has no fixed width, so these keys never overflow in Java, and null means this
	 * object holds no value for the column.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * The length attribute only describes the column, chiefly for schema generation. setOrgId
	 * still accepts and stores a nine-character string, and whatever limit applies is enforced by
	 * the database, not here.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * Quantities are BigDecimal so decimal values keep their exact scale. Null and BigDecimal.ZERO
	 * are different states, and adding fields together with add throws NullPointerException if any
	 * of them was never set.
	 */
	@Column(name = "ADJ_QTY")
	private BigDecimal adjQty;
	/**
	 * Flags are boxed Character so a row can hold no value at all. Comparing one with a char
	 * literal through == unboxes it and throws NullPointerException when the field is null,
	 * whereas Character.valueOf(c).equals(flag) simply returns false.
	 */
	@Column(name = "ALT_FLG")
	private Character altFlg;
	/**
	 * The four batch columns are independent strings, each mapped at 32 characters, and the class
	 * does not require them to be filled in order or to differ.
	 */
	@Column(name = "BATCH_ID1", length = 32)
	private String batchId1;
	@Column(name = "BATCH_ID2", length = 32)
	private String batchId2;
	@Column(name = "BATCH_ID3", length = 32)
	private String batchId3;
	@Column(name = "BATCH_ID4", length = 32)
	private String batchId4;
	@Column(name = "BULK_FLG")
	private Character bulkFlg;
	@Column(name = "CHK_FLG")
	private Character chkFlg;
	@Column(name = "DIFF_QTY")
	private BigDecimal diffQty;
	/**
	 * Date fields hold references: the setter keeps the caller's Date object and the getter hands
	 * back that same object, so calling setTime on either one changes this row's value.
	 */
	@Column(name = "DUE_DATE")
	private Date dueDate;
	@Column(name = "ISSUE_QTY")
	private BigDecimal issueQty;
	@Column(name = "LAST_GR_COST")
	private BigDecimal lastGrCost;
	@Column(name = "LINE_TYPE")
	private Character lineType;
	/**
	 * MAT_NO is numeric here, unlike the string identifier columns, and nothing restricts it to
	 * whole numbers.
	 */
	@Column(name = "MAT_NO")
	private BigDecimal matNo;
	@Column(name = "MAT_QTY")
	private BigDecimal matQty;
	@Column(name = "MAT_READY_DATE")
	private Date matReadyDate;
	@Column(name = "MAT_REC_KEY")
	private BigInteger matRecKey;
	@Column(name = "MATIR_QTY")
	private BigDecimal matirQty;
	/**
	 * MODEL allows 128 characters and NAME 512, and both are stored as given; an empty string
	 * stays distinct from null.
	 */
	@Column(name = "MODEL", length = 128)
	private String model;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "OPT_ID", length = 32)
	private String optId;
	@Column(name = "ORI_APP_CODE", length = 32)
	private String oriAppCode;
	@Column(name = "ORI_DOC_ID", length = 64)
	private String oriDocId;
	@Column(name = "ORI_KIT_REC_KEY")
	private BigInteger oriKitRecKey;
	@Column(name = "ORI_LINE_REC_KEY")
	private BigInteger oriLineRecKey;
	@Column(name = "ORI_LOC_ID", length = 8)
	private String oriLocId;
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "ORI_STK_ID", length = 32)
	private String oriStkId;
	@Column(name = "ORI_STK_ID_MAT", length = 256)
	private String oriStkIdMat;
	/**
	 * The rate is stored exactly as set and no range is checked, so negative or very large values
	 * pass through unchanged.
	 */
	@Column(name = "OVER_ISSUE_RATE")
	private BigDecimal overIssueRate;
	@Column(name = "POSITION", length = 256)
	private String position;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	/**
	 * REF1 to REF4 and REMARK are free text, and REMARK is the widest column in the class at 2000
	 * characters.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "RETURN_QTY")
	private BigDecimal returnQty;
	@Column(name = "SHRINK_QTY")
	private BigDecimal shrinkQty;
	@Column(name = "SRN_ID", length = 32)
	private String srnId;
	@Column(name = "STK_ID", length = 32)
	private String stkId;
	@Column(name = "STK_ID_MAT", length = 256)
	private String stkIdMat;
	/**
	 * The stkattr columns come in pairs, a value and an _Id, for positions 1 to 5, each mapped at
	 * 16 characters. The class does not keep a pair consistent, so setting stkattr1 leaves
	 * stkattr1Id untouched.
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
	@Column(name = "UOM_ID", length = 16)
	private String uomId;

	/**
	 * TIME_STAMP is mapped as a 64-character String rather than a Date, so it is never parsed as a
	 * time here, and comparing two values compares their text.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * The audit columns are plain fields. Nothing in the class fills in the user or the date on
	 * creation or update, so callers must set them.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "SKU_ID", length = 128)
	private String skuId;

	/**
	 * Leaves every field null, so code that creates instances reflectively and then calls setters
	 * can use this form.
	 */
	public Womat() {
	}

	/**
	 * Sets only recKey and leaves every other column null; passing null gives the same state as
	 * the no-argument constructor.
	 */
	public Womat(BigDecimal recKey) {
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

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public BigDecimal getAdjQty() {
		return adjQty;
	}

	public void setAdjQty(BigDecimal adjQty) {
		this.adjQty = adjQty;
	}

	public Character getAltFlg() {
		return altFlg;
	}

	public void setAltFlg(Character altFlg) {
		this.altFlg = altFlg;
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

	public Character getBulkFlg() {
		return bulkFlg;
	}

	public void setBulkFlg(Character bulkFlg) {
		this.bulkFlg = bulkFlg;
	}

	public Character getChkFlg() {
		return chkFlg;
	}

	public void setChkFlg(Character chkFlg) {
		this.chkFlg = chkFlg;
	}

	public BigDecimal getDiffQty() {
		return diffQty;
	}

	public void setDiffQty(BigDecimal diffQty) {
		this.diffQty = diffQty;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public BigDecimal getIssueQty() {
		return issueQty;
	}

	public void setIssueQty(BigDecimal issueQty) {
		this.issueQty = issueQty;
	}

	public BigDecimal getLastGrCost() {
		return lastGrCost;
	}

	public void setLastGrCost(BigDecimal lastGrCost) {
		this.lastGrCost = lastGrCost;
	}

	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
	}

	public BigDecimal getMatNo() {
		return matNo;
	}

	public void setMatNo(BigDecimal matNo) {
		this.matNo = matNo;
	}

	public BigDecimal getMatQty() {
		return matQty;
	}

	public void setMatQty(BigDecimal matQty) {
		this.matQty = matQty;
	}

	public Date getMatReadyDate() {
		return matReadyDate;
	}

	public void setMatReadyDate(Date matReadyDate) {
		this.matReadyDate = matReadyDate;
	}

	public BigInteger getMatRecKey() {
		return matRecKey;
	}

	public void setMatRecKey(BigInteger matRecKey) {
		this.matRecKey = matRecKey;
	}

	public BigDecimal getMatirQty() {
		return matirQty;
	}

	public void setMatirQty(BigDecimal matirQty) {
		this.matirQty = matirQty;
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

	public String getOptId() {
		return optId;
	}

	public void setOptId(String optId) {
		this.optId = optId;
	}

	public String getOriAppCode() {
		return oriAppCode;
	}

	public void setOriAppCode(String oriAppCode) {
		this.oriAppCode = oriAppCode;
	}

	public String getOriDocId() {
		return oriDocId;
	}

	public void setOriDocId(String oriDocId) {
		this.oriDocId = oriDocId;
	}

	public BigInteger getOriKitRecKey() {
		return oriKitRecKey;
	}

	public void setOriKitRecKey(BigInteger oriKitRecKey) {
		this.oriKitRecKey = oriKitRecKey;
	}

	public BigInteger getOriLineRecKey() {
		return oriLineRecKey;
	}

	public void setOriLineRecKey(BigInteger oriLineRecKey) {
		this.oriLineRecKey = oriLineRecKey;
	}

	public String getOriLocId() {
		return oriLocId;
	}

	public void setOriLocId(String oriLocId) {
		this.oriLocId = oriLocId;
	}

	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}

	public String getOriStkId() {
		return oriStkId;
	}

	public void setOriStkId(String oriStkId) {
		this.oriStkId = oriStkId;
	}

	public String getOriStkIdMat() {
		return oriStkIdMat;
	}

	public void setOriStkIdMat(String oriStkIdMat) {
		this.oriStkIdMat = oriStkIdMat;
	}

	public BigDecimal getOverIssueRate() {
		return overIssueRate;
	}

	public void setOverIssueRate(BigDecimal overIssueRate) {
		this.overIssueRate = overIssueRate;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getRef1() {
		return ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getReturnQty() {
		return returnQty;
	}

	public void setReturnQty(BigDecimal returnQty) {
		this.returnQty = returnQty;
	}

	public BigDecimal getShrinkQty() {
		return shrinkQty;
	}

	public void setShrinkQty(BigDecimal shrinkQty) {
		this.shrinkQty = shrinkQty;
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

	public String getStkIdMat() {
		return stkIdMat;
	}

	public void setStkIdMat(String stkIdMat) {
		this.stkIdMat = stkIdMat;
	}

	/**
	 * The accessors follow the field name, so the bean property is stkattr1 with a lower-case a,
	 * which maps to the STKATTR1 column.
	 */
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
	 * The accessors are named getLastupdate and setLastupdate, so the bean property is lastupdate,
	 * not lastUpdate, and code that binds by property name must use that spelling.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
}

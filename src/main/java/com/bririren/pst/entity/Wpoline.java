/*
 * Holds one WPOLINE row as a plain serializable bean: each private field is tied to a column by a
 * JPA @Column annotation, and the class-level @Table names the table. No method computes,
 * validates or converts anything. Every setter stores its argument as given and every getter
 * returns the field, so all rules about amounts, quantities and keys live with the callers.
 * Numeric keys come in two types, BigDecimal for REC_KEY and BigInteger for the other *_REC_KEY
 * columns, while TRACE_REC_KEY is text. A field that no setter or mapping has filled stays null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WPOLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WPOLINE")
public class Wpoline implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable after fields are added, since new fields
	 * simply come back null. Changing the value makes Java serialization reject any previously
	 * written stream with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * REC_KEY is a BigDecimal, so compare keys with compareTo rather than equals. For example, new
	 * BigDecimal("5") and new BigDecimal("5.0") differ in scale, so equals returns false while
	 * compareTo returns 0. The class does not override equals or hashCode, so two instances
	 * holding the same recKey are still different objects to a HashSet.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * BigInteger keys cannot be compared directly with the BigDecimal recKey. Matching MAS_REC_KEY
	 * 5 against a recKey of 5 means converting one side first, for example new
	 * BigDecimal(masRecKey).compareTo(recKey) == 0.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * Kept as text up to 64 characters. Nothing here parses it or compares it as a time, so any
	 * ordering or format rule belongs to whoever writes it.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	/**
	 * LINE_NO is a BigDecimal, so sort with compareTo. Values 2 and 2.00 sort as equal even though
	 * equals treats them as different.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * The four batch columns are independent strings of up to 32 characters each. No setter checks
	 * length or ties one batch field to another.
	 */
	@Column(name = "BATCH_ID1", length = 32)
	private String batchId1;
	@Column(name = "BATCH_ID2", length = 32)
	private String batchId2;
	@Column(name = "BATCH_ID3", length = 32)
	private String batchId3;
	@Column(name = "BATCH_ID4", length = 32)
	private String batchId4;
	/**
	 * A null date means the column holds no value. Callers must check for null before calling
	 * getTime or formatting the date.
	 */
	@Column(name = "COM_DLY_DATE")
	private Date comDlyDate;
	/**
	 * Stored as a boxed Character so the column can be null. Assigning the getter's result to a
	 * primitive char when the column is empty throws NullPointerException during unboxing.
	 */
	@Column(name = "COMPLETE_FLG")
	private Character completeFlg;
	/**
	 * The declared length of 512 is only mapping metadata. The setter accepts a 600-character
	 * string unchanged, so any length limit is met only when the database or generated schema sees
	 * the value.
	 */
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	/**
	 * DISC_CHR (text) and DISC_NUM (number) are stored separately. No code here derives one from
	 * the other or keeps them consistent.
	 */
	@Column(name = "DISC_CHR", length = 32)
	private String discChr;
	@Column(name = "DISC_NUM")
	private BigDecimal discNum;
	@Column(name = "DLY_DESC", length = 512)
	private String dlyDesc;
	@Column(name = "DLYCODE_ID", length = 32)
	private String dlycodeId;
	@Column(name = "DLYTYPE_ID", length = 32)
	private String dlytypeId;
	@Column(name = "DLYZONE_ID", length = 32)
	private String dlyzoneId;
	@Column(name = "EXP_DLY_DATE")
	private Date expDlyDate;
	/**
	 * Quantity fields come back null, not BigDecimal.ZERO, when unset. Calling getIqcQty().add(x)
	 * on a fresh instance throws NullPointerException, so callers need a null check or a zero
	 * default before doing arithmetic.
	 */
	@Column(name = "IQC_QTY")
	private BigDecimal iqcQty;
	@Column(name = "LINE_REF", length = 128)
	private String lineRef;
	/**
	 * Tax and the three line totals are set one by one. Setting lineTotal does not recompute
	 * lineTotalAftdisc, lineTotalNet or lineTax, so a caller that changes one must update the
	 * others itself.
	 */
	@Column(name = "LINE_TAX")
	private BigDecimal lineTax;
	@Column(name = "LINE_TOTAL")
	private BigDecimal lineTotal;
	@Column(name = "LINE_TOTAL_AFTDISC")
	private BigDecimal lineTotalAftdisc;
	@Column(name = "LINE_TOTAL_NET")
	private BigDecimal lineTotalNet;
	@Column(name = "LIST_PRICE")
	private BigDecimal listPrice;
	@Column(name = "MODEL", length = 128)
	private String model;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NET_PRICE")
	private BigDecimal netPrice;
	@Column(name = "OPT_ID", length = 32)
	private String optId;
	/**
	 * Another BigInteger key column; like MAIN_REC_KEY it needs conversion before it can be
	 * compared with the BigDecimal recKey.
	 */
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "REF_REC_KEY")
	private BigInteger refRecKey;
	@Column(name = "REF_STK_ID", length = 32)
	private String refStkId;
	/**
	 * REMARK allows 2000 characters, the widest text column here; as with the other lengths,
	 * nothing in the setter enforces it.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SINV_QTY")
	private BigDecimal sinvQty;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LINE_REC_KEY")
	private BigInteger srcLineRecKey;
	/**
	 * SRC_LOC_ID is declared with length 8, much narrower than the 32 used for most id columns in
	 * this class.
	 */
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "SRN_ID", length = 32)
	private String srnId;
	@Column(name = "STK_QTY")
	private BigDecimal stkQty;
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	/**
	 * Unlike the other *_REC_KEY fields, TRACE_REC_KEY is a String of up to 64 characters.
	 * Comparing it with the numeric keys needs an explicit parse or format step.
	 */
	@Column(name = "TRACE_REC_KEY", length = 64)
	private String traceRecKey;
	@Column(name = "UNIT_WEIGHT")
	private BigDecimal unitWeight;
	@Column(name = "UNIT_WEIGHT_UOM", length = 32)
	private String unitWeightUom;
	/**
	 * UOM and UOM_ID are both 16-character strings. UOM_QTY and UOM_RATIO are stored exactly as
	 * set, and nothing in this class multiplies or converts between them and the other quantity
	 * fields.
	 */
	@Column(name = "UOM", length = 16)
	private String uom;
	@Column(name = "UOM_ID", length = 16)
	private String uomId;
	@Column(name = "UOM_QTY")
	private BigDecimal uomQty;
	@Column(name = "UOM_RATIO")
	private BigDecimal uomRatio;
	@Column(name = "VOLUMN")
	private BigDecimal volumn;
	@Column(name = "WGR_QTY")
	private BigDecimal wgrQty;
	@Column(name = "WGRR_QTY")
	private BigDecimal wgrrQty;
	@Column(name = "WO_DOC_ID", length = 64)
	private String woDocId;
	@Column(name = "WO_REC_KEY")
	private BigInteger woRecKey;
	@Column(name = "WRNS_QTY")
	private BigDecimal wrnsQty;

	/**
	 * The four audit columns are plain fields. Nothing in this class fills the creator, creation
	 * date, updater or update time automatically; whoever saves the row must set them.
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
	 * The no-argument constructor leaves every field null. It is also the constructor JPA requires
	 * for creating instances reflectively, so it must stay public or protected.
	 */
	public Wpoline() {
	}

	/**
	 * Sets only recKey. Every other field, including the audit columns, starts as null.
	 */
	public Wpoline(BigDecimal recKey) {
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

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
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

	/**
	 * Returns the stored Date object itself, not a copy. Calling setTime on the returned value
	 * changes this row's field as well.
	 */
	public Date getComDlyDate() {
		return comDlyDate;
	}

	public void setComDlyDate(Date comDlyDate) {
		this.comDlyDate = comDlyDate;
	}

	/**
	 * May return null; unbox only after a null check.
	 */
	public Character getCompleteFlg() {
		return completeFlg;
	}

	public void setCompleteFlg(Character completeFlg) {
		this.completeFlg = completeFlg;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getDlyDesc() {
		return dlyDesc;
	}

	public void setDlyDesc(String dlyDesc) {
		this.dlyDesc = dlyDesc;
	}

	public String getDlycodeId() {
		return dlycodeId;
	}

	public void setDlycodeId(String dlycodeId) {
		this.dlycodeId = dlycodeId;
	}

	public String getDlytypeId() {
		return dlytypeId;
	}

	public void setDlytypeId(String dlytypeId) {
		this.dlytypeId = dlytypeId;
	}

	public String getDlyzoneId() {
		return dlyzoneId;
	}

	public void setDlyzoneId(String dlyzoneId) {
		this.dlyzoneId = dlyzoneId;
	}

	public Date getExpDlyDate() {
		return expDlyDate;
	}

	public void setExpDlyDate(Date expDlyDate) {
		this.expDlyDate = expDlyDate;
	}

	public BigDecimal getIqcQty() {
		return iqcQty;
	}

	public void setIqcQty(BigDecimal iqcQty) {
		this.iqcQty = iqcQty;
	}

	public String getLineRef() {
		return lineRef;
	}

	public void setLineRef(String lineRef) {
		this.lineRef = lineRef;
	}

	public BigDecimal getLineTax() {
		return lineTax;
	}

	public void setLineTax(BigDecimal lineTax) {
		this.lineTax = lineTax;
	}

	public BigDecimal getLineTotal() {
		return lineTotal;
	}

	public void setLineTotal(BigDecimal lineTotal) {
		this.lineTotal = lineTotal;
	}

	public BigDecimal getLineTotalAftdisc() {
		return lineTotalAftdisc;
	}

	public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
		this.lineTotalAftdisc = lineTotalAftdisc;
	}

	public BigDecimal getLineTotalNet() {
		return lineTotalNet;
	}

	public void setLineTotalNet(BigDecimal lineTotalNet) {
		this.lineTotalNet = lineTotalNet;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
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

	public String getOptId() {
		return optId;
	}

	public void setOptId(String optId) {
		this.optId = optId;
	}

	public BigInteger getOriRecKey() {
		return oriRecKey;
	}

	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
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

	public BigDecimal getSinvQty() {
		return sinvQty;
	}

	public void setSinvQty(BigDecimal sinvQty) {
		this.sinvQty = sinvQty;
	}

	public String getSrcCode() {
		return srcCode;
	}

	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
	}

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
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

	/**
	 * Null when unset; the getter does not fall back to zero.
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

	public String getTraceRecKey() {
		return traceRecKey;
	}

	public void setTraceRecKey(String traceRecKey) {
		this.traceRecKey = traceRecKey;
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

	public BigDecimal getVolumn() {
		return volumn;
	}

	public void setVolumn(BigDecimal volumn) {
		this.volumn = volumn;
	}

	public BigDecimal getWgrQty() {
		return wgrQty;
	}

	public void setWgrQty(BigDecimal wgrQty) {
		this.wgrQty = wgrQty;
	}

	public BigDecimal getWgrrQty() {
		return wgrrQty;
	}

	public void setWgrrQty(BigDecimal wgrrQty) {
		this.wgrrQty = wgrrQty;
	}

	public String getWoDocId() {
		return woDocId;
	}

	public void setWoDocId(String woDocId) {
		this.woDocId = woDocId;
	}

	public BigInteger getWoRecKey() {
		return woRecKey;
	}

	public void setWoRecKey(BigInteger woRecKey) {
		this.woRecKey = woRecKey;
	}

	public BigDecimal getWrnsQty() {
		return wrnsQty;
	}

	public void setWrnsQty(BigDecimal wrnsQty) {
		this.wrnsQty = wrnsQty;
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

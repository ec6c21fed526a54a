/*
 * Mirrors one TRUCKNOTELINE row in a wide mutable bean of about sixty column-bound fields. The
 * fields are read and written only through matching getters and setters that pass values straight
 * through. They fall into groups: record keys (recKey, mainRecKey, masRecKey, oriRecKey,
 * srcRecKey, srcLineRecKey, cartonKey); the d-prefixed strings from daddrName to dzoneId;
 * BigDecimal amounts, weights and quantities; free-text references; and the trailing audit
 * columns. No method reads one field to compute another, so totals, counts and amounts hold
 * exactly what the caller set. Without equals or hashCode, two instances match only when they are
 * the same object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table TRUCKNOTELINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "TRUCKNOTELINE")
public class Trucknoteline implements Serializable {

	/**
	 * Fixed at 1L, so streams written before a field was added still read back, with the new field
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is the only field the one-argument constructor sets. It is a BigDecimal, whereas
	 * every other key field in the class is a BigInteger.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * lineNo is a BigDecimal, so sort lines with compareTo, because equals treats 4 and 4.0 as
	 * different.
	 */
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * A boxed Character that is null until set. A switch on a null statusFlg throws
	 * NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	@Column(name = "ACC_NAME", length = 256)
	private String accName;
	@Column(name = "CARTON", length = 256)
	private String carton;
	/**
	 * cartonCnt is a whole-number BigInteger, while totalCarton is a BigDecimal. The two are
	 * stored separately, and nothing here keeps them in step.
	 */
	@Column(name = "CARTON_CNT")
	private BigInteger cartonCnt;
	/**
	 * cartonKey is a BigInteger key column, stored as given. No code in this class resolves it.
	 */
	@Column(name = "CARTON_KEY")
	private BigInteger cartonKey;
	/**
	 * chargeAmt, collectAmt and totalAmt are independent. Setting chargeAmt or collectAmt leaves
	 * totalAmt unchanged.
	 */
	@Column(name = "CHARGE_AMT")
	private BigDecimal chargeAmt;
	@Column(name = "COLLECT_AMT")
	private BigDecimal collectAmt;
	/**
	 * collectionTime is a String of up to 256 characters, not a Date, so no parsing or range check
	 * happens. The same holds for dlyTime.
	 */
	@Column(name = "COLLECTION_TIME", length = 256)
	private String collectionTime;
	@Column(name = "CONTAINER", length = 256)
	private String container;
	@Column(name = "CUST_REF", length = 64)
	private String custRef;
	/**
	 * daddrName and daddress1 to daddress4 each allow 512 characters in their columns. They are
	 * five separate fields, not one joined value.
	 */
	@Column(name = "DADDR_NAME", length = 512)
	private String daddrName;
	@Column(name = "DADDRESS1", length = 512)
	private String daddress1;
	@Column(name = "DADDRESS2", length = 512)
	private String daddress2;
	@Column(name = "DADDRESS3", length = 512)
	private String daddress3;
	@Column(name = "DADDRESS4", length = 512)
	private String daddress4;
	@Column(name = "DATTN_TO", length = 256)
	private String dattnTo;
	@Column(name = "DCITY_ID", length = 32)
	private String dcityId;
	@Column(name = "DCOUNTRY_ID", length = 32)
	private String dcountryId;
	@Column(name = "DELIVERY_MOD", length = 256)
	private String deliveryMod;
	/**
	 * demailAddr, dphone, dfax and dpostalcode are plain strings, and no format is checked on set.
	 */
	@Column(name = "DEMAIL_ADDR", length = 128)
	private String demailAddr;
	/**
	 * deptId here has a 16-character column, the same width as accId.
	 */
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	@Column(name = "DFAX", length = 64)
	private String dfax;
	@Column(name = "DLY_TIME", length = 256)
	private String dlyTime;
	@Column(name = "DPHONE", length = 64)
	private String dphone;
	@Column(name = "DPOSTALCODE", length = 64)
	private String dpostalcode;
	@Column(name = "DSTATE_ID", length = 32)
	private String dstateId;
	@Column(name = "DZONE_ID", length = 32)
	private String dzoneId;
	/**
	 * grossWt and netWt are independent BigDecimals, with nothing forcing netWt to be at most
	 * grossWt. Compare them with compareTo: 12.50 and 12.5 compare as 0 but are not equal.
	 */
	@Column(name = "GROSS_WT")
	private BigDecimal grossWt;
	@Column(name = "LINE_REF", length = 128)
	private String lineRef;
	@Column(name = "MARKING", length = 32)
	private String marking;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NET_WT")
	private BigDecimal netWt;
	/**
	 * oriRecKey is one more BigInteger key, stored as given with no lookup.
	 */
	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;
	@Column(name = "OUR_REF", length = 64)
	private String ourRef;
	/**
	 * packlistQty, sinvQty and whbintrnQty are three separate quantities. Setting one never
	 * updates another.
	 */
	@Column(name = "PACKLIST_QTY")
	private BigDecimal packlistQty;
	@Column(name = "PALLET_NO", length = 64)
	private String palletNo;
	/**
	 * podDate is a mutable Date, shared with the caller through both its getter and its setter.
	 */
	@Column(name = "POD_DATE")
	private Date podDate;
	@Column(name = "POD_ID", length = 32)
	private String podId;
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	/**
	 * remark is the widest text column, at 2000 characters. The setter does not enforce this
	 * limit.
	 */
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "RPT_NAME", length = 512)
	private String rptName;
	@Column(name = "SALETYPE_ID", length = 32)
	private String saletypeId;
	@Column(name = "SINV_QTY")
	private BigDecimal sinvQty;
	/**
	 * srcCode, srcDocId, srcLineRecKey, srcLocId and srcRecKey are independent. Any of them may be
	 * null while the others are set.
	 */
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LINE_REC_KEY")
	private BigInteger srcLineRecKey;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "TERM_ID", length = 32)
	private String termId;
	@Column(name = "TIMESLOT_ID", length = 32)
	private String timeslotId;
	/**
	 * totalAmt is stored as given and is not recomputed from chargeAmt, collectAmt or any
	 * quantity.
	 */
	@Column(name = "TOTAL_AMT")
	private BigDecimal totalAmt;
	@Column(name = "TOTAL_CARTON")
	private BigDecimal totalCarton;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	/**
	 * vFrom and vTo are strings of up to 256 characters. Their accessors are named getVFrom and
	 * getVTo, which affects how tools find them.
	 */
	@Column(name = "V_FROM", length = 256)
	private String vFrom;
	@Column(name = "V_TO", length = 256)
	private String vTo;
	/**
	 * The field is spelled volumn to match the VOLUMN column, and its accessors use the same
	 * spelling.
	 */
	@Column(name = "VOLUMN")
	private BigDecimal volumn;
	@Column(name = "VSL_ID", length = 32)
	private String vslId;
	/**
	 * whbintrnQty is the last business column. The audit fields that follow are stored like every
	 * other field.
	 */
	@Column(name = "WHBINTRN_QTY")
	private BigDecimal whbintrnQty;

	/**
	 * timeStamp is text of up to 64 characters, kept apart from the createDate and lastupdate Date
	 * fields.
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
	 * Every field starts null, including all amounts and quantities, so arithmetic on an unset
	 * value throws NullPointerException.
	 */
	public Trucknoteline() {
	}

	/**
	 * Only recKey is set, and the other fields stay null.
	 */
	public Trucknoteline(BigDecimal recKey) {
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

	/**
	 * Returns null when statusFlg was never set, so check for null before unboxing to char.
	 */
	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public String getCarton() {
		return carton;
	}

	public void setCarton(String carton) {
		this.carton = carton;
	}

	/**
	 * Returns a BigInteger, so a caller needing an int must narrow it. intValue silently drops
	 * high bits beyond 32 bits.
	 */
	public BigInteger getCartonCnt() {
		return cartonCnt;
	}

	public void setCartonCnt(BigInteger cartonCnt) {
		this.cartonCnt = cartonCnt;
	}

	public BigInteger getCartonKey() {
		return cartonKey;
	}

	public void setCartonKey(BigInteger cartonKey) {
		this.cartonKey = cartonKey;
	}

	public BigDecimal getChargeAmt() {
		return chargeAmt;
	}

	public void setChargeAmt(BigDecimal chargeAmt) {
		this.chargeAmt = chargeAmt;
	}

	public BigDecimal getCollectAmt() {
		return collectAmt;
	}

	public void setCollectAmt(BigDecimal collectAmt) {
		this.collectAmt = collectAmt;
	}

	public String getCollectionTime() {
		return collectionTime;
	}

	public void setCollectionTime(String collectionTime) {
		this.collectionTime = collectionTime;
	}

	public String getContainer() {
		return container;
	}

	public void setContainer(String container) {
		this.container = container;
	}

	public String getCustRef() {
		return custRef;
	}

	public void setCustRef(String custRef) {
		this.custRef = custRef;
	}

	public String getDaddrName() {
		return daddrName;
	}

	public void setDaddrName(String daddrName) {
		this.daddrName = daddrName;
	}

	public String getDaddress1() {
		return daddress1;
	}

	public void setDaddress1(String daddress1) {
		this.daddress1 = daddress1;
	}

	public String getDaddress2() {
		return daddress2;
	}

	public void setDaddress2(String daddress2) {
		this.daddress2 = daddress2;
	}

	public String getDaddress3() {
		return daddress3;
	}

	public void setDaddress3(String daddress3) {
		this.daddress3 = daddress3;
	}

	public String getDaddress4() {
		return daddress4;
	}

	public void setDaddress4(String daddress4) {
		this.daddress4 = daddress4;
	}

	public String getDattnTo() {
		return dattnTo;
	}

	public void setDattnTo(String dattnTo) {
		this.dattnTo = dattnTo;
	}

	public String getDcityId() {
		return dcityId;
	}

	public void setDcityId(String dcityId) {
		this.dcityId = dcityId;
	}

	public String getDcountryId() {
		return dcountryId;
	}

	public void setDcountryId(String dcountryId) {
		this.dcountryId = dcountryId;
	}

	public String getDeliveryMod() {
		return deliveryMod;
	}

	public void setDeliveryMod(String deliveryMod) {
		this.deliveryMod = deliveryMod;
	}

	public String getDemailAddr() {
		return demailAddr;
	}

	public void setDemailAddr(String demailAddr) {
		this.demailAddr = demailAddr;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDfax() {
		return dfax;
	}

	public void setDfax(String dfax) {
		this.dfax = dfax;
	}

	public String getDlyTime() {
		return dlyTime;
	}

	public void setDlyTime(String dlyTime) {
		this.dlyTime = dlyTime;
	}

	public String getDphone() {
		return dphone;
	}

	public void setDphone(String dphone) {
		this.dphone = dphone;
	}

	public String getDpostalcode() {
		return dpostalcode;
	}

	public void setDpostalcode(String dpostalcode) {
		this.dpostalcode = dpostalcode;
	}

	public String getDstateId() {
		return dstateId;
	}

	public void setDstateId(String dstateId) {
		this.dstateId = dstateId;
	}

	public String getDzoneId() {
		return dzoneId;
	}

	public void setDzoneId(String dzoneId) {
		this.dzoneId = dzoneId;
	}

	public BigDecimal getGrossWt() {
		return grossWt;
	}

	public void setGrossWt(BigDecimal grossWt) {
		this.grossWt = grossWt;
	}

	public String getLineRef() {
		return lineRef;
	}

	public void setLineRef(String lineRef) {
		this.lineRef = lineRef;
	}

	public String getMarking() {
		return marking;
	}

	public void setMarking(String marking) {
		this.marking = marking;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getNetWt() {
		return netWt;
	}

	public void setNetWt(BigDecimal netWt) {
		this.netWt = netWt;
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

	public BigDecimal getPacklistQty() {
		return packlistQty;
	}

	public void setPacklistQty(BigDecimal packlistQty) {
		this.packlistQty = packlistQty;
	}

	public String getPalletNo() {
		return palletNo;
	}

	public void setPalletNo(String palletNo) {
		this.palletNo = palletNo;
	}

	/**
	 * Returns the stored Date object, not a copy.
	 */
	public Date getPodDate() {
		return podDate;
	}

	public void setPodDate(Date podDate) {
		this.podDate = podDate;
	}

	public String getPodId() {
		return podId;
	}

	public void setPodId(String podId) {
		this.podId = podId;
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

	public String getRptName() {
		return rptName;
	}

	public void setRptName(String rptName) {
		this.rptName = rptName;
	}

	public String getSaletypeId() {
		return saletypeId;
	}

	public void setSaletypeId(String saletypeId) {
		this.saletypeId = saletypeId;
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

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getTimeslotId() {
		return timeslotId;
	}

	public void setTimeslotId(String timeslotId) {
		this.timeslotId = timeslotId;
	}

	public BigDecimal getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}

	public BigDecimal getTotalCarton() {
		return totalCarton;
	}

	public void setTotalCarton(BigDecimal totalCarton) {
		this.totalCarton = totalCarton;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Because the name after "get" starts with two capitals, JavaBeans introspection reports this
	 * property as "VFrom" rather than "vFrom". Tools that resolve properties by name must use that
	 * spelling.
	 */
	public String getVFrom() {
		return vFrom;
	}

	public void setVFrom(String vFrom) {
		this.vFrom = vFrom;
	}

	/**
	 * The same naming rule applies here, so the bean property is "VTo".
	 */
	public String getVTo() {
		return vTo;
	}

	public void setVTo(String vTo) {
		this.vTo = vTo;
	}

	public BigDecimal getVolumn() {
		return volumn;
	}

	public void setVolumn(BigDecimal volumn) {
		this.volumn = volumn;
	}

	public String getVslId() {
		return vslId;
	}

	public void setVslId(String vslId) {
		this.vslId = vslId;
	}

	/**
	 * Returns whatever was last set, with no link to packlistQty or sinvQty.
	 */
	public BigDecimal getWhbintrnQty() {
		return whbintrnQty;
	}

	public void setWhbintrnQty(BigDecimal whbintrnQty) {
		this.whbintrnQty = whbintrnQty;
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
	 * Keeps the caller's Date reference, so later changes the caller makes to that Date are seen
	 * through getLastupdate.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

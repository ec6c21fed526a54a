/*
 * Holds one SBOOKINGMAS booking row as plain Java fields, each tied to a column by @Table and
 * @Column. Values go in and out only through paired getters and setters. These store and return
 * exactly what they are given, with no checks, conversion or defaults, so every field stays null
 * until set. The object holds no references to other objects; it reaches other tables only through
 * identifier strings and the numeric recKey. The class is Serializable, and every field type it
 * uses can itself be serialized.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SBOOKINGMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SBOOKINGMAS")
public class Sbookingmas implements Serializable {

	/**
	 * Because the id stays at 1 when fields are added or removed, Java deserialization still
	 * accepts streams of the older shape. Any field missing from such a stream is left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * recKey is a BigDecimal, and BigDecimal.equals also compares scale. So new BigDecimal("5")
	 * and new BigDecimal("5.0") are not equal, although compareTo returns 0 for them. Use
	 * compareTo when two keys may differ in scale.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * timeStamp is text of up to 64 characters, not a Date. Nothing here parses it, so comparing
	 * two values orders them as strings.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	/**
	 * The length values only describe the columns; the setters neither trim nor reject longer
	 * strings. A 9-character orgId is held in the field as given.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * The Date fields keep the exact Date object the caller passed, and the getters return that
	 * same object. Calling setTime on a returned Date therefore changes this record too.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	/**
	 * statusFlg and bookType are boxed Characters and may be null. Assigning the getter result to
	 * a char unboxes it, which throws NullPointerException when no value has been set.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * No scale or rounding is fixed for the quota and total amounts. Each BigDecimal keeps the
	 * scale it was built with, so new BigDecimal("9.50") and new BigDecimal("9.5") print
	 * differently.
	 */
	@Column(name = "AMT_QUOTA")
	private BigDecimal amtQuota;
	@Column(name = "ATTN_TO", length = 256)
	private String attnTo;
	@Column(name = "BOOK_ID", length = 32)
	private String bookId;
	@Column(name = "BOOK_TYPE")
	private Character bookType;
	@Column(name = "CC_TO", length = 256)
	private String ccTo;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	@Column(name = "CUST_REF", length = 64)
	private String custRef;
	@Column(name = "CUSTSHOP_ID", length = 32)
	private String custshopId;
	@Column(name = "CUTOFF_DATE")
	private Date cutoffDate;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "END_DATE")
	private Date endDate;
	@Column(name = "GRANT_TOTAL")
	private BigDecimal grantTotal;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "OUR_REF", length = 64)
	private String ourRef;
	@Column(name = "QTY_QUOTA")
	private BigDecimal qtyQuota;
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
	@Column(name = "SALETYPE_ID", length = 32)
	private String saletypeId;
	@Column(name = "START_DATE")
	private Date startDate;
	@Column(name = "STORE_ID", length = 32)
	private String storeId;
	@Column(name = "TOTAL_QTY")
	private BigDecimal totalQty;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	/**
	 * The audit dates and user ids are ordinary fields. Nothing in this class fills createDate or
	 * lastupdate, so they stay null until a setter is called.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * Leaves every field null, recKey included; callers fill the record through the setters.
	 */
	public Sbookingmas() {
	}

	/**
	 * Sets only the key. For example, new Sbookingmas(new BigDecimal("7")) gives a record whose
	 * getOrgId() and getDocDate() still return null.
	 */
	public Sbookingmas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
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

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	/**
	 * Returns null when no flag was set. Calling equals on a Character built from a char avoids
	 * unboxing, e.g. Character.valueOf('x').equals(getStatusFlg()) is simply false when the flag
	 * is null.
	 */
	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public BigDecimal getAmtQuota() {
		return amtQuota;
	}

	public void setAmtQuota(BigDecimal amtQuota) {
		this.amtQuota = amtQuota;
	}

	public String getAttnTo() {
		return attnTo;
	}

	public void setAttnTo(String attnTo) {
		this.attnTo = attnTo;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public Character getBookType() {
		return bookType;
	}

	public void setBookType(Character bookType) {
		this.bookType = bookType;
	}

	public String getCcTo() {
		return ccTo;
	}

	public void setCcTo(String ccTo) {
		this.ccTo = ccTo;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public String getCustRef() {
		return custRef;
	}

	public void setCustRef(String custRef) {
		this.custRef = custRef;
	}

	public String getCustshopId() {
		return custshopId;
	}

	public void setCustshopId(String custshopId) {
		this.custshopId = custshopId;
	}

	public Date getCutoffDate() {
		return cutoffDate;
	}

	public void setCutoffDate(Date cutoffDate) {
		this.cutoffDate = cutoffDate;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public void setGrantTotal(BigDecimal grantTotal) {
		this.grantTotal = grantTotal;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOurRef() {
		return ourRef;
	}

	public void setOurRef(String ourRef) {
		this.ourRef = ourRef;
	}

	public BigDecimal getQtyQuota() {
		return qtyQuota;
	}

	public void setQtyQuota(BigDecimal qtyQuota) {
		this.qtyQuota = qtyQuota;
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

	public String getSaletypeId() {
		return saletypeId;
	}

	public void setSaletypeId(String saletypeId) {
		this.saletypeId = saletypeId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}
}

/*
 * Keeps each column value of a WHTRNTMAS row in a private field tied to its column by @Column, and
 * exposes it through a bare getter and setter. The class keeps no invariant between fields:
 * totalQty, totalVolumn and totalWeight are stored as given and never summed from anything. The
 * audit fields createDate, createUserId, lastupdate and lastupdateUserId change only when a caller
 * sets them. Because equals and hashCode come from Object, two instances built from the same row
 * are distinct keys in a map or set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WHTRNTMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WHTRNTMAS")
public class Whtrntmas implements Serializable {

	/**
	 * The fixed UID lets streams written before a field change still deserialize; added fields
	 * come back null and no InvalidClassException is raised.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_DATE")
	private Date docDate;
	@Column(name = "ATTACH_COUNTS")
	private BigDecimal attachCounts;
	@Column(name = "COPY_COUNTS")
	private BigDecimal copyCounts;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "TARGET_WHBIN_ID", length = 32)
	private String targetWhbinId;
	@Column(name = "TOTAL_QTY")
	private BigDecimal totalQty;
	@Column(name = "TOTAL_VOLUMN")
	private BigDecimal totalVolumn;
	@Column(name = "TOTAL_WEIGHT")
	private BigDecimal totalWeight;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "WH_ID1", length = 32)
	private String whId1;
	@Column(name = "WH_ID2", length = 32)
	private String whId2;
	/**
	 * whPostKey is a BigInteger while recKey is a BigDecimal; equals across the two types is
	 * always false, so convert before comparing.
	 */
	@Column(name = "WH_POST_KEY")
	private BigInteger whPostKey;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * statusFlg is a Character wrapper, so the flag can be null. Assigning getStatusFlg() to a
	 * char unboxes it and throws NullPointerException when nothing was set.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	/**
	 * timeStamp is held as a String of up to 64 characters rather than a Date, so it is copied and
	 * compared as text, with no parsing here.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	public Whtrntmas() {
	}

	/**
	 * This constructor sets only recKey; every other field, including the totals and the flag,
	 * starts null rather than zero.
	 */
	public Whtrntmas(BigDecimal recKey) {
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

	/**
	 * This returns the stored Date object itself, not a copy, so calling setTime on the result
	 * changes this row's docDate; copy it first if the value must stay put.
	 */
	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public BigDecimal getAttachCounts() {
		return attachCounts;
	}

	public void setAttachCounts(BigDecimal attachCounts) {
		this.attachCounts = attachCounts;
	}

	public BigDecimal getCopyCounts() {
		return copyCounts;
	}

	public void setCopyCounts(BigDecimal copyCounts) {
		this.copyCounts = copyCounts;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTargetWhbinId() {
		return targetWhbinId;
	}

	public void setTargetWhbinId(String targetWhbinId) {
		this.targetWhbinId = targetWhbinId;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public BigDecimal getTotalVolumn() {
		return totalVolumn;
	}

	public void setTotalVolumn(BigDecimal totalVolumn) {
		this.totalVolumn = totalVolumn;
	}

	public BigDecimal getTotalWeight() {
		return totalWeight;
	}

	public void setTotalWeight(BigDecimal totalWeight) {
		this.totalWeight = totalWeight;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getWhId1() {
		return whId1;
	}

	public void setWhId1(String whId1) {
		this.whId1 = whId1;
	}

	public String getWhId2() {
		return whId2;
	}

	public void setWhId2(String whId2) {
		this.whId2 = whId2;
	}

	public BigInteger getWhPostKey() {
		return whPostKey;
	}

	public void setWhPostKey(BigInteger whPostKey) {
		this.whPostKey = whPostKey;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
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

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}

/*
 * Carries one WORPTMAS row as a mutable bean. Its columns are DOC_ID and DOC_DATE, a
 * single-character STATUS_FLG, a set of short text id columns, one BigInteger INV_POST_KEY, four
 * REF columns, a remark and audit columns. Accessors store and return fields unchanged, so nothing
 * here moves the status between values or fills in the audit columns; callers must set them.
 * TIME_STAMP is kept as plain text of up to 64 characters, and no method reads or compares it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WORPTMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WORPTMAS")
public class Worptmas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is BigDecimal, so a key of 12 and one of 12.0 differ under equals. Look rows up with
	 * compareTo, or normalise first with stripTrailingZeros.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * Not updated automatically: setTimeStamp replaces the whole value, and no other setter
	 * changes it as a side effect.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	/**
	 * A mutable java.util.Date kept by reference; getDocDate hands out the same object, so
	 * altering it alters this bean.
	 */
	@Column(name = "DOC_DATE")
	private Date docDate;
	/**
	 * A nullable Character; a test such as getStatusFlg() == c with a char c unboxes it and throws
	 * NullPointerException while no status has been set.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	/**
	 * BigInteger while recKey is BigDecimal; comparing the two needs a conversion, since equals
	 * between the two classes is always false.
	 */
	@Column(name = "INV_POST_KEY")
	private BigInteger invPostKey;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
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
	@Column(name = "RPTTYPE_ID", length = 32)
	private String rpttypeId;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	/**
	 * Stored separately from suppId, so changing the id leaves the name as it was.
	 */
	@Column(name = "SUPP_NAME", length = 128)
	private String suppName;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	/**
	 * A text id of up to 8 characters; nothing here checks it against any list of codes.
	 */
	@Column(name = "CURR_ID", length = 8)
	private String currId;

	/**
	 * All fields start null.
	 */
	public Worptmas() {
	}

	/**
	 * Sets only recKey; the audit fields, dates and status stay null until set.
	 */
	public Worptmas(BigDecimal recKey) {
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public BigInteger getInvPostKey() {
		return invPostKey;
	}

	public void setInvPostKey(BigInteger invPostKey) {
		this.invPostKey = invPostKey;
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

	public String getRpttypeId() {
		return rpttypeId;
	}

	public void setRpttypeId(String rpttypeId) {
		this.rpttypeId = rpttypeId;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getSuppName() {
		return suppName;
	}

	public void setSuppName(String suppName) {
		this.suppName = suppName;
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

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}
}

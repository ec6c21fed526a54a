/*
 * Keeps a WOBATCHMAS row in private fields, each tied to a column by @Column and exposed through a
 * getter and setter that only assign or return it. combineWoFlg, ingorSfAtpqtyFlg, oneLevelFlg,
 * woType and statusFlg are Character wrappers, dates are java.util.Date objects stored by
 * reference, and timeStamp is text. No member derives one field from another or checks a value, so
 * the object holds exactly what was last set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WOBATCHMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WOBATCHMAS")
public class Wobatchmas implements Serializable {

	/**
	 * Fixing the UID at 1L lets serialized instances load after fields are added, with the new
	 * fields left null.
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
	/**
	 * These flags are Character wrappers that start null. Unboxing one to char before it is set
	 * throws NullPointerException, so test for null or compare with equals.
	 */
	@Column(name = "COMBINE_WO_FLG")
	private Character combineWoFlg;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "INGOR_SF_ATPQTY_FLG")
	private Character ingorSfAtpqtyFlg;
	@Column(name = "ONE_LEVEL_FLG")
	private Character oneLevelFlg;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "SHIFT_ID", length = 32)
	private String shiftId;
	@Column(name = "SUPP_ID", length = 16)
	private String suppId;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "WO_TYPE")
	private Character woType;
	@Column(name = "WOTYPE_ID", length = 32)
	private String wotypeId;
	/**
	 * The audit user and date fields are never filled automatically here; they remain null until
	 * their setters are called.
	 */
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "DOC_ID", length = 64)
	private String docId;

	/**
	 * timeStamp is a String of up to 64 characters, so it is compared as text rather than as a
	 * point in time.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "STATUS_FLG")
	private Character statusFlg;

	public Wobatchmas() {
	}

	/**
	 * This constructor sets only recKey; the flags, dates and ids all start null.
	 */
	public Wobatchmas(BigDecimal recKey) {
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
	 * This hands back the stored Date object, not a copy, so changing the result with setTime
	 * changes this row's docDate as well.
	 */
	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public Character getCombineWoFlg() {
		return combineWoFlg;
	}

	public void setCombineWoFlg(Character combineWoFlg) {
		this.combineWoFlg = combineWoFlg;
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

	public Character getIngorSfAtpqtyFlg() {
		return ingorSfAtpqtyFlg;
	}

	public void setIngorSfAtpqtyFlg(Character ingorSfAtpqtyFlg) {
		this.ingorSfAtpqtyFlg = ingorSfAtpqtyFlg;
	}

	public Character getOneLevelFlg() {
		return oneLevelFlg;
	}

	public void setOneLevelFlg(Character oneLevelFlg) {
		this.oneLevelFlg = oneLevelFlg;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getShiftId() {
		return shiftId;
	}

	public void setShiftId(String shiftId) {
		this.shiftId = shiftId;
	}

	public String getSuppId() {
		return suppId;
	}

	public void setSuppId(String suppId) {
		this.suppId = suppId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * woType is a Character while wotypeId is a String of up to 32 characters. The two are set
	 * separately, and nothing here keeps them in agreement.
	 */
	public Character getWoType() {
		return woType;
	}

	public void setWoType(Character woType) {
		this.woType = woType;
	}

	public String getWotypeId() {
		return wotypeId;
	}

	public void setWotypeId(String wotypeId) {
		this.wotypeId = wotypeId;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getLastupdateUserId() {
		return lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}
}

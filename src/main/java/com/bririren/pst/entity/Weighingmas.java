/*
 * Carries one WEIGHINGMAS row: ORG_ID and LOC_ID, DOC_ID and DOC_DATE, STATUS_FLG, DEPT_ID, EMP_ID
 * and USER_ID, the free-text REMARK and RETURN_MSG, and the audit columns. The getters and setters
 * only read and write the fields, so no status value is checked and no column is required here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WEIGHINGMAS.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WEIGHINGMAS")
public class Weighingmas implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	/**
	 * ORG_ID and LOC_ID are declared with length 8 and DOC_ID with 64; the setters store longer
	 * strings unchanged, since these lengths are not checked by any method here.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	@Column(name = "DOC_DATE")
	private Date docDate;
	/**
	 * STATUS_FLG is a boxed Character, so an unset status reads as null; compare it with equals
	 * against a Character, because unboxing null to a char throws NullPointerException.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * RETURN_MSG allows 4000 characters, the widest string column in this class.
	 */
	@Column(name = "RETURN_MSG", length = 4000)
	private String returnMsg;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	public Weighingmas() {
	}

	/**
	 * Sets only recKey; DOC_DATE and the audit dates start as null.
	 */
	public Weighingmas(BigDecimal recKey) {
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

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public Date getDocDate() {
		return docDate;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that object also change this
	 * row's DOC_DATE.
	 */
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

	public String getReturnMsg() {
		return returnMsg;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}

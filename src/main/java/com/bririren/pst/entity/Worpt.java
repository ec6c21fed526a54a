/*
 * Holds one WORPT row as a mutable bean of @Column fields: mostly text ids, two BigDecimal
 * quantities, and audit dates and users. Accessors only store and return fields, and nothing here
 * validates, trims or links the values. Unlike Woref and the line classes, it has no MAIN_REC_KEY
 * or MAS_REC_KEY column. It keeps both a REMARK and a WORPT_REMARK text of up to 2000 characters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WORPT.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WORPT")
public class Worpt implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as BigDecimal, so a key of 10 and one of 10.00 have different scales and
	 * BigDecimal.equals reports them unequal; compare keys with compareTo instead.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "LOC_ID", length = 8)
	private String locId;
	@Column(name = "DOC_ID", length = 64)
	private String docId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "OPT_ID", length = 32)
	private String optId;
	@Column(name = "OPT_NO", length = 64)
	private String optNo;
	@Column(name = "RESOURCE_ID", length = 32)
	private String resourceId;
	/**
	 * Start and stop are stored as text of up to 256 characters, not as Date, so this class parses
	 * nothing. Sorting them as strings follows time order only when every value has the same
	 * fixed-width layout: as text, "10:00" sorts before "9:00" because '1' is less than '9'.
	 */
	@Column(name = "START_DATE", length = 256)
	private String startDate;
	@Column(name = "STOP_DATE", length = 256)
	private String stopDate;
	@Column(name = "WO_DOC_ID", length = 64)
	private String woDocId;
	@Column(name = "COST_ID", length = 16)
	private String costId;
	@Column(name = "OPT_ERR_ID", length = 64)
	private String optErrId;
	/**
	 * Both quantities are nullable BigDecimal with no default, so arithmetic such as
	 * finishQty.add(badQty) throws NullPointerException until both have been set.
	 */
	@Column(name = "FINISH_QTY")
	private BigDecimal finishQty;
	@Column(name = "BAD_QTY")
	private BigDecimal badQty;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "WORPT_REMARK", length = 2000)
	private String worptRemark;
	/**
	 * Audit dates are held as mutable java.util.Date references: setCreateDate keeps the caller's
	 * own object, so later changes the caller makes to it show up here as well.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * Leaves every field null, recKey included.
	 */
	public Worpt() {
	}

	/**
	 * Only the key can be given through a constructor; every other field stays null until its
	 * setter runs.
	 */
	public Worpt(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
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

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getOptId() {
		return optId;
	}

	public void setOptId(String optId) {
		this.optId = optId;
	}

	public String getOptNo() {
		return optNo;
	}

	public void setOptNo(String optNo) {
		this.optNo = optNo;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStopDate() {
		return stopDate;
	}

	public void setStopDate(String stopDate) {
		this.stopDate = stopDate;
	}

	public String getWoDocId() {
		return woDocId;
	}

	public void setWoDocId(String woDocId) {
		this.woDocId = woDocId;
	}

	public String getCostId() {
		return costId;
	}

	public void setCostId(String costId) {
		this.costId = costId;
	}

	public String getOptErrId() {
		return optErrId;
	}

	public void setOptErrId(String optErrId) {
		this.optErrId = optErrId;
	}

	public BigDecimal getFinishQty() {
		return finishQty;
	}

	public void setFinishQty(BigDecimal finishQty) {
		this.finishQty = finishQty;
	}

	public BigDecimal getBadQty() {
		return badQty;
	}

	public void setBadQty(BigDecimal badQty) {
		this.badQty = badQty;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getWorptRemark() {
		return worptRemark;
	}

	public void setWorptRemark(String worptRemark) {
		this.worptRemark = worptRemark;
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

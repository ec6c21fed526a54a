/*
 * Holds one WFNODE row as a serializable bean whose private fields map by @Column to same-named
 * columns and are reached only through getter and setter pairs. Besides its own attributes, the
 * row carries audit columns: the creating and updating users, two dates and a text time stamp. All
 * of these are stored exactly as the setters receive them, with no checks or defaults.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFNODE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFNODE")
public class Wfnode implements Serializable {

	/**
	 * Fixed serial version, so serialized instances stay readable across rebuilds only while this
	 * value is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "FUNC_ID", length = 32)
	private String funcId;
	/**
	 * Lead time kept as an unbounded whole number. Its unit is the separate leadTimeUom text, and
	 * nothing here relates the two.
	 */
	@Column(name = "LEAD_TIME")
	private BigInteger leadTime;
	@Column(name = "LEAD_TIME_UOM", length = 32)
	private String leadTimeUom;
	@Column(name = "NAME", length = 512)
	private String name;
	@Column(name = "NODE_ID", length = 32)
	private String nodeId;
	@Column(name = "NODE_TYPE")
	private Character nodeType;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	/**
	 * BigDecimal rather than a primitive, so an empty column stays null and no fractional digits
	 * are lost.
	 */
	@Column(name = "START_EMP_LEVEL")
	private BigDecimal startEmpLevel;
	@Column(name = "SYS_FLG")
	private Character sysFlg;
	@Column(name = "WFNODEGROUP_ID", length = 32)
	private String wfnodegroupId;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * Time stamp held as text up to 64 characters, apart from the two Date columns below; this
	 * class never derives it from them.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Leaves every field null so a mapping layer can create the object and fill it through the
	 * setters.
	 */
	public Wfnode() {
	}

	public Wfnode(BigDecimal recKey) {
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

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}

	public BigInteger getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(BigInteger leadTime) {
		this.leadTime = leadTime;
	}

	public String getLeadTimeUom() {
		return leadTimeUom;
	}

	public void setLeadTimeUom(String leadTimeUom) {
		this.leadTimeUom = leadTimeUom;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public Character getNodeType() {
		return nodeType;
	}

	public void setNodeType(Character nodeType) {
		this.nodeType = nodeType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getStartEmpLevel() {
		return startEmpLevel;
	}

	public void setStartEmpLevel(BigDecimal startEmpLevel) {
		this.startEmpLevel = startEmpLevel;
	}

	public Character getSysFlg() {
		return sysFlg;
	}

	public void setSysFlg(Character sysFlg) {
		this.sysFlg = sysFlg;
	}

	public String getWfnodegroupId() {
		return wfnodegroupId;
	}

	public void setWfnodegroupId(String wfnodegroupId) {
		this.wfnodegroupId = wfnodegroupId;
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

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Keeps the caller's Date object itself, so changing that object later also changes this
	 * field.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

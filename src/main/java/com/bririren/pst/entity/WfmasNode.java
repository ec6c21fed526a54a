/*
 * Mutable bean with the widest set of columns here: two BigInteger reference keys, text ids,
 * several single-character flags, two decimal amounts, integer coordinates, a short task count and
 * the audit columns. Each getter returns its field and each setter overwrites it with the
 * argument. No field is derived from another: nothing ties nodeAmt1 to nodeAmt2 or posX to posY.
 * Because all types are wrappers, every column, numeric ones included, can be null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table WFMAS_NODE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "WFMAS_NODE")
public class WfmasNode implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * Held as one string of up to 256 characters by mapping. Nothing here splits or parses it.
	 */
	@Column(name = "ALLOW_BATCH", length = 256)
	private String allowBatch;
	/**
	 * amtCtrlType, approvalDescFlg, autoFlg, locFlg, nodeType, srcType and sysFlg are all nullable
	 * Characters. None is checked against a list of allowed values.
	 */
	@Column(name = "AMT_CTRL_TYPE")
	private Character amtCtrlType;
	@Column(name = "APPROVAL_DESC_FLG")
	private Character approvalDescFlg;
	@Column(name = "AUTO_FLG")
	private Character autoFlg;
	@Column(name = "FUNC_ID", length = 32)
	private String funcId;
	@Column(name = "LOC_FLG")
	private Character locFlg;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * BigDecimal amounts keep their scale in arithmetic: new BigDecimal("10.5").add(new
	 * BigDecimal("2")) gives 12.5 with scale 1, and equals treats 12.5 and 12.50 as different.
	 */
	@Column(name = "NODE_AMT1")
	private BigDecimal nodeAmt1;
	@Column(name = "NODE_AMT2")
	private BigDecimal nodeAmt2;
	@Column(name = "NODE_ID", length = 32)
	private String nodeId;
	@Column(name = "NODE_TYPE")
	private Character nodeType;
	/**
	 * Integer coordinates read as null when unset. Expressions such as getPosX() + 10 then throw
	 * NullPointerException on unboxing.
	 */
	@Column(name = "POS_X")
	private Integer posX;
	@Column(name = "POS_Y")
	private Integer posY;
	@Column(name = "SRC_TYPE")
	private Character srcType;
	@Column(name = "SYS_FLG")
	private Character sysFlg;
	/**
	 * Stored as text of up to 256 characters by mapping. Nothing in this bean runs or validates
	 * it.
	 */
	@Column(name = "SYS_PROCEDURE", length = 256)
	private String sysProcedure;
	/**
	 * Short holds -32768 to 32767. A caller casting an int must watch for wrap-around: (short)
	 * 40000 becomes -25536.
	 */
	@Column(name = "TASK_NUM")
	private Short taskNum;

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
	 * Leaves every field null, for reflective or setter-based filling.
	 */
	public WfmasNode() {
	}

	/**
	 * Sets only recKey. All flags, amounts and coordinates stay null.
	 */
	public WfmasNode(BigDecimal recKey) {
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

	public String getAllowBatch() {
		return allowBatch;
	}

	public void setAllowBatch(String allowBatch) {
		this.allowBatch = allowBatch;
	}

	public Character getAmtCtrlType() {
		return amtCtrlType;
	}

	public void setAmtCtrlType(Character amtCtrlType) {
		this.amtCtrlType = amtCtrlType;
	}

	public Character getApprovalDescFlg() {
		return approvalDescFlg;
	}

	public void setApprovalDescFlg(Character approvalDescFlg) {
		this.approvalDescFlg = approvalDescFlg;
	}

	public Character getAutoFlg() {
		return autoFlg;
	}

	public void setAutoFlg(Character autoFlg) {
		this.autoFlg = autoFlg;
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}

	public Character getLocFlg() {
		return locFlg;
	}

	public void setLocFlg(Character locFlg) {
		this.locFlg = locFlg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigDecimal getNodeAmt1() {
		return nodeAmt1;
	}

	public void setNodeAmt1(BigDecimal nodeAmt1) {
		this.nodeAmt1 = nodeAmt1;
	}

	public BigDecimal getNodeAmt2() {
		return nodeAmt2;
	}

	public void setNodeAmt2(BigDecimal nodeAmt2) {
		this.nodeAmt2 = nodeAmt2;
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

	public Integer getPosX() {
		return posX;
	}

	public void setPosX(Integer posX) {
		this.posX = posX;
	}

	public Integer getPosY() {
		return posY;
	}

	public void setPosY(Integer posY) {
		this.posY = posY;
	}

	public Character getSrcType() {
		return srcType;
	}

	public void setSrcType(Character srcType) {
		this.srcType = srcType;
	}

	public Character getSysFlg() {
		return sysFlg;
	}

	public void setSysFlg(Character sysFlg) {
		this.sysFlg = sysFlg;
	}

	public String getSysProcedure() {
		return sysProcedure;
	}

	public void setSysProcedure(String sysProcedure) {
		this.sysProcedure = sysProcedure;
	}

	/**
	 * May return null. Unboxing it to short without a null check throws NullPointerException.
	 */
	public Short getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(Short taskNum) {
		this.taskNum = taskNum;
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

	/**
	 * Returns the held Date itself, so a caller's changes to it alter this bean.
	 */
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

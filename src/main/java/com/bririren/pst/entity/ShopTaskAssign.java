/*
 * Carries one SHOP_TASK_ASSIGN row, which ties a TASK_ID to a SHOP_ID and USER_ID within an org.
 * It also holds a text ACTION_TIME, seven REP_WEEK flag columns, a copy of the shop name, and
 * audit columns. All values are plain fields written and read unchanged; nothing here derives one
 * column from another, validates lengths, or stamps the audit dates.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SHOP_TASK_ASSIGN.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SHOP_TASK_ASSIGN")
public class ShopTaskAssign implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	/**
	 * ACTION_TIME is text of up to 256 characters, not a Date, so callers decide its format and
	 * parse it themselves.
	 */
	@Column(name = "ACTION_TIME", length = 256)
	private String actionTime;
	/**
	 * REP_WEEK1_FLG to REP_WEEK7_FLG are each a String of up to 256 characters despite the Flg
	 * suffix. Each has its own getter and setter with nothing linking them, so code that handles
	 * all seven must touch each pair by name.
	 */
	@Column(name = "REP_WEEK1_FLG", length = 256)
	private String repWeek1Flg;
	@Column(name = "REP_WEEK2_FLG", length = 256)
	private String repWeek2Flg;
	@Column(name = "REP_WEEK3_FLG", length = 256)
	private String repWeek3Flg;
	@Column(name = "REP_WEEK4_FLG", length = 256)
	private String repWeek4Flg;
	@Column(name = "REP_WEEK5_FLG", length = 256)
	private String repWeek5Flg;
	@Column(name = "REP_WEEK6_FLG", length = 256)
	private String repWeek6Flg;
	@Column(name = "REP_WEEK7_FLG", length = 256)
	private String repWeek7Flg;
	@Column(name = "SHOP_ID", length = 32)
	private String shopId;
	@Column(name = "TASK_ID", length = 32)
	private String taskId;
	@Column(name = "USER_ID", length = 32)
	private String userId;
	/**
	 * SHOP_NAME is stored as its own value beside SHOP_ID, and nothing in this class keeps the two
	 * in step when either changes.
	 */
	@Column(name = "SHOP_NAME", length = 256)
	private String shopName;

	/**
	 * TIME_STAMP is a String of up to 64 characters, distinct from the Date audit fields below.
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

	public ShopTaskAssign() {
	}

	/**
	 * Only recKey is set, so the shop, task, user and schedule fields stay null until their
	 * setters run.
	 */
	public ShopTaskAssign(BigDecimal recKey) {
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

	public String getActionTime() {
		return actionTime;
	}

	public void setActionTime(String actionTime) {
		this.actionTime = actionTime;
	}

	public String getRepWeek1Flg() {
		return repWeek1Flg;
	}

	public void setRepWeek1Flg(String repWeek1Flg) {
		this.repWeek1Flg = repWeek1Flg;
	}

	public String getRepWeek2Flg() {
		return repWeek2Flg;
	}

	public void setRepWeek2Flg(String repWeek2Flg) {
		this.repWeek2Flg = repWeek2Flg;
	}

	public String getRepWeek3Flg() {
		return repWeek3Flg;
	}

	public void setRepWeek3Flg(String repWeek3Flg) {
		this.repWeek3Flg = repWeek3Flg;
	}

	public String getRepWeek4Flg() {
		return repWeek4Flg;
	}

	public void setRepWeek4Flg(String repWeek4Flg) {
		this.repWeek4Flg = repWeek4Flg;
	}

	public String getRepWeek5Flg() {
		return repWeek5Flg;
	}

	public void setRepWeek5Flg(String repWeek5Flg) {
		this.repWeek5Flg = repWeek5Flg;
	}

	public String getRepWeek6Flg() {
		return repWeek6Flg;
	}

	public void setRepWeek6Flg(String repWeek6Flg) {
		this.repWeek6Flg = repWeek6Flg;
	}

	public String getRepWeek7Flg() {
		return repWeek7Flg;
	}

	public void setRepWeek7Flg(String repWeek7Flg) {
		this.repWeek7Flg = repWeek7Flg;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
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
	 * The Date passed in is stored by reference and the same object is returned by the getter, so
	 * mutating it afterwards changes this row's creation date.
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

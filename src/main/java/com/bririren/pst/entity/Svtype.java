/*
 * Holds one SVTYPE row, the widest of these row classes, as a plain value object bound to its
 * columns through JPA annotations. Besides its own settings it carries svtypeId, the same string
 * that the SVMAS, SVTYPE_SHOP, SVTYPE_STAGE, SVTYPE_STK, SVTYPE_STK_ISSUE and SVTYPE_VIP_CLASS row
 * classes hold, so rows are matched to it by value and not through an object reference. All fields
 * are wrappers, so null means an unset column, and the key constructor sets only recKey. The last
 * fields record the creating user, the last updating user and the dates of both.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table SVTYPE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "SVTYPE")
public class Svtype implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "ORG_ID", length = 8)
	private String orgId;
	@Column(name = "STATUS_FLG")
	private Character statusFlg;
	/**
	 * Each Character flag holds a single character or null; the class gives the codes no meaning
	 * and checks nothing, so any char can be set.
	 */
	@Column(name = "CAM_FLG")
	private Character camFlg;
	@Column(name = "COUPON_TYPE")
	private Character couponType;
	/**
	 * The four description columns are independent texts of up to 512 characters; nothing here
	 * requires one to be filled before another.
	 */
	@Column(name = "DESCRIPTION1", length = 512)
	private String description1;
	@Column(name = "DESCRIPTION2", length = 512)
	private String description2;
	@Column(name = "DESCRIPTION3", length = 512)
	private String description3;
	@Column(name = "DESCRIPTION4", length = 512)
	private String description4;
	/**
	 * discount, totalAmt and triggerAmt are BigDecimal, so amounts keep their exact decimal scale
	 * and are never rounded as binary floating point.
	 */
	@Column(name = "DISCOUNT")
	private BigDecimal discount;
	/**
	 * Times are kept as strings of up to 256 characters, not as Date, so their format is whatever
	 * the writer stored; no parsing or range check happens here.
	 */
	@Column(name = "END_TIME", length = 256)
	private String endTime;
	@Column(name = "EXP_FLG")
	private Character expFlg;
	@Column(name = "HEAD_DISC_FLG")
	private Character headDiscFlg;
	@Column(name = "ISSUE_DAY_TIME", length = 256)
	private String issueDayTime;
	/**
	 * The issue window is split: issueStartDate and issueEndDate are Date columns, while
	 * issueStartTime, issueEndTime and issueDayTime are free strings, so a caller that combines
	 * them must parse the strings itself.
	 */
	@Column(name = "ISSUE_END_DATE")
	private Date issueEndDate;
	@Column(name = "ISSUE_END_TIME", length = 256)
	private String issueEndTime;
	@Column(name = "ISSUE_START_DATE")
	private Date issueStartDate;
	@Column(name = "ISSUE_START_TIME", length = 256)
	private String issueStartTime;
	@Column(name = "MC_ID", length = 32)
	private String mcId;
	@Column(name = "MULTI_FLG")
	private Character multiFlg;
	@Column(name = "NAME", length = 512)
	private String name;
	/**
	 * priorityNo is an Integer, not an int, so an unset column reads back as null, and unboxing it
	 * without a null check throws NullPointerException.
	 */
	@Column(name = "PRIORITY_NO")
	private Integer priorityNo;
	@Column(name = "SHOP_CONT_FLG")
	private Character shopContFlg;
	@Column(name = "START_TIME", length = 256)
	private String startTime;
	@Column(name = "STK_CONT_FLG")
	private Character stkContFlg;
	@Column(name = "SV_CHARGE_ID", length = 32)
	private String svChargeId;
	/**
	 * svType and svtypeId are separate 32-character columns; svtypeId is the one the other row
	 * classes carry for matching.
	 */
	@Column(name = "SV_TYPE", length = 32)
	private String svType;
	@Column(name = "SVTYPE_ID", length = 32)
	private String svtypeId;
	@Column(name = "TOTAL_AMT")
	private BigDecimal totalAmt;
	@Column(name = "VIP_DISC_FLG")
	private Character vipDiscFlg;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	@Column(name = "TRIGGER_AMT")
	private BigDecimal triggerAmt;

	/**
	 * timeStamp is a string of up to 64 characters, kept apart from the createDate and lastupdate
	 * Date columns below.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	/**
	 * Leaves every field null; mapping tools in the JPA style need a no-argument constructor so
	 * they can create the object before calling its setters.
	 */
	public Svtype() {
	}

	public Svtype(BigDecimal recKey) {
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

	public Character getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public Character getCamFlg() {
		return camFlg;
	}

	public void setCamFlg(Character camFlg) {
		this.camFlg = camFlg;
	}

	public Character getCouponType() {
		return couponType;
	}

	public void setCouponType(Character couponType) {
		this.couponType = couponType;
	}

	public String getDescription1() {
		return description1;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public String getDescription2() {
		return description2;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public String getDescription3() {
		return description3;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public String getDescription4() {
		return description4;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Character getExpFlg() {
		return expFlg;
	}

	public void setExpFlg(Character expFlg) {
		this.expFlg = expFlg;
	}

	public Character getHeadDiscFlg() {
		return headDiscFlg;
	}

	public void setHeadDiscFlg(Character headDiscFlg) {
		this.headDiscFlg = headDiscFlg;
	}

	public String getIssueDayTime() {
		return issueDayTime;
	}

	public void setIssueDayTime(String issueDayTime) {
		this.issueDayTime = issueDayTime;
	}

	public Date getIssueEndDate() {
		return issueEndDate;
	}

	public void setIssueEndDate(Date issueEndDate) {
		this.issueEndDate = issueEndDate;
	}

	public String getIssueEndTime() {
		return issueEndTime;
	}

	public void setIssueEndTime(String issueEndTime) {
		this.issueEndTime = issueEndTime;
	}

	public Date getIssueStartDate() {
		return issueStartDate;
	}

	public void setIssueStartDate(Date issueStartDate) {
		this.issueStartDate = issueStartDate;
	}

	public String getIssueStartTime() {
		return issueStartTime;
	}

	public void setIssueStartTime(String issueStartTime) {
		this.issueStartTime = issueStartTime;
	}

	public String getMcId() {
		return mcId;
	}

	public void setMcId(String mcId) {
		this.mcId = mcId;
	}

	public Character getMultiFlg() {
		return multiFlg;
	}

	public void setMultiFlg(Character multiFlg) {
		this.multiFlg = multiFlg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getPriorityNo() {
		return priorityNo;
	}

	public void setPriorityNo(Integer priorityNo) {
		this.priorityNo = priorityNo;
	}

	public Character getShopContFlg() {
		return shopContFlg;
	}

	public void setShopContFlg(Character shopContFlg) {
		this.shopContFlg = shopContFlg;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public Character getStkContFlg() {
		return stkContFlg;
	}

	public void setStkContFlg(Character stkContFlg) {
		this.stkContFlg = stkContFlg;
	}

	public String getSvChargeId() {
		return svChargeId;
	}

	public void setSvChargeId(String svChargeId) {
		this.svChargeId = svChargeId;
	}

	public String getSvType() {
		return svType;
	}

	public void setSvType(String svType) {
		this.svType = svType;
	}

	public String getSvtypeId() {
		return svtypeId;
	}

	public void setSvtypeId(String svtypeId) {
		this.svtypeId = svtypeId;
	}

	public BigDecimal getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}

	public Character getVipDiscFlg() {
		return vipDiscFlg;
	}

	public void setVipDiscFlg(Character vipDiscFlg) {
		this.vipDiscFlg = vipDiscFlg;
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

	public BigDecimal getTriggerAmt() {
		return triggerAmt;
	}

	public void setTriggerAmt(BigDecimal triggerAmt) {
		this.triggerAmt = triggerAmt;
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

	/**
	 * Returns the stored Date reference itself, not a copy, so changing the result changes this
	 * object; the same holds for every Date getter here.
	 */
	public Date getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}
}

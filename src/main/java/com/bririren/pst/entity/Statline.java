/*
 * Holds one STATLINE row as plain mutable fields, each mapped to a column by @Column and reached
 * through a getter and setter that store or return the value unchanged. No method validates,
 * converts or derives anything, so every rule about lengths, required values or totals lives with
 * the code that fills and saves the object. Links to other rows are bare numeric keys rather than
 * object references, so following one takes a separate lookup by that value.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * One row of table STATLINE.
 */
@SuppressWarnings("PersistenceUnitPresent")
@Table(name = "STATLINE")
public class Statline implements Serializable {

	/**
	 * Fixed at 1 and never derived from the fields, so serialized copies stay readable after
	 * fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The row's own key is a BigDecimal while the reference keys below are BigInteger, so matching
	 * them needs a conversion such as recKey.toBigInteger(). BigDecimal.equals also compares
	 * scale, so 5 and 5.0 are unequal there, and compareTo is the reliable test.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	@Column(name = "ARAP_REC_KEY")
	private BigInteger arapRecKey;
	/**
	 * The three flags are independent nullable Character values; null stands for an empty column,
	 * and no setter restricts which character is stored.
	 */
	@Column(name = "COMM_FLG")
	private Character commFlg;
	@Column(name = "COMM_FLG2")
	private Character commFlg2;
	@Column(name = "COMM_FLG3")
	private Character commFlg3;
	/**
	 * Amounts are BigDecimal so arithmetic keeps exact decimal digits; nothing here ties
	 * currAmount to totalCurrAmt, so updating one leaves the other as it was.
	 */
	@Column(name = "CURR_AMOUNT")
	private BigDecimal currAmount;
	/**
	 * The length is a column-size hint for the mapping layer; the setter does not check it, so a
	 * 600-character description is accepted here and can only be rejected when the row is written.
	 */
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "ITEM_DATE")
	private Date itemDate;
	@Column(name = "ITEM_REF", length = 128)
	private String itemRef;
	@Column(name = "REF_REC_KEY")
	private BigInteger refRecKey;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "TOTAL_CURR_AMT")
	private BigDecimal totalCurrAmt;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;

	/**
	 * Stored as text rather than a date, so two values compare in character order: "10" sorts
	 * before "9" unless the values share a fixed width.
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

	/**
	 * Leaves every field null; mapping frameworks create instances this way before filling columns
	 * through the setters.
	 */
	public Statline() {
	}

	public Statline(BigDecimal recKey) {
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

	public BigInteger getArapRecKey() {
		return arapRecKey;
	}

	public void setArapRecKey(BigInteger arapRecKey) {
		this.arapRecKey = arapRecKey;
	}

	public Character getCommFlg() {
		return commFlg;
	}

	public void setCommFlg(Character commFlg) {
		this.commFlg = commFlg;
	}

	public Character getCommFlg2() {
		return commFlg2;
	}

	public void setCommFlg2(Character commFlg2) {
		this.commFlg2 = commFlg2;
	}

	public Character getCommFlg3() {
		return commFlg3;
	}

	public void setCommFlg3(Character commFlg3) {
		this.commFlg3 = commFlg3;
	}

	public BigDecimal getCurrAmount() {
		return currAmount;
	}

	public void setCurrAmount(BigDecimal currAmount) {
		this.currAmount = currAmount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getItemDate() {
		return itemDate;
	}

	/**
	 * The Date is kept by reference, not copied, so a caller that later changes the same Date
	 * object also changes this row's value.
	 */
	public void setItemDate(Date itemDate) {
		this.itemDate = itemDate;
	}

	public String getItemRef() {
		return itemRef;
	}

	public void setItemRef(String itemRef) {
		this.itemRef = itemRef;
	}

	public BigInteger getRefRecKey() {
		return refRecKey;
	}

	public void setRefRecKey(BigInteger refRecKey) {
		this.refRecKey = refRecKey;
	}

	public String getSrcCode() {
		return srcCode;
	}

	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
	}

	public String getSrcDocId() {
		return srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public String getSrcLocId() {
		return srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}

	public BigInteger getSrcRecKey() {
		return srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public BigDecimal getTotalCurrAmt() {
		return totalCurrAmt;
	}

	public void setTotalCurrAmt(BigDecimal totalCurrAmt) {
		this.totalCurrAmt = totalCurrAmt;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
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

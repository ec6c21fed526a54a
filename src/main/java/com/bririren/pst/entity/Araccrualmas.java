/*
 * Holds one record as a plain bean: each private field carries a javax.persistence @Column
 * annotation naming its database column and, for most strings, a maximum length, and is reached
 * only through a matching getter and setter. No method checks, converts or derives a value, so
 * whatever a caller sets is exactly what a persistence layer or serializer later reads back.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serializable lets instances be written with Java serialization; every field type used here
 * (BigDecimal, BigInteger, String, Date, Character) is itself Serializable.
 */
public class Araccrualmas implements Serializable {
	/**
	 * The record key is a BigDecimal, while the other key columns SRC_REC_KEY, VOU_POST_KEY and
	 * ORI_REC_KEY are BigInteger, so moving a value between them needs an explicit conversion such
	 * as toBigInteger, which drops any fractional part.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;

	/**
	 * The time stamp is kept as text of up to 64 characters rather than as a Date, so comparing
	 * two values compares strings unless the caller parses them.
	 */
	@Column(name = "TIME_STAMP", length = 64)
	private String timeStamp;

	/**
	 * JPA uses the length attribute when generating the schema; nothing in this class checks it,
	 * so a longer string is only rejected, if at all, by the database.
	 */
	@Column(name = "ORG_ID", length = 8)
	private String orgId;

	@Column(name = "LOC_ID", length = 8)
	private String locId;

	@Column(name = "VOU_TYPE", length = 16)
	private String vouType;

	@Column(name = "DOC_ID", length = 64)
	private String docId;

	@Column(name = "DOC_DATE")
	private Date docDate;

	/**
	 * A boxed Character lets an unset status stay null instead of taking the char default of zero.
	 */
	@Column(name = "STATUS_FLG")
	private Character statusFlg;

	@Column(name = "DESCRIPTION", length = 512)
	private String description;

	@Column(name = "ITEM_REF", length = 128)
	private String itemRef;

	/**
	 * No length is given here, so JPA's default column length of 255 applies when the schema is
	 * generated.
	 */
	@Column(name = "CURR_ID")
	private String currId;

	@Column(name = "USER_ID", length = 32)
	private String userId;

	@Column(name = "EMP_ID", length = 32)
	private String empId;

	@Column(name = "PROJ_ID", length = 16)
	private String projId;

	@Column(name = "DEPT_ID", length = 16)
	private String deptId;

	@Column(name = "REMARK", length = 2000)
	private String remark;

	/**
	 * The ten ANA_ID columns are separate fields with the same 32-character limit; code handling
	 * all of them must call each accessor by name, as there is no indexed access.
	 */
	@Column(name = "ANA_ID1", length = 32)
	private String anaId1;

	@Column(name = "ANA_ID2", length = 32)
	private String anaId2;

	@Column(name = "ANA_ID3", length = 32)
	private String anaId3;

	@Column(name = "ANA_ID4", length = 32)
	private String anaId4;

	@Column(name = "ANA_ID5", length = 32)
	private String anaId5;

	@Column(name = "ANA_ID6", length = 32)
	private String anaId6;

	@Column(name = "ANA_ID7", length = 32)
	private String anaId7;

	@Column(name = "ANA_ID8", length = 32)
	private String anaId8;

	@Column(name = "ANA_ID9", length = 32)
	private String anaId9;

	@Column(name = "ANA_ID10", length = 32)
	private String anaId10;

	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;

	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;

	/**
	 * The source columns and the source key are independent fields; nothing here keeps them
	 * consistent with each other or with this record's own key.
	 */
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;

	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;

	/**
	 * Creation and last-update values are not filled in automatically by anything in this class,
	 * so callers must set them before saving.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	@Column(name = "VOU_POST_KEY")
	private BigInteger vouPostKey;

	@Column(name = "ORI_REC_KEY")
	private BigInteger oriRecKey;

	/**
	 * The no-argument constructor leaves every field null; JPA and serialization frameworks need
	 * it to create an instance before populating fields.
	 */
	public Araccrualmas() {
	}

	/**
	 * Sets only the record key; every other field starts null.
	 */
	public Araccrualmas(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigDecimal getRecKey() {
		return this.recKey;
	}

	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public String getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getOrgId() {
		return this.orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getLocId() {
		return this.locId;
	}

	public void setLocId(String locId) {
		this.locId = locId;
	}

	public String getVouType() {
		return this.vouType;
	}

	public void setVouType(String vouType) {
		this.vouType = vouType;
	}

	public String getDocId() {
		return this.docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	/**
	 * Returns the stored Date object itself rather than a copy, so changing it through the
	 * returned reference also changes this record; setDocDate likewise keeps the caller's
	 * instance, and the other Date accessors behave the same way.
	 */
	public Date getDocDate() {
		return this.docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	/**
	 * May return null when no status has been set, so unboxing to char would throw a
	 * NullPointerException.
	 */
	public Character getStatusFlg() {
		return this.statusFlg;
	}

	public void setStatusFlg(Character statusFlg) {
		this.statusFlg = statusFlg;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getItemRef() {
		return this.itemRef;
	}

	public void setItemRef(String itemRef) {
		this.itemRef = itemRef;
	}

	public String getCurrId() {
		return this.currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmpId() {
		return this.empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getProjId() {
		return this.projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getDeptId() {
		return this.deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAnaId1() {
		return this.anaId1;
	}

	public void setAnaId1(String anaId1) {
		this.anaId1 = anaId1;
	}

	public String getAnaId2() {
		return this.anaId2;
	}

	public void setAnaId2(String anaId2) {
		this.anaId2 = anaId2;
	}

	public String getAnaId3() {
		return this.anaId3;
	}

	public void setAnaId3(String anaId3) {
		this.anaId3 = anaId3;
	}

	public String getAnaId4() {
		return this.anaId4;
	}

	public void setAnaId4(String anaId4) {
		this.anaId4 = anaId4;
	}

	public String getAnaId5() {
		return this.anaId5;
	}

	public void setAnaId5(String anaId5) {
		this.anaId5 = anaId5;
	}

	public String getAnaId6() {
		return this.anaId6;
	}

	public void setAnaId6(String anaId6) {
		this.anaId6 = anaId6;
	}

	public String getAnaId7() {
		return this.anaId7;
	}

	public void setAnaId7(String anaId7) {
		this.anaId7 = anaId7;
	}

	public String getAnaId8() {
		return this.anaId8;
	}

	public void setAnaId8(String anaId8) {
		this.anaId8 = anaId8;
	}

	public String getAnaId9() {
		return this.anaId9;
	}

	public void setAnaId9(String anaId9) {
		this.anaId9 = anaId9;
	}

	public String getAnaId10() {
		return this.anaId10;
	}

	public void setAnaId10(String anaId10) {
		this.anaId10 = anaId10;
	}

	public String getSrcCode() {
		return this.srcCode;
	}

	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
	}

	public String getSrcLocId() {
		return this.srcLocId;
	}

	public void setSrcLocId(String srcLocId) {
		this.srcLocId = srcLocId;
	}

	/**
	 * Returned as stored; BigInteger is immutable, so sharing the reference cannot change this
	 * record.
	 */
	public BigInteger getSrcRecKey() {
		return this.srcRecKey;
	}

	public void setSrcRecKey(BigInteger srcRecKey) {
		this.srcRecKey = srcRecKey;
	}

	public String getSrcDocId() {
		return this.srcDocId;
	}

	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return this.createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getLastupdate() {
		return this.lastupdate;
	}

	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getLastupdateUserId() {
		return this.lastupdateUserId;
	}

	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}

	public BigInteger getVouPostKey() {
		return this.vouPostKey;
	}

	public void setVouPostKey(BigInteger vouPostKey) {
		this.vouPostKey = vouPostKey;
	}

	public BigInteger getOriRecKey() {
		return this.oriRecKey;
	}

	/**
	 * Like every setter here, this only stores the value; no null check, validation or change
	 * tracking takes place.
	 */
	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}
}

/*
 * Maps one record to database columns through JPA @Column annotations on its fields, giving each
 * field a column name and, for strings, a maximum length. Values pass through the getters and
 * setters unchanged. Setters do not check lengths, so an over-long string is accepted here and
 * meets its limit only when it reaches the database. The two constructors start either empty or
 * with recKey alone, and every other field stays null until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and earlier serialized forms then fail to load with
 * InvalidClassException.
 */
public class Apaccrualmas implements Serializable {
	/**
	 * recKey is a BigDecimal while srcRecKey, vouPostKey and oriRecKey are BigInteger, so copying
	 * between them needs a conversion such as new BigDecimal(value) or toBigIntegerExact(), which
	 * throws ArithmeticException if a fraction is present.
	 */
	@Column(name="REC_KEY")
	private BigDecimal recKey;
	/**
	 * timeStamp is a String of up to 64 characters rather than a Date, so it is stored and
	 * compared as text.
	 */
	@Column(name="TIME_STAMP", length=64)
	private String timeStamp;
	/**
	 * ORG_ID and LOC_ID allow 8 characters each; for example, setOrgId accepts a 9-character value
	 * even though it exceeds the column length.
	 */
	@Column(name="ORG_ID", length=8)
	private String orgId;
	@Column(name="LOC_ID", length=8)
	private String locId;
	@Column(name="VOU_TYPE", length=16)
	private String vouType;
	@Column(name="DOC_ID", length=64)
	private String docId;
	@Column(name="DOC_DATE")
	private Date docDate;
	@Column(name="STATUS_FLG")
	private Character statusFlg;
	@Column(name="DESCRIPTION", length=512)
	private String description;
	@Column(name="ITEM_REF", length=128)
	private String itemRef;
	@Column(name="CURR_ID", length=8)
	private String currId;
	@Column(name="USER_ID", length=32)
	private String userId;
	@Column(name="EMP_ID", length=32)
	private String empId;
	@Column(name="PROJ_ID", length=16)
	private String projId;
	@Column(name="DEPT_ID", length=16)
	private String deptId;
	/**
	 * REMARK allows up to 2000 characters, the widest string column here, while DESCRIPTION allows
	 * 512.
	 */
	@Column(name="REMARK",length=2000)
	private String remark;
	/**
	 * The ten anaId fields each map to their own ANA_ID column of up to 32 characters, and none is
	 * derived from another.
	 */
	@Column(name="ANA_ID1", length=32)
	private String anaId1;
	@Column(name="ANA_ID2", length=32)
	private String anaId2;
	@Column(name="ANA_ID3", length=32)
	private String anaId3;
	@Column(name="ANA_ID4", length=32)
	private String anaId4;
	@Column(name="ANA_ID5", length=32)
	private String anaId5;
	@Column(name="ANA_ID6", length=32)
	private String anaId6;
	@Column(name="ANA_ID7", length=32)
	private String anaId7;
	@Column(name="ANA_ID8", length=32)
	private String anaId8;
	@Column(name="ANA_ID9", length=32)
	private String anaId9;
	@Column(name="ANA_ID10", length=32)
	private String anaId10;
	/**
	 * srcCode, srcLocId, srcRecKey and srcDocId are separate columns; setting one neither fills
	 * nor checks the others.
	 */
	@Column(name="SRC_CODE", length=32)
	private String srcCode;
	@Column(name="SRC_LOC_ID", length=8)
	private String srcLocId;
	@Column(name="SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name="SRC_DOC_ID", length=64)
	private String srcDocId;
	
	/**
	 * The create and last-update columns are plain fields that no setter stamps automatically, so
	 * callers must fill them on insert and update.
	 */
	@Column(name="CREATE_DATE")
	private Date createDate;	
	@Column(name="CREATE_USER_ID", length=32)
	private String createUserId;	
	@Column(name="LASTUPDATE")
	private Date lastupdate;	
	@Column(name="LASTUPDATE_USER_ID", length=32)
	private String lastupdateUserId;
	
	@Column(name="VOU_POST_KEY")
	private BigInteger vouPostKey;

	@Column(name="ORI_REC_KEY")
	private BigInteger oriRecKey;
	
	/**
	 * This constructor has to be written out because declaring the BigDecimal constructor removes
	 * the implicit default one, and reflective creation needs a no-argument constructor.
	 */
	public Apaccrualmas() {
	}
	
	
	/**
	 * Sets only recKey; new Apaccrualmas(BigDecimal.valueOf(1001)) gives recKey 1001 and leaves
	 * every other field null.
	 */
	public Apaccrualmas(BigDecimal recKey) {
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


	public String getVouType() {
		return vouType;
	}


	public void setVouType(String vouType) {
		this.vouType = vouType;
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


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public String getItemRef() {
		return itemRef;
	}


	public void setItemRef(String itemRef) {
		this.itemRef = itemRef;
	}


	public String getCurrId() {
		return currId;
	}


	public void setCurrId(String currId) {
		this.currId = currId;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getEmpId() {
		return empId;
	}


	public void setEmpId(String empId) {
		this.empId = empId;
	}


	public String getProjId() {
		return projId;
	}


	public void setProjId(String projId) {
		this.projId = projId;
	}


	public String getDeptId() {
		return deptId;
	}


	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}


	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}


	public String getAnaId1() {
		return anaId1;
	}


	public void setAnaId1(String anaId1) {
		this.anaId1 = anaId1;
	}


	public String getAnaId2() {
		return anaId2;
	}


	public void setAnaId2(String anaId2) {
		this.anaId2 = anaId2;
	}


	public String getAnaId3() {
		return anaId3;
	}


	public void setAnaId3(String anaId3) {
		this.anaId3 = anaId3;
	}


	public String getAnaId4() {
		return anaId4;
	}


	public void setAnaId4(String anaId4) {
		this.anaId4 = anaId4;
	}


	public String getAnaId5() {
		return anaId5;
	}


	public void setAnaId5(String anaId5) {
		this.anaId5 = anaId5;
	}


	public String getAnaId6() {
		return anaId6;
	}


	public void setAnaId6(String anaId6) {
		this.anaId6 = anaId6;
	}


	public String getAnaId7() {
		return anaId7;
	}


	public void setAnaId7(String anaId7) {
		this.anaId7 = anaId7;
	}


	public String getAnaId8() {
		return anaId8;
	}


	public void setAnaId8(String anaId8) {
		this.anaId8 = anaId8;
	}


	public String getAnaId9() {
		return anaId9;
	}


	public void setAnaId9(String anaId9) {
		this.anaId9 = anaId9;
	}


	public String getAnaId10() {
		return anaId10;
	}


	public void setAnaId10(String anaId10) {
		this.anaId10 = anaId10;
	}


	public String getSrcCode() {
		return srcCode;
	}


	public void setSrcCode(String srcCode) {
		this.srcCode = srcCode;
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


	public String getSrcDocId() {
		return srcDocId;
	}


	public void setSrcDocId(String srcDocId) {
		this.srcDocId = srcDocId;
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


	/**
	 * The Date reference itself is stored, so a caller that later calls setTime on that object
	 * also changes the lastupdate this object holds.
	 */
	public void setLastupdate(Date lastupdate) {
		this.lastupdate = lastupdate;
	}


	public String getLastupdateUserId() {
		return lastupdateUserId;
	}


	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}


	public BigInteger getVouPostKey() {
		return vouPostKey;
	}


	public void setVouPostKey(BigInteger vouPostKey) {
		this.vouPostKey = vouPostKey;
	}


	public BigInteger getOriRecKey() {
		return oriRecKey;
	}


	public void setOriRecKey(BigInteger oriRecKey) {
		this.oriRecKey = oriRecKey;
	}
	
}

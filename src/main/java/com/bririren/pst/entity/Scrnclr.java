/*
 * Holds one row of data as a serializable bean whose fields are mapped with JPA @Column
 * annotations to named database columns, most text columns carrying a declared maximum length. Its
 * members are a no-argument constructor, a constructor that fills only the record key, and a plain
 * getter and setter for every field. No method validates, converts or derives anything, so each
 * field holds exactly what the caller last set, and all fields start as null. Any rules linking
 * the amounts, rates, keys or dates have to be kept by the code that fills and reads this object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

@SuppressWarnings("PersistenceUnitPresent")
public class Scrnclr implements Serializable {
	
	/**
	 * The record keys mix numeric types: mainRecKey, masRecKey, dtlRecKey and srcRecKey are
	 * BigInteger, while recKey and lineNo are BigDecimal. Callers comparing or copying keys across
	 * these fields must convert explicitly, for example with BigDecimal.toBigInteger().
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;
	/**
	 * This is the only field the one-argument constructor fills.
	 */
	@Column(name = "REC_KEY")
	private BigDecimal recKey;
	@Column(name = "DTL_REC_KEY")
	private BigInteger dtlRecKey;
	@Column(name = "LINE_NO")
	private BigDecimal lineNo;
	/**
	 * Date values are stored and returned as the same reference the caller passed, not a copy.
	 * Mutating that Date later also changes this object's itemDate.
	 */
	@Column(name = "ITEM_DATE")
	private Date itemDate;
	/**
	 * The length values on the text columns are mapping metadata only. The setters accept strings
	 * of any length, so a 20-character accId is stored in memory unchanged and any limit applies
	 * only when the value reaches the database.
	 */
	@Column(name = "ACC_ID", length = 16)
	private String accId;
	@Column(name = "DESCRIPTION", length = 512)
	private String description;
	@Column(name = "ITEM_REF", length = 128)
	private String itemRef;
	@Column(name = "CURR_ID", length = 8)
	private String currId;
	/**
	 * The currency-side amounts (currRate, currDr, currCr) and the plain dr and cr amounts are
	 * independent fields. Setting one never recalculates another, so keeping them consistent is
	 * the caller's responsibility.
	 */
	@Column(name = "CURR_RATE")
	private BigDecimal currRate;
	@Column(name = "CURR_DR")
	private BigDecimal currDr;
	@Column(name = "CURR_CR")
	private BigDecimal currCr;
	@Column(name = "DR")
	private BigDecimal dr;
	@Column(name = "CR")
	private BigDecimal cr;
	@Column(name = "CURR_OPEN_AMT")
	private BigDecimal currOpenAmt;
	@Column(name = "OPEN_AMT")
	private BigDecimal openAmt;
	/**
	 * The clr-prefixed amounts sit in their own columns alongside currOpenAmt and openAmt. Nothing
	 * here copies values between the two groups.
	 */
	@Column(name = "CLR_CURR_OPEN_AMT")
	private BigDecimal clrCurrOpenAmt;
	@Column(name = "CLR_OPEN_AMT")
	private BigDecimal clrOpenAmt;
	@Column(name = "GAINLOSS_AMT")
	private BigDecimal gainlossAmt;
	@Column(name = "REMARK", length = 2000)
	private String remark;
	@Column(name = "REF_ID", length = 32)
	private String refId;
	@Column(name = "EMP_ID", length = 32)
	private String empId;
	@Column(name = "PROJ_ID", length = 16)
	private String projId;
	@Column(name = "DEPT_ID", length = 16)
	private String deptId;
	/**
	 * The ten analysis codes are separate columns with separate accessors rather than a
	 * collection. Adding an eleventh would need a new field, annotation, getter and setter.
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
	/**
	 * The four reference texts share the same 512-character column length as description.
	 */
	@Column(name = "REF1", length = 512)
	private String ref1;
	@Column(name = "REF2", length = 512)
	private String ref2;
	@Column(name = "REF3", length = 512)
	private String ref3;
	@Column(name = "REF4", length = 512)
	private String ref4;
	@Column(name = "SRC_CODE", length = 32)
	private String srcCode;
	@Column(name = "SRC_LOC_ID", length = 8)
	private String srcLocId;
	@Column(name = "SRC_REC_KEY")
	private BigInteger srcRecKey;
	@Column(name = "SRC_DOC_ID", length = 64)
	private String srcDocId;
	/**
	 * The create and last-update fields are ordinary mapped values. Nothing in this class sets
	 * them automatically, so whoever saves the row must fill them.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;
	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;
	@Column(name = "LASTUPDATE")
	private Date lastupdate;
	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;
	@Column(name = "CONT_ACC", length = 16)
	private String contAcc;
	/**
	 * clrCurrRate is mapped separately from currRate. The two can hold different rates for the
	 * same row.
	 */
	@Column(name = "CLR_CURR_RATE")
	private BigDecimal clrCurrRate;

	/**
	 * Leaves every field null, including recKey. Callers must set the values they need before
	 * using numeric fields in arithmetic, or a NullPointerException follows.
	 */
	public Scrnclr() {
	}

	/**
	 * Sets only recKey. For example, new Scrnclr(new BigDecimal("5")) yields an object with recKey
	 * 5 and every other field null.
	 */
	public Scrnclr(BigDecimal recKey) {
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

	public BigDecimal getRecKey() {
		return recKey;
	}

	/**
	 * Overwrites any key given to the constructor without checking it, and null is accepted.
	 */
	public void setRecKey(BigDecimal recKey) {
		this.recKey = recKey;
	}

	public BigInteger getDtlRecKey() {
		return dtlRecKey;
	}

	public void setDtlRecKey(BigInteger dtlRecKey) {
		this.dtlRecKey = dtlRecKey;
	}

	public BigDecimal getLineNo() {
		return lineNo;
	}

	public void setLineNo(BigDecimal lineNo) {
		this.lineNo = lineNo;
	}

	public Date getItemDate() {
		return itemDate;
	}

	/**
	 * Stores the caller's Date reference directly, so later changes to that Date show through
	 * getItemDate.
	 */
	public void setItemDate(Date itemDate) {
		this.itemDate = itemDate;
	}

	public String getAccId() {
		return accId;
	}

	public void setAccId(String accId) {
		this.accId = accId;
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

	public BigDecimal getCurrRate() {
		return currRate;
	}

	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public BigDecimal getCurrDr() {
		return currDr;
	}

	/**
	 * Changes only currDr. For example, after setCurrDr(new BigDecimal("100")) on a fresh object,
	 * getDr() still returns null.
	 */
	public void setCurrDr(BigDecimal currDr) {
		this.currDr = currDr;
	}

	public BigDecimal getCurrCr() {
		return currCr;
	}

	public void setCurrCr(BigDecimal currCr) {
		this.currCr = currCr;
	}

	public BigDecimal getDr() {
		return dr;
	}

	public void setDr(BigDecimal dr) {
		this.dr = dr;
	}

	public BigDecimal getCr() {
		return cr;
	}

	public void setCr(BigDecimal cr) {
		this.cr = cr;
	}

	public BigDecimal getCurrOpenAmt() {
		return currOpenAmt;
	}

	public void setCurrOpenAmt(BigDecimal currOpenAmt) {
		this.currOpenAmt = currOpenAmt;
	}

	public BigDecimal getOpenAmt() {
		return openAmt;
	}

	public void setOpenAmt(BigDecimal openAmt) {
		this.openAmt = openAmt;
	}

	public BigDecimal getClrCurrOpenAmt() {
		return clrCurrOpenAmt;
	}

	public void setClrCurrOpenAmt(BigDecimal clrCurrOpenAmt) {
		this.clrCurrOpenAmt = clrCurrOpenAmt;
	}

	public BigDecimal getClrOpenAmt() {
		return clrOpenAmt;
	}

	public void setClrOpenAmt(BigDecimal clrOpenAmt) {
		this.clrOpenAmt = clrOpenAmt;
	}

	public BigDecimal getGainlossAmt() {
		return gainlossAmt;
	}

	/**
	 * The gain or loss amount is never computed from the rates or open amounts here. It holds
	 * whatever value was last set.
	 */
	public void setGainlossAmt(BigDecimal gainlossAmt) {
		this.gainlossAmt = gainlossAmt;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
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

	public String getRef1() {
		return ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public String getRef4() {
		return ref4;
	}

	public void setRef4(String ref4) {
		this.ref4 = ref4;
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

	/**
	 * Like the other Date setters, this keeps the passed reference rather than copying it.
	 */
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
	 * Nothing updates lastupdate automatically when other setters run. Callers must refresh it
	 * themselves when the row changes.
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

	public String getContAcc() {
		return contAcc;
	}

	public void setContAcc(String contAcc) {
		this.contAcc = contAcc;
	}

	public BigDecimal getClrCurrRate() {
		return clrCurrRate;
	}

	/**
	 * Stores the given rate as is. No scale or rounding is applied, so new BigDecimal("1.50")
	 * keeps its scale of 2.
	 */
	public void setClrCurrRate(BigDecimal clrCurrRate) {
		this.clrCurrRate = clrCurrRate;
	}

}

/*
 * Holds one row's worth of values as a mutable, serializable JavaBean. It has a no-argument
 * constructor, one that seeds only recKey, and a private field with a plain getter and setter for
 * each column. The javax.persistence @Column annotations record each field's column name and, for
 * many fields, a length or a numeric precision and scale, but no method here reads them. No method
 * checks or converts a value, so every field stays null until it is set, and each getter returns
 * exactly the reference last stored.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * No annotation on the class itself names a table or an identifier field. recKey is the only
 * column declared nullable = false, and nothing in this class enforces that flag.
 */
public class Clrbhline implements Serializable {

    /**
     * mainRecKey, masRecKey, dtlRecKey and srcRecKey are BigInteger while recKey is BigDecimal, so
     * copying or comparing between them needs an explicit conversion such as new
     * BigDecimal(bigInteger) or bigDecimal.toBigIntegerExact().
     */
    @Column(name = "main_rec_key")
    private BigInteger mainRecKey;

	/**
	 * Leaves every field null, including recKey, whose column is declared non-nullable; a caller
	 * must set recKey before relying on that rule.
	 */
	public Clrbhline() {
	}

    /**
     * Sets only recKey. The field is declared further down, which Java allows because instance
     * fields get their default values before any constructor body runs, whatever their source
     * order.
     */
    public Clrbhline(BigDecimal recKey) {
		this.recKey = recKey;
	}

	@Column(name = "mas_rec_key")
	private BigInteger masRecKey;

	/**
	 * Precision 20 with scale 0 describes a whole number of up to 20 digits, so a value such as
	 * 5.5 has one fraction digit more than the column declares.
	 */
	@Column(name = "rec_key", nullable = false, precision = 20, scale = 0)
    private BigDecimal recKey;

	@Column(name = "dtl_rec_key")
	private BigInteger dtlRecKey;

	/**
	 * Precision 10 and scale 2 leave eight digits before the point, so 12345678.99 is the largest
	 * positive value of the declared shape; a value of 1.5 set here keeps scale 1, because the
	 * setter does no rescaling.
	 */
	@Column(name = "line_no", precision = 10, scale = 2)
	private BigDecimal lineNo;

	/**
	 * java.util.Date is mutable and getItemDate returns the stored instance itself, so changing
	 * the returned object changes this field; the same holds for createDate and lastupdate.
	 */
	@Column(name = "item_date")
	private Date itemDate;

	@Column(name = "acc_id", length = 16)
	private String accId;

	@Column(name = "description", length = 512)
	private String description;

	@Column(name = "item_ref", length = 128)
	private String itemRef;

	@Column(name = "curr_id", length = 8)
	private String currId;

	/**
	 * Scale 9 within precision 20 leaves eleven integer digits; for example, a rate of 7.123456789
	 * uses one integer digit and all nine fraction digits.
	 */
	@Column(name = "curr_rate", precision = 20, scale = 9)
	private BigDecimal currRate;

	/**
	 * The eight amount columns from curr_dr through clr_open_amt all declare precision 20 and
	 * scale 2, which allows up to eighteen digits before the point and two after; a value such as
	 * 100.005 has one fraction digit too many.
	 */
	@Column(name = "curr_dr", precision = 20, scale = 2)
	private BigDecimal currDr;

	@Column(name = "curr_cr", precision = 20, scale = 2)
	private BigDecimal currCr;

	@Column(name = "dr", precision = 20, scale = 2)
	private BigDecimal dr;

	@Column(name = "cr", precision = 20, scale = 2)
	private BigDecimal cr;

	@Column(name = "curr_open_amt", precision = 20, scale = 2)
	private BigDecimal currOpenAmt;

	@Column(name = "open_amt", precision = 20, scale = 2)
	private BigDecimal openAmt;

	@Column(name = "clr_curr_open_amt", precision = 20, scale = 2)
	private BigDecimal clrCurrOpenAmt;

	@Column(name = "clr_open_amt", precision = 20, scale = 2)
	private BigDecimal clrOpenAmt;

	/**
	 * remark allows 2000 characters, the longest declared length in the class, while description
	 * and ref1 to ref4 allow 512.
	 */
	@Column(name = "remark", length = 2000)
	private String remark;

	@Column(name = "ref_id", length = 32)
	private String refId;

	@Column(name = "emp_id", length = 32)
	private String empId;

	@Column(name = "proj_id", length = 16)
	private String projId;

	@Column(name = "dept_id", length = 16)
	private String deptId;

	/**
	 * The ten anaId fields are separate columns, each of length 32, rather than a collection, so
	 * adding another one means a new field, annotation, getter and setter.
	 */
	@Column(name = "ana_id1", length = 32)
	private String anaId1;

	@Column(name = "ana_id2", length = 32)
	private String anaId2;

	@Column(name = "ana_id3", length = 32)
	private String anaId3;

	@Column(name = "ana_id4", length = 32)
	private String anaId4;

	@Column(name = "ana_id5", length = 32)
	private String anaId5;

	@Column(name = "ana_id6", length = 32)
	private String anaId6;

	@Column(name = "ana_id7", length = 32)
	private String anaId7;

	@Column(name = "ana_id8", length = 32)
	private String anaId8;

	@Column(name = "ana_id9", length = 32)
	private String anaId9;

	@Column(name = "ana_id10", length = 32)
	private String anaId10;

	@Column(name = "ref1", length = 512)
	private String ref1;

	@Column(name = "ref2", length = 512)
	private String ref2;

	@Column(name = "ref3", length = 512)
	private String ref3;
	
	@Column(name = "ref4", length = 512)
	private String ref4;

	@Column(name = "src_code", length = 32)
	private String srcCode;

	@Column(name = "src_loc_id", length = 8)
	private String srcLocId;

	@Column(name = "src_rec_key")
	private BigInteger srcRecKey;

	@Column(name = "src_doc_id", length = 64)
	private String srcDocId;

	@Column(name = "cont_acc", length = 16)
	private String contAcc;

	/**
	 * createDate, createUserId, lastupdate and lastupdateUserId change only through their setters;
	 * nothing in the class stamps them automatically.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "CREATE_USER_ID", length = 32)
	private String createUserId;

	@Column(name = "LASTUPDATE")
	private Date lastupdate;

	@Column(name = "LASTUPDATE_USER_ID", length = 32)
	private String lastupdateUserId;

	/**
	 * Returns null until setMainRecKey is called, because neither constructor sets this field.
	 */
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
	 * Accepts null and any scale without checking, so the nullable = false and scale 0 declared on
	 * the field are not applied here; for example, setRecKey(new BigDecimal("1.0")) stores a value
	 * with scale 1.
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

	public String getContAcc() {
		return contAcc;
	}

	public void setContAcc(String contAcc) {
		this.contAcc = contAcc;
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

	/**
	 * Stores the string as given, with no length check against the declared 32 characters, so a
	 * longer value is held here unchanged.
	 */
	public void setLastupdateUserId(String lastupdateUserId) {
		this.lastupdateUserId = lastupdateUserId;
	}
}

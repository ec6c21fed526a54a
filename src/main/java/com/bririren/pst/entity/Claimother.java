/*
 * Holds one record of the columns REC_KEY through TERMS as JavaBean properties, each private field
 * carrying a javax.persistence @Column that ties it to its column name and, for Strings, a
 * declared length. An instance starts empty from the no-argument constructor, or with only recKey
 * set. Every other value goes in and out through a getter and setter pair that stores or returns
 * the reference unchanged, with no validation, defaulting or cross-field logic. No field depends
 * on another, so setters can run in any order, and a property never set stays null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Implements Serializable, and every field type here (String, BigDecimal, BigInteger, Date,
 * Character, Integer) is serializable too. equals and hashCode are Object's, so two instances
 * holding the same recKey are still distinct entries in a HashSet.
 */
public class Claimother implements Serializable {

    /**
     * Fixed at 1 so the serialized form keeps this identifier across recompiles; a stream written
     * before fields were added still deserializes, with the added fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as BigDecimal, unlike mainRecKey and masRecKey which are BigInteger;
     * BigDecimal.equals also compares scale, so 5 and 5.0 are not equal even though compareTo
     * returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Kept as text of declared length 64 rather than a date type, so it is copied and compared as
     * a String.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * BigInteger holds whole numbers only; a value moved in from a BigDecimal such as recKey needs
     * toBigInteger(), which drops any fraction, so 7.9 becomes 7.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * A BigDecimal like recKey, so sorting or matching lines should use compareTo: equals treats 2
     * and 2.00 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * The length values on these String columns are mapping metadata only; the setters do not
     * check them, so a longer String is held in the object as given.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    /**
     * A Character rather than char so that null can stand for an unset value; unboxing a null
     * result into a char throws NullPointerException.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;

    /**
     * The ten ANA_ID fields are declared in string-sort order of their column names, so ANA_ID10
     * sits between ANA_ID1 and ANA_ID2, and the accessors below follow the same order.
     */
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;

    @Column(name = "ANA_ID10", length = 32)
    private String anaId10;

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

    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;

    /**
     * Amount fields are BigDecimal, so sums keep exact decimal digits: 0.1 plus 0.2 gives exactly
     * 0.3, which double arithmetic does not.
     */
    @Column(name = "CR")
    private BigDecimal cr;

    @Column(name = "CS_ID", length = 16)
    private String csId;

    @Column(name = "CURR_CR")
    private BigDecimal currCr;

    @Column(name = "CURR_DR")
    private BigDecimal currDr;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "CURR_SRC_AMT")
    private BigDecimal currSrcAmt;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "DR")
    private BigDecimal dr;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "PAY_ID", length = 32)
    private String payId;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    @Column(name = "TERM_ID", length = 32)
    private String termId;

    /**
     * java.util.Date is mutable and the getter and setter pass the same object, so changing a Date
     * obtained from getBaselineDate or given to setBaselineDate later also changes this field.
     */
    @Column(name = "BASELINE_DATE")
    private Date baselineDate;

    @Column(name = "DUE_DATE")
    private Date dueDate;

    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    @Column(name = "XSRC_AMT")
    private BigDecimal xsrcAmt;

    /**
     * An Integer, so it may be null when unset; writing int n = getTerms() then throws
     * NullPointerException.
     */
    @Column(name = "TERMS")
    private Integer terms;

    /**
     * A public no-argument constructor lets reflective mappers create an empty instance and then
     * fill it through the setters.
     */
    public Claimother() {
    }

    /**
     * Sets only recKey; every other field stays null until its setter is called.
     */
    public Claimother(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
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

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    public BigDecimal getCurrDr() {
        return currDr;
    }

    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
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

    public BigDecimal getCurrSrcAmt() {
        return currSrcAmt;
    }

    public void setCurrSrcAmt(BigDecimal currSrcAmt) {
        this.currSrcAmt = currSrcAmt;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public Date getBaselineDate() {
        return baselineDate;
    }

    public void setBaselineDate(Date baselineDate) {
        this.baselineDate = baselineDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getXsrcAmt() {
        return xsrcAmt;
    }

    public void setXsrcAmt(BigDecimal xsrcAmt) {
        this.xsrcAmt = xsrcAmt;
    }

    public Integer getTerms() {
        return terms;
    }

    public void setTerms(Integer terms) {
        this.terms = terms;
    }
}

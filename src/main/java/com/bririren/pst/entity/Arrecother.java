/*
 * Holds one row of column values as a mutable, serializable bean. Every field carries a JPA
 * @Column annotation naming its column and, for strings, a declared length. Each field has a
 * getter and setter pair that stores or returns the value exactly as given. No method validates,
 * converts or derives anything, so the caller must fill the amounts, rates and dates consistently
 * with one another. The row relates to other rows only through its key values and holds no
 * references to other objects.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field therefore makes streams written by the earlier shape fail
 * to deserialize. The annotation only silences the compiler warning about this.
 */
@SuppressWarnings("serial")
public class Arrecother implements Serializable {

    /**
     * mainRecKey and masRecKey are BigInteger while recKey is BigDecimal. Copying a key between
     * them needs an explicit conversion, for example new BigDecimal(BigInteger), or
     * BigDecimal.toBigInteger(), which drops any fraction.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * lineNo is a BigDecimal, so fractional values such as 2.5 can be held. Order line numbers
     * with compareTo, because equals also compares scale and treats 2.5 and 2.50 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * A Character wrapper, so null means unset; unboxing it to char in calling code throws
     * NullPointerException when null.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;

    /**
     * length only shapes generated column definitions; the field itself accepts a String of any
     * length. A 20-character account id, for example, is held here unchanged, and enforcing the
     * limit of 16 is left to the database.
     */
    @Column(name = "ACC_ID", length=16)
    private String accId;

    @Column(name = "DESCRIPTION", length=512)
    private String description;

    @Column(name = "ITEM_REF", length=128)
    private String itemRef;

    @Column(name = "CURR_ID", length=8)
    private String currId;

    /**
     * The rate and the amounts beside it are stored independently. Setting currRate does not
     * recompute dr or cr from currDr or currCr, so a change to one value must be followed by
     * explicit updates to the others.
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

    @Column(name = "REMARK", length=2000)
    private String remark;

    @Column(name = "BASELINE_DATE")
    private Date baselineDate;

    @Column(name = "TERM_ID", length=32)
    private String termId;

    /**
     * terms is an Integer, so null is a valid state. Arithmetic on it in calling code unboxes the
     * value and throws NullPointerException when it is unset.
     */
    @Column(name = "TERMS")
    private Integer terms;

    @Column(name = "DUE_DATE")
    private Date dueDate;

    @Column(name = "PAY_ID", length=32)
    private String payId;

    @Column(name = "PAY_REF", length=64)
    private String payRef;

    @Column(name = "TAX_ID", length=8)
    private String taxId;

    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    @Column(name = "CURR_SRC_AMT")
    private BigDecimal currSrcAmt;

    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;

    @Column(name = "CONT_ACC", length=16)
    private String contAcc;

    @Column(name = "REF_ID", length=32)
    private String refId;

    @Column(name = "EMP_ID", length=32)
    private String empId;

    @Column(name = "PROJ_ID", length=16)
    private String projId;

    @Column(name = "DEPT_ID", length=16)
    private String deptId;

    @Column(name = "ANA_ID1", length=32)
    private String anaId1;

    @Column(name = "ANA_ID2", length=32)
    private String anaId2;

    @Column(name = "ANA_ID3", length=32)
    private String anaId3;

    @Column(name = "ANA_ID4", length=32)
    private String anaId4;

    @Column(name = "ANA_ID5", length=32)
    private String anaId5;

    @Column(name = "ANA_ID6", length=32)
    private String anaId6;

    @Column(name = "ANA_ID7", length=32)
    private String anaId7;

    @Column(name = "ANA_ID8", length=32)
    private String anaId8;

    @Column(name = "ANA_ID9", length=32)
    private String anaId9;

    @Column(name = "ANA_ID10", length=32)
    private String anaId10;

    @Column(name = "REF1", length=512)
    private String ref1;

    @Column(name = "REF2", length=512)
    private String ref2;

    @Column(name = "REF3", length=512)
    private String ref3;

    @Column(name = "REF4", length=512)
    private String ref4;

    /**
     * The x-prefixed rate and amounts form a third parallel set beside the curr-prefixed and plain
     * ones. As with those, none of them is derived or checked against the others here.
     */
    @Column(name = "XCURR_RATE")
    private BigDecimal xcurrRate;

    @Column(name = "XDR")
    private BigDecimal xdr;

    @Column(name = "XCR")
    private BigDecimal xcr;

    @Column(name = "XSRC_AMT")
    private BigDecimal xsrcAmt;

    /**
     * TemporalType.TIMESTAMP maps docDate with both date and time of day, so two documents on the
     * same day with different times keep distinct values.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    
    /**
     * Default constructor.
     */
    public Arrecother() {
    }

    /**
     * Parameter constructor.
     */
    public Arrecother(BigDecimal recKey) {
        // Only recKey is set here; every other field stays null until its setter runs. Code that
        // reads wrapper fields such as terms or accType from a row built this way must handle
        // null.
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

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Date is mutable and this getter returns the stored object itself, so a caller that changes
     * the returned Date also changes this row's value. Copy it first if the row must stay
     * unchanged.
     */
    public Date getBaselineDate() {
        return baselineDate;
    }

    public void setBaselineDate(Date baselineDate) {
        this.baselineDate = baselineDate;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public Integer getTerms() {
        return terms;
    }

    public void setTerms(Integer terms) {
        this.terms = terms;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayRef() {
        return payRef;
    }

    public void setPayRef(String payRef) {
        this.payRef = payRef;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getCurrSrcAmt() {
        return currSrcAmt;
    }

    public void setCurrSrcAmt(BigDecimal currSrcAmt) {
        this.currSrcAmt = currSrcAmt;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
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

    public BigDecimal getXcurrRate() {
        return xcurrRate;
    }

    public void setXcurrRate(BigDecimal xcurrRate) {
        this.xcurrRate = xcurrRate;
    }

    public BigDecimal getXdr() {
        return xdr;
    }

    public void setXdr(BigDecimal xdr) {
        this.xdr = xdr;
    }

    public BigDecimal getXcr() {
        return xcr;
    }

    public void setXcr(BigDecimal xcr) {
        this.xcr = xcr;
    }

    public BigDecimal getXsrcAmt() {
        return xsrcAmt;
    }

    public void setXsrcAmt(BigDecimal xsrcAmt) {
        this.xsrcAmt = xsrcAmt;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date reference as is, so any later change the caller makes to that
     * object shows through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }
}

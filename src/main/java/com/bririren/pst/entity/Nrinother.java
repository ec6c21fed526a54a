/*
 * Holds one row of the nrinother table as a mutable bean. Each private field is bound to a column
 * by a JPA @Column annotation and is exposed through a plain getter and setter pair, with no
 * logic, validation or derived values in between. Callers fill an instance field by field, and the
 * mapping layer reads and writes the fields by column name. Every field is a reference type and no
 * setter rejects anything, so any column value, keys included, can be null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * The class declares no serialVersionUID, and the annotation only silences the compiler warning
 * about that. The runtime therefore derives the identifier from the class shape, so adding,
 * removing or retyping a field makes instances serialized before the change fail to deserialize.
 */
@SuppressWarnings("serial")
public class Nrinother implements Serializable {

    /**
     * mainRecKey and masRecKey are BigInteger, while recKey and lineNo are BigDecimal. Comparing
     * one kind with the other needs a conversion such as new BigDecimal(value). BigDecimal.equals
     * also compares scale, so 5 and 5.0 are unequal, while compareTo treats them as equal.
     */
    @Column(name = "main_rec_key")
    private BigInteger mainRecKey;
    @Column(name = "mas_rec_key")
    private BigInteger masRecKey;
    @Column(name = "rec_key")
    private BigDecimal recKey;
    @Column(name = "line_no")
    private BigDecimal lineNo;
    /**
     * Character rather than char, so a null column maps to null. Unboxing it into a char variable
     * throws NullPointerException.
     */
    @Column(name = "acc_type")
    private Character accType;
    /**
     * The length values only describe the column, as used when a schema is generated from the
     * mapping. Nothing in this class truncates or rejects a longer string, so a 20-character
     * account id passes the setter.
     */
    @Column(name = "acc_id", length = 16)
    private String accId;
    @Column(name = "description", length = 512)
    private String description;
    @Column(name = "item_ref", length = 128)
    private String itemRef;
    @Column(name = "curr_id", length = 8)
    private String currId;
    /**
     * With precision 20 and scale 9, the rate column is declared with 11 digits before the point
     * and 9 after, so a rate of 7.8 would be held as 7.800000000. The amount columns below use
     * scale 2, which leaves 18 digits before the point.
     */
    @Column(name = "curr_rate", precision = 20, scale = 9)
    private BigDecimal currRate;
    @Column(name = "curr_dr", precision = 20, scale = 2)
    private BigDecimal currDr;
    @Column(name = "curr_cr", precision = 20, scale = 2)
    private BigDecimal currCr;
    /**
     * Debit and credit are separate fields rather than one signed amount. Nothing here keeps one
     * of them zero or null when the other is set, so callers decide that.
     */
    @Column(name = "dr", precision = 20, scale = 2)
    private BigDecimal dr;
    @Column(name = "cr", precision = 20, scale = 2)
    private BigDecimal cr;
    @Column(name = "remark", length = 2000)
    private String remark;
    @Column(name = "baseline_date")
    private Date baselineDate;
    @Column(name = "term_id", length = 32)
    private String termId;
    /**
     * Integer, so a missing value is null. Arithmetic on getTerms() unboxes it and throws
     * NullPointerException in that case.
     */
    @Column(name = "terms")
    private Integer terms;
    @Column(name = "due_date")
    private Date dueDate;
    @Column(name = "pay_id", length = 32)
    private String payId;
    @Column(name = "pay_ref", length = 64)
    private String payRef;
    @Column(name = "tax_id", length = 8)
    private String taxId;
    @Column(name = "tax_rate", precision = 20, scale = 2)
    private BigDecimal taxRate;
    @Column(name = "curr_src_amt", precision = 20, scale = 2)
    private BigDecimal currSrcAmt;
    @Column(name = "src_amt", precision = 20, scale = 2)
    private BigDecimal srcAmt;
    @Column(name = "cont_acc", length = 16)
    private String contAcc;
    @Column(name = "ref_id", length = 32)
    private String refId;
    @Column(name = "emp_id", length = 32)
    private String empId;
    @Column(name = "proj_id", length = 16)
    private String projId;
    @Column(name = "dept_id", length = 16)
    private String deptId;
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
    /**
     * The four ref columns are declared at 256 characters here but at 512 in Nrrecother, so a
     * value copied from there may exceed this column's declared length.
     */
    @Column(name = "ref1", length = 256)
    private String ref1;
    @Column(name = "ref2", length = 256)
    private String ref2;
    @Column(name = "ref3", length = 256)
    private String ref3;
    @Column(name = "ref4", length = 256)
    private String ref4;
    /**
     * CS_ID and the four X columns below are named in upper case, unlike the columns above. The X
     * rate and amount columns give no precision or scale, so schema generation falls back to the
     * provider's defaults for them.
     */
    @Column(name = "CS_ID", length = 16)
    private String csId;
    @Column(name = "XCURR_RATE")
    private BigDecimal xcurrRate;
    @Column(name = "XDR")
    private BigDecimal xdr;
    @Column(name = "XCR")
    private BigDecimal xcr;
    @Column(name = "XSRC_AMT")
    private BigDecimal xsrcAmt;

    /**
     * No-argument constructor, used by frameworks that instantiate the bean by reflection and then
     * fill it through setters. Every field starts as null.
     */
    public Nrinother() {
    }

    /**
     * Sets only recKey. Every other field stays null until its setter is called.
     */
    public Nrinother(BigDecimal recKey) {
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
     * Returns the stored Date instance itself, not a copy, so a caller that changes it also
     * changes this object. The setter likewise keeps the caller's instance, and dueDate behaves
     * the same way.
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

    /**
     * The ten analysis codes are separate fields rather than a collection. Code that walks them
     * must call each getter by name, and another code would need a new field, column and accessor
     * pair.
     */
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

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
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

    /**
     * Like the other X fields, this is set independently of srcAmt and currSrcAmt. No method here
     * derives one from the other or keeps them in step.
     */
    public BigDecimal getXsrcAmt() {
        return xsrcAmt;
    }

    public void setXsrcAmt(BigDecimal xsrcAmt) {
        this.xsrcAmt = xsrcAmt;
    }
}

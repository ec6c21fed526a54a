/*
 * Holds the values of one table row as a plain serializable bean, with javax.persistence @Column
 * annotations mapping each field to a column name and, for text, a length. Data enters only
 * through the two constructors and the setters and leaves through the getters. No method computes,
 * converts or validates anything, so each field keeps whatever was last assigned to it, including
 * null. Fields share no state, and no call order is required: a getter called before its setter
 * returns null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Implementing Serializable lets instances be written with Java object serialization. That works
 * because every field type used here (BigInteger, BigDecimal, Date, String, Integer) is
 * serializable too.
 */
public class Arinvline implements Serializable {

    /**
     * mainRecKey and masRecKey are BigInteger, while recKey and lineNo are BigDecimal, so copying
     * a value between them needs a conversion. new BigDecimal(bigInteger) converts one way, and
     * bigDecimal.toBigInteger() converts the other but drops any fraction, e.g. 12.7 becomes 12.
     */
    @Column(name =  "main_rec_key")
    private BigInteger mainRecKey;
    @Column(name =  "mas_rec_key")
    private BigInteger masRecKey;
    /**
     * recKey is the only field the one-argument constructor fills in.
     */
    @Column(name =  "rec_key")
    private BigDecimal recKey;
    @Column(name =  "line_no")
    private BigDecimal lineNo;
    @Column(name =  "item_date")
    private Date itemDate;
    /**
     * The length values only describe the column for schema generation; the setters accept longer
     * strings. For example, a 600-character description is stored here unchanged, and any limit
     * applies only on the database side.
     */
    @Column(name =  "description", length = 512)
    private String description;
    @Column(name =  "item_ref", length = 128)
    private String itemRef;
    @Column(name =  "cust_id", length = 16)
    private String custId;
    @Column(name =  "cust_name", length = 256)
    private String custName;
    @Column(name =  "term_id", length = 32)
    private String termId;
    /**
     * terms is an Integer rather than an int, so an unset value reads back as null, not 0, and
     * unboxing it into an int throws NullPointerException.
     */
    @Column(name =  "terms")
    private Integer terms;
    @Column(name =  "due_date")
    private Date dueDate;
    @Column(name =  "tax_id", length = 8)
    private String taxId;
    /**
     * BigDecimal values carry their own scale, so equals treats 1.0 and 1.00 as different while
     * compareTo treats them as equal; use compareTo when checking rates and amounts.
     */
    @Column(name =  "tax_rate")
    private BigDecimal taxRate;
    @Column(name =  "curr_inv_amt")
    private BigDecimal currInvAmt;
    @Column(name =  "curr_tax_amt")
    private BigDecimal currTaxAmt;
    /**
     * currTotAmt is stored as given; nothing here derives it from currInvAmt and currTaxAmt.
     * Keeping the three consistent is up to the caller, and the same holds for the three home
     * amounts.
     */
    @Column(name =  "curr_tot_amt")
    private BigDecimal currTotAmt;
    @Column(name =  "home_inv_amt")
    private BigDecimal homeInvAmt;
    @Column(name =  "home_tax_amt")
    private BigDecimal homeTaxAmt;
    @Column(name =  "home_tot_amt")
    private BigDecimal homeTotAmt;
    @Column(name =  "cont_acc", length = 16)
    private String contAcc;
    @Column(name =  "emp_id", length = 32)
    private String empId;
    @Column(name =  "proj_id", length = 16)
    private String projId;
    @Column(name =  "dept_id", length = 16)
    private String deptId;
    /**
     * The ten anaId fields are separate columns, each of length 32, with no array or index-based
     * access. Adding an eleventh needs a new field, a new annotation and a new getter/setter pair.
     */
    @Column(name =  "ana_id1", length = 32)
    private String anaId1;
    @Column(name =  "ana_id2", length = 32)
    private String anaId2;
    @Column(name =  "ana_id3", length = 32)
    private String anaId3;
    @Column(name =  "ana_id4", length = 32)
    private String anaId4;
    @Column(name =  "ana_id5", length = 32)
    private String anaId5;
    @Column(name =  "ana_id6", length = 32)
    private String anaId6;
    @Column(name =  "ana_id7", length = 32)
    private String anaId7;
    @Column(name =  "ana_id8", length = 32)
    private String anaId8;
    @Column(name =  "ana_id9", length = 32)
    private String anaId9;
    @Column(name =  "ana_id10", length = 32)
    private String anaId10;
    @Column(name =  "ref1", length = 512)
    private String ref1;
    @Column(name =  "ref2", length = 512)
    private String ref2;
    @Column(name =  "ref3", length = 512)
    private String ref3;
    @Column(name =  "ref4", length = 512)
    private String ref4;
    /**
     * remark allows 2000 characters, the longest text length declared in this class.
     */
    @Column(name =  "remark", length = 2000)
    private String remark;
    @Column(name =  "sales_acc", length = 16)
    private String salesAcc;
    @Column(name =  "tax_acc", length = 16)
    private String taxAcc;
    /**
     * VSL_ID and MARKING are written in upper case while every other column name here is lower
     * case; each name is handed to the mapping exactly as written.
     */
    @Column(name =  "VSL_ID", length = 32)
    private String vslId;
    @Column(name =  "MARKING", length = 32)
    private String marking;

    /**
     * The no-argument constructor leaves every field null; JPA requires such a constructor so it
     * can create instances before filling them.
     */
    public Arinvline() {
    }

    /**
     * Sets only recKey; every other field stays null until its setter runs.
     */
    public Arinvline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return this.mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return this.masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getRecKey() {
        return this.recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineNo() {
        return this.lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it, e.g. with
     * setTime, also changes this line's itemDate; getDueDate behaves the same way.
     */
    public Date getItemDate() {
        return this.itemDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show
     * through getItemDate as well.
     */
    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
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

    public String getCustId() {
        return this.custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return this.custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getTermId() {
        return this.termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public Integer getTerms() {
        return this.terms;
    }

    public void setTerms(Integer terms) {
        this.terms = terms;
    }

    /**
     * Returns null until setDueDate is called; nothing here computes a due date from itemDate and
     * terms.
     */
    public Date getDueDate() {
        return this.dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getTaxId() {
        return this.taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return this.taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getCurrInvAmt() {
        return this.currInvAmt;
    }

    public void setCurrInvAmt(BigDecimal currInvAmt) {
        this.currInvAmt = currInvAmt;
    }

    public BigDecimal getCurrTaxAmt() {
        return this.currTaxAmt;
    }

    public void setCurrTaxAmt(BigDecimal currTaxAmt) {
        this.currTaxAmt = currTaxAmt;
    }

    public BigDecimal getCurrTotAmt() {
        return this.currTotAmt;
    }

    public void setCurrTotAmt(BigDecimal currTotAmt) {
        this.currTotAmt = currTotAmt;
    }

    public BigDecimal getHomeInvAmt() {
        return this.homeInvAmt;
    }

    public void setHomeInvAmt(BigDecimal homeInvAmt) {
        this.homeInvAmt = homeInvAmt;
    }

    public BigDecimal getHomeTaxAmt() {
        return this.homeTaxAmt;
    }

    public void setHomeTaxAmt(BigDecimal homeTaxAmt) {
        this.homeTaxAmt = homeTaxAmt;
    }

    public BigDecimal getHomeTotAmt() {
        return this.homeTotAmt;
    }

    public void setHomeTotAmt(BigDecimal homeTotAmt) {
        this.homeTotAmt = homeTotAmt;
    }

    public String getContAcc() {
        return this.contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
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

    public String getRef1() {
        return this.ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return this.ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return this.ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return this.ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalesAcc() {
        return this.salesAcc;
    }

    public void setSalesAcc(String salesAcc) {
        this.salesAcc = salesAcc;
    }

    public String getTaxAcc() {
        return this.taxAcc;
    }

    public void setTaxAcc(String taxAcc) {
        this.taxAcc = taxAcc;
    }

    public String getVslId() {
        return this.vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return this.marking;
    }

    /**
     * Accepts null or a string of any length; the 32-character length declared for MARKING is not
     * checked here.
     */
    public void setMarking(String marking) {
        this.marking = marking;
    }
    
}

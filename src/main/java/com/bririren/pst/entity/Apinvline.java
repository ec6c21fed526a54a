package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Apinvline implements Serializable {

    /**
     * Held as BigInteger while recKey is BigDecimal, so comparing or copying between these keys
     * needs an explicit conversion. BigInteger.equals(BigDecimal) is always false, even for equal
     * numbers.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    /**
     * Also a BigInteger, so the same conversion applies when it is matched against a BigDecimal
     * recKey.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * BigDecimal equality depends on scale: new BigDecimal("5").equals(new BigDecimal("5.0")) is
     * false, while compareTo returns 0. Use compareTo when matching keys that came from different
     * sources.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * BigDecimal, so a line number read back may carry a scale, such as 1 or 1.0. Order and
     * compare line numbers with compareTo rather than equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * The setter stores the caller's Date reference and the getter returns it, so mutating that
     * Date later also changes this field.
     */
    @Column(name = "ITEM_DATE")
    private Date itemDate;

    /**
     * Holds at most 512 characters under the column definition.
     */
    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;

    /**
     * Limited to 16 characters, while suppName allows 128, so an id and a name are not
     * interchangeable within these limits.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;

    @Column(name = "TERM_ID", length = 32)
    private String termId;

    /**
     * Integer rather than int, so an unset value stays null. Unboxing it without a null check
     * throws NullPointerException.
     */
    @Column(name = "TERMS")
    private Integer terms;

    /**
     * Stored by reference like itemDate. Nothing here derives it from itemDate or terms, so
     * keeping them consistent is up to the caller.
     */
    @Column(name = "DUE_DATE")
    private Date dueDate;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    /**
     * Nothing here relates taxRate to the tax amounts. Recomputing one does not update the others.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    /**
     * The curr and home amount groups are independent fields. No rule here keeps the tax and total
     * amounts in line with the invoice amount, or the home values in line with the curr values.
     */
    @Column(name = "CURR_INV_AMT")
    private BigDecimal currInvAmt;

    @Column(name = "CURR_TAX_AMT")
    private BigDecimal currTaxAmt;

    @Column(name = "CURR_TOT_AMT")
    private BigDecimal currTotAmt;

    @Column(name = "HOME_INV_AMT")
    private BigDecimal homeInvAmt;

    @Column(name = "HOME_TAX_AMT")
    private BigDecimal homeTaxAmt;

    @Column(name = "HOME_TOT_AMT")
    private BigDecimal homeTotAmt;

    /**
     * The three account fields below share the 16-character limit.
     */
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;

    @Column(name = "PUR_ACC", length = 16)
    private String purAcc;

    @Column(name = "TAX_ACC", length = 16)
    private String taxAcc;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * The ten ana fields below share the same 32-character limit and are set and read one by one.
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
     * The four ref fields allow up to 512 characters each.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;

    @Column(name = "REF2", length = 512)
    private String ref2;

    @Column(name = "REF3", length = 512)
    private String ref3;

    @Column(name = "REF4", length = 512)
    private String ref4;

    /**
     * The widest text column in this class, with room for 2000 characters.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "VSL_ID", length = 32)
    private String vslId;

    @Column(name = "MARKING", length = 32)
    private String marking;

    /**
     * Creates a new instance of Apinvline
     */
    public Apinvline() {
    }

    /**
     * Creates a new instance of Apinvline with the specified values.
     *
     * @param recKey the recKey of the Apinvline
     */
    public Apinvline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Gets the mainRecKey of this Apinvline.
     *
     * @return the mainRecKey
     */
    public BigInteger getMainRecKey() {
        return this.mainRecKey;
    }

    /**
     * Sets the mainRecKey of this Apinvline to the specified value.
     *
     * @param mainRecKey the new mainRecKey
     */
    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    /**
     * Gets the masRecKey of this Apinvline.
     *
     * @return the masRecKey
     */
    public BigInteger getMasRecKey() {
        return this.masRecKey;
    }

    /**
     * Sets the masRecKey of this Apinvline to the specified value.
     *
     * @param masRecKey the new masRecKey
     */
    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    /**
     * Gets the recKey of this Apinvline.
     *
     * @return the recKey
     */
    public BigDecimal getRecKey() {
        return this.recKey;
    }

    /**
     * Sets the recKey of this Apinvline to the specified value.
     *
     * @param recKey the new recKey
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Gets the lineNo of this Apinvline.
     *
     * @return the lineNo
     */
    public BigDecimal getLineNo() {
        return this.lineNo;
    }

    /**
     * Sets the lineNo of this Apinvline to the specified value.
     *
     * @param lineNo the new lineNo
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Gets the itemDate of this Apinvline.
     *
     * @return the itemDate
     */
    public Date getItemDate() {
        return this.itemDate;
    }

    /**
     * Sets the itemDate of this Apinvline to the specified value.
     *
     * @param itemDate the new itemDate
     */
    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
    }

    /**
     * Gets the description of this Apinvline.
     *
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Sets the description of this Apinvline to the specified value.
     *
     * @param description the new description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the itemRef of this Apinvline.
     *
     * @return the itemRef
     */
    public String getItemRef() {
        return this.itemRef;
    }

    /**
     * Sets the itemRef of this Apinvline to the specified value.
     *
     * @param itemRef the new itemRef
     */
    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    /**
     * Gets the suppId of this Apinvline.
     *
     * @return the suppId
     */
    public String getSuppId() {
        return this.suppId;
    }

    /**
     * Sets the suppId of this Apinvline to the specified value.
     *
     * @param suppId the new suppId
     */
    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    /**
     * Gets the suppName of this Apinvline.
     *
     * @return the suppName
     */
    public String getSuppName() {
        return this.suppName;
    }

    /**
     * Sets the suppName of this Apinvline to the specified value.
     *
     * @param suppName the new suppName
     */
    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    /**
     * Gets the termId of this Apinvline.
     *
     * @return the termId
     */
    public String getTermId() {
        return this.termId;
    }

    /**
     * Sets the termId of this Apinvline to the specified value.
     *
     * @param termId the new termId
     */
    public void setTermId(String termId) {
        this.termId = termId;
    }

    /**
     * Gets the terms of this Apinvline.
     *
     * @return the terms
     */
    public Integer getTerms() {
        return this.terms;
    }

    /**
     * Sets the terms of this Apinvline to the specified value.
     *
     * @param terms the new terms
     */
    public void setTerms(Integer terms) {
        this.terms = terms;
    }

    /**
     * Gets the dueDate of this Apinvline.
     *
     * @return the dueDate
     */
    public Date getDueDate() {
        return this.dueDate;
    }

    /**
     * Sets the dueDate of this Apinvline to the specified value.
     *
     * @param dueDate the new dueDate
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Gets the taxId of this Apinvline.
     *
     * @return the taxId
     */
    public String getTaxId() {
        return this.taxId;
    }

    /**
     * Sets the taxId of this Apinvline to the specified value.
     *
     * @param taxId the new taxId
     */
    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * Gets the taxRate of this Apinvline.
     *
     * @return the taxRate
     */
    public BigDecimal getTaxRate() {
        return this.taxRate;
    }

    /**
     * Sets the taxRate of this Apinvline to the specified value.
     *
     * @param taxRate the new taxRate
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Gets the currInvAmt of this Apinvline.
     *
     * @return the currInvAmt
     */
    public BigDecimal getCurrInvAmt() {
        return this.currInvAmt;
    }

    /**
     * Sets the currInvAmt of this Apinvline to the specified value.
     *
     * @param currInvAmt the new currInvAmt
     */
    public void setCurrInvAmt(BigDecimal currInvAmt) {
        this.currInvAmt = currInvAmt;
    }

    /**
     * Gets the currTaxAmt of this Apinvline.
     *
     * @return the currTaxAmt
     */
    public BigDecimal getCurrTaxAmt() {
        return this.currTaxAmt;
    }

    /**
     * Sets the currTaxAmt of this Apinvline to the specified value.
     *
     * @param currTaxAmt the new currTaxAmt
     */
    public void setCurrTaxAmt(BigDecimal currTaxAmt) {
        this.currTaxAmt = currTaxAmt;
    }

    /**
     * Gets the currTotAmt of this Apinvline.
     *
     * @return the currTotAmt
     */
    public BigDecimal getCurrTotAmt() {
        return this.currTotAmt;
    }

    /**
     * Sets the currTotAmt of this Apinvline to the specified value.
     *
     * @param currTotAmt the new currTotAmt
     */
    public void setCurrTotAmt(BigDecimal currTotAmt) {
        this.currTotAmt = currTotAmt;
    }

    /**
     * Gets the homeInvAmt of this Apinvline.
     *
     * @return the homeInvAmt
     */
    public BigDecimal getHomeInvAmt() {
        return this.homeInvAmt;
    }

    /**
     * Sets the homeInvAmt of this Apinvline to the specified value.
     *
     * @param homeInvAmt the new homeInvAmt
     */
    public void setHomeInvAmt(BigDecimal homeInvAmt) {
        this.homeInvAmt = homeInvAmt;
    }

    /**
     * Gets the homeTaxAmt of this Apinvline.
     *
     * @return the homeTaxAmt
     */
    public BigDecimal getHomeTaxAmt() {
        return this.homeTaxAmt;
    }

    /**
     * Sets the homeTaxAmt of this Apinvline to the specified value.
     *
     * @param homeTaxAmt the new homeTaxAmt
     */
    public void setHomeTaxAmt(BigDecimal homeTaxAmt) {
        this.homeTaxAmt = homeTaxAmt;
    }

    /**
     * Gets the homeTotAmt of this Apinvline.
     *
     * @return the homeTotAmt
     */
    public BigDecimal getHomeTotAmt() {
        return this.homeTotAmt;
    }

    /**
     * Sets the homeTotAmt of this Apinvline to the specified value.
     *
     * @param homeTotAmt the new homeTotAmt
     */
    public void setHomeTotAmt(BigDecimal homeTotAmt) {
        this.homeTotAmt = homeTotAmt;
    }

    /**
     * Gets the contAcc of this Apinvline.
     *
     * @return the contAcc
     */
    public String getContAcc() {
        return this.contAcc;
    }

    /**
     * Sets the contAcc of this Apinvline to the specified value.
     *
     * @param contAcc the new contAcc
     */
    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    /**
     * Gets the purAcc of this Apinvline.
     *
     * @return the purAcc
     */
    public String getPurAcc() {
        return this.purAcc;
    }

    /**
     * Sets the purAcc of this Apinvline to the specified value.
     *
     * @param purAcc the new purAcc
     */
    public void setPurAcc(String purAcc) {
        this.purAcc = purAcc;
    }

    /**
     * Gets the taxAcc of this Apinvline.
     *
     * @return the taxAcc
     */
    public String getTaxAcc() {
        return this.taxAcc;
    }

    /**
     * Sets the taxAcc of this Apinvline to the specified value.
     *
     * @param taxAcc the new taxAcc
     */
    public void setTaxAcc(String taxAcc) {
        this.taxAcc = taxAcc;
    }

    /**
     * Gets the empId of this Apinvline.
     *
     * @return the empId
     */
    public String getEmpId() {
        return this.empId;
    }

    /**
     * Sets the empId of this Apinvline to the specified value.
     *
     * @param empId the new empId
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Gets the projId of this Apinvline.
     *
     * @return the projId
     */
    public String getProjId() {
        return this.projId;
    }

    /**
     * Sets the projId of this Apinvline to the specified value.
     *
     * @param projId the new projId
     */
    public void setProjId(String projId) {
        this.projId = projId;
    }

    /**
     * Gets the deptId of this Apinvline.
     *
     * @return the deptId
     */
    public String getDeptId() {
        return this.deptId;
    }

    /**
     * Sets the deptId of this Apinvline to the specified value.
     *
     * @param deptId the new deptId
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Gets the anaId1 of this Apinvline.
     *
     * @return the anaId1
     */
    public String getAnaId1() {
        return this.anaId1;
    }

    /**
     * Sets the anaId1 of this Apinvline to the specified value.
     *
     * @param anaId1 the new anaId1
     */
    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    /**
     * Gets the anaId2 of this Apinvline.
     *
     * @return the anaId2
     */
    public String getAnaId2() {
        return this.anaId2;
    }

    /**
     * Sets the anaId2 of this Apinvline to the specified value.
     *
     * @param anaId2 the new anaId2
     */
    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    /**
     * Gets the anaId3 of this Apinvline.
     *
     * @return the anaId3
     */
    public String getAnaId3() {
        return this.anaId3;
    }

    /**
     * Sets the anaId3 of this Apinvline to the specified value.
     *
     * @param anaId3 the new anaId3
     */
    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    /**
     * Gets the anaId4 of this Apinvline.
     *
     * @return the anaId4
     */
    public String getAnaId4() {
        return this.anaId4;
    }

    /**
     * Sets the anaId4 of this Apinvline to the specified value.
     *
     * @param anaId4 the new anaId4
     */
    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    /**
     * Gets the anaId5 of this Apinvline.
     *
     * @return the anaId5
     */
    public String getAnaId5() {
        return this.anaId5;
    }

    /**
     * Sets the anaId5 of this Apinvline to the specified value.
     *
     * @param anaId5 the new anaId5
     */
    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    /**
     * Gets the anaId6 of this Apinvline.
     *
     * @return the anaId6
     */
    public String getAnaId6() {
        return this.anaId6;
    }

    /**
     * Sets the anaId6 of this Apinvline to the specified value.
     *
     * @param anaId6 the new anaId6
     */
    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    /**
     * Gets the anaId7 of this Apinvline.
     *
     * @return the anaId7
     */
    public String getAnaId7() {
        return this.anaId7;
    }

    /**
     * Sets the anaId7 of this Apinvline to the specified value.
     *
     * @param anaId7 the new anaId7
     */
    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    /**
     * Gets the anaId8 of this Apinvline.
     *
     * @return the anaId8
     */
    public String getAnaId8() {
        return this.anaId8;
    }

    /**
     * Sets the anaId8 of this Apinvline to the specified value.
     *
     * @param anaId8 the new anaId8
     */
    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    /**
     * Gets the anaId9 of this Apinvline.
     *
     * @return the anaId9
     */
    public String getAnaId9() {
        return this.anaId9;
    }

    /**
     * Sets the anaId9 of this Apinvline to the specified value.
     *
     * @param anaId9 the new anaId9
     */
    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    /**
     * Gets the anaId10 of this Apinvline.
     *
     * @return the anaId10
     */
    public String getAnaId10() {
        return this.anaId10;
    }

    /**
     * Sets the anaId10 of this Apinvline to the specified value.
     *
     * @param anaId10 the new anaId10
     */
    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    /**
     * Gets the ref1 of this Apinvline.
     *
     * @return the ref1
     */
    public String getRef1() {
        return this.ref1;
    }

    /**
     * Sets the ref1 of this Apinvline to the specified value.
     *
     * @param ref1 the new ref1
     */
    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    /**
     * Gets the ref2 of this Apinvline.
     *
     * @return the ref2
     */
    public String getRef2() {
        return this.ref2;
    }

    /**
     * Sets the ref2 of this Apinvline to the specified value.
     *
     * @param ref2 the new ref2
     */
    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    /**
     * Gets the ref3 of this Apinvline.
     *
     * @return the ref3
     */
    public String getRef3() {
        return this.ref3;
    }

    /**
     * Sets the ref3 of this Apinvline to the specified value.
     *
     * @param ref3 the new ref3
     */
    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    /**
     * Gets the ref4 of this Apinvline.
     *
     * @return the ref4
     */
    public String getRef4() {
        return this.ref4;
    }

    /**
     * Sets the ref4 of this Apinvline to the specified value.
     *
     * @param ref4 the new ref4
     */
    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    /**
     * Gets the remark of this Apinvline.
     *
     * @return the remark
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * Sets the remark of this Apinvline to the specified value.
     *
     * @param remark the new remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Gets the vslId of this Apinvline.
     *
     * @return the vslId
     */
    public String getVslId() {
        return this.vslId;
    }

    /**
     * Sets the vslId of this Apinvline to the specified value.
     *
     * @param vslId the new vslId
     */
    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    /**
     * Gets the marking of this Apinvline.
     *
     * @return the marking
     */
    public String getMarking() {
        return this.marking;
    }

    /**
     * Sets the marking of this Apinvline to the specified value.
     *
     * @param marking the new marking
     */
    public void setMarking(String marking) {
        this.marking = marking;
    }

}

package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Holds one row as plain fields with no validation, defaults or derived values, so an unset value
 * is null rather than zero. Equality is object identity because equals and hashCode are not
 * overridden: two instances with the same recKey count as different entries in a HashSet. Every
 * field type is Serializable, so an instance serializes with all its values.
 */
public class Npoutrother implements Serializable {

    /**
     * mainRecKey and masRecKey are BigInteger, while recKey and lineNo are BigDecimal, so moving a
     * key between them needs a conversion. BigDecimal.toBigInteger drops any fraction (12.7
     * becomes 12), and toBigIntegerExact throws instead.
     */
    @Column(name = "main_rec_key")
    private BigInteger mainRecKey;
    @Column(name = "mas_rec_key")
    private BigInteger masRecKey;
    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1 are not equal while compareTo returns 0
     * for them. Match keys with compareTo.
     */
    @Column(name = "rec_key")
    private BigDecimal recKey;
    /**
     * Sorting by compareTo gives numeric order, for example 1.5, 2, 10. Sorting the toString
     * values would put 10 before 2.
     */
    @Column(name = "line_no")
    private BigDecimal lineNo;
    /**
     * A boxed Character that stays null until set. Unboxing a null value to char throws
     * NullPointerException.
     */
    @Column(name = "acc_type")
    private Character accType;
    /**
     * The length values only describe the column. The setters store any String unchecked, so a
     * 20-character accId is kept in memory and only the database can reject or cut it.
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
     * Precision 20 with scale 9 allows 11 digits before the point and 9 after it. For example,
     * 7.812345678 fits, but a tenth fractional digit exceeds the declared scale. setCurrRate does
     * not round, so any setScale call is left to the caller.
     */
    @Column(name = "curr_rate", precision = 20, scale = 9)
    private BigDecimal currRate;
    /**
     * currDr and currCr pair with dr and cr below. Nothing in this class computes one pair from
     * the other or from currRate, so all four must be set separately.
     */
    @Column(name = "curr_dr")
    private BigDecimal currDr;
    @Column(name = "curr_cr")
    private BigDecimal currCr;
    @Column(name = "dr")
    private BigDecimal dr;
    @Column(name = "cr")
    private BigDecimal cr;
    @Column(name = "remark", length = 2000)
    private String remark;
    @Column(name = "baseline_date")
    private Date baselineDate;
    @Column(name = "term_id", length = 32)
    private String termId;
    /**
     * A boxed Integer, where null means unset. Unboxing a null value throws NullPointerException.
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
    @Column(name = "tax_rate")
    private BigDecimal taxRate;
    @Column(name = "curr_src_amt")
    private BigDecimal currSrcAmt;
    @Column(name = "src_amt")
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
    /**
     * The accessors for csId come after those for ref4 further down, not in field order.
     */
    @Column(name = "CS_ID", length = 16)
    private String csId;
    /**
     * The ten analysis fields are separate, each with its own accessors, and there is no indexed
     * access. An eleventh needs a new field, column and getter/setter pair.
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
    /**
     * REF1 to REF4 are declared 256 long here but 512 in Nrencashline. A value copied from there
     * can be longer than these columns allow.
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
     * These columns declare no precision or scale, unlike currRate. Nothing here ties xcurrRate to
     * currRate, xdr and xcr to dr and cr, or xsrcAmt to srcAmt.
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
     * Creates a new instance of Npoutrother
     */
    public Npoutrother() {
    }

    /**
     * Creates a new instance of Npoutrother with the specified values.
     *
     * @param recKey the recKey of the Npoutrother
     */
    public Npoutrother(BigDecimal recKey) {
        // Only recKey is set here. Every other field, including mainRecKey and masRecKey, stays
        // null.
        this.recKey = recKey;
    }

    /**
     * Gets the mainRecKey of this Npoutrother.
     *
     * @return the mainRecKey
     */
    public BigInteger getMainRecKey() {
        return this.mainRecKey;
    }

    /**
     * Sets the mainRecKey of this Npoutrother to the specified value.
     *
     * @param mainRecKey the new mainRecKey
     */
    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    /**
     * Gets the masRecKey of this Npoutrother.
     *
     * @return the masRecKey
     */
    public BigInteger getMasRecKey() {
        return this.masRecKey;
    }

    /**
     * Sets the masRecKey of this Npoutrother to the specified value.
     *
     * @param masRecKey the new masRecKey
     */
    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    /**
     * Gets the recKey of this Npoutrother.
     *
     * @return the recKey
     */
    public BigDecimal getRecKey() {
        return this.recKey;
    }

    /**
     * Sets the recKey of this Npoutrother to the specified value.
     *
     * @param recKey the new recKey
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Gets the lineNo of this Npoutrother.
     *
     * @return the lineNo
     */
    public BigDecimal getLineNo() {
        return this.lineNo;
    }

    /**
     * Sets the lineNo of this Npoutrother to the specified value.
     *
     * @param lineNo the new lineNo
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Gets the accType of this Npoutrother.
     *
     * @return the accType
     */
    public Character getAccType() {
        return this.accType;
    }

    /**
     * Sets the accType of this Npoutrother to the specified value.
     *
     * @param accType the new accType
     */
    public void setAccType(Character accType) {
        this.accType = accType;
    }

    /**
     * Gets the accId of this Npoutrother.
     *
     * @return the accId
     */
    public String getAccId() {
        return this.accId;
    }

    /**
     * Sets the accId of this Npoutrother to the specified value.
     *
     * @param accId the new accId
     */
    public void setAccId(String accId) {
        this.accId = accId;
    }

    /**
     * Gets the description of this Npoutrother.
     *
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Sets the description of this Npoutrother to the specified value.
     *
     * @param description the new description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the itemRef of this Npoutrother.
     *
     * @return the itemRef
     */
    public String getItemRef() {
        return this.itemRef;
    }

    /**
     * Sets the itemRef of this Npoutrother to the specified value.
     *
     * @param itemRef the new itemRef
     */
    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    /**
     * Gets the currId of this Npoutrother.
     *
     * @return the currId
     */
    public String getCurrId() {
        return this.currId;
    }

    /**
     * Sets the currId of this Npoutrother to the specified value.
     *
     * @param currId the new currId
     */
    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Gets the currRate of this Npoutrother.
     *
     * @return the currRate
     */
    public BigDecimal getCurrRate() {
        return this.currRate;
    }

    /**
     * Sets the currRate of this Npoutrother to the specified value.
     *
     * @param currRate the new currRate
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    /**
     * Gets the currDr of this Npoutrother.
     *
     * @return the currDr
     */
    public BigDecimal getCurrDr() {
        return this.currDr;
    }

    /**
     * Sets the currDr of this Npoutrother to the specified value.
     *
     * @param currDr the new currDr
     */
    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    /**
     * Gets the currCr of this Npoutrother.
     *
     * @return the currCr
     */
    public BigDecimal getCurrCr() {
        return this.currCr;
    }

    /**
     * Sets the currCr of this Npoutrother to the specified value.
     *
     * @param currCr the new currCr
     */
    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    /**
     * Gets the dr of this Npoutrother.
     *
     * @return the dr
     */
    public BigDecimal getDr() {
        return this.dr;
    }

    /**
     * Sets the dr of this Npoutrother to the specified value.
     *
     * @param dr the new dr
     */
    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    /**
     * Gets the cr of this Npoutrother.
     *
     * @return the cr
     */
    public BigDecimal getCr() {
        return this.cr;
    }

    /**
     * Sets the cr of this Npoutrother to the specified value.
     *
     * @param cr the new cr
     */
    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    /**
     * Gets the remark of this Npoutrother.
     *
     * @return the remark
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * Sets the remark of this Npoutrother to the specified value.
     *
     * @param remark the new remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Gets the baselineDate of this Npoutrother.
     *
     * @return the baselineDate
     */
    public Date getBaselineDate() {
        // Returns the stored Date itself, not a copy, so calling setTime on the result changes
        // this object.
        return this.baselineDate;
    }

    /**
     * Sets the baselineDate of this Npoutrother to the specified value.
     *
     * @param baselineDate the new baselineDate
     */
    public void setBaselineDate(Date baselineDate) {
        // Stores the caller's Date reference, so the caller's later changes to that Date show
        // through here.
        this.baselineDate = baselineDate;
    }

    /**
     * Gets the termId of this Npoutrother.
     *
     * @return the termId
     */
    public String getTermId() {
        return this.termId;
    }

    /**
     * Sets the termId of this Npoutrother to the specified value.
     *
     * @param termId the new termId
     */
    public void setTermId(String termId) {
        this.termId = termId;
    }

    /**
     * Gets the terms of this Npoutrother.
     *
     * @return the terms
     */
    public Integer getTerms() {
        return this.terms;
    }

    /**
     * Sets the terms of this Npoutrother to the specified value.
     *
     * @param terms the new terms
     */
    public void setTerms(Integer terms) {
        this.terms = terms;
    }

    /**
     * Gets the dueDate of this Npoutrother.
     *
     * @return the dueDate
     */
    public Date getDueDate() {
        // Like baselineDate, this returns the stored mutable instance.
        return this.dueDate;
    }

    /**
     * Sets the dueDate of this Npoutrother to the specified value.
     *
     * @param dueDate the new dueDate
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Gets the payId of this Npoutrother.
     *
     * @return the payId
     */
    public String getPayId() {
        return this.payId;
    }

    /**
     * Sets the payId of this Npoutrother to the specified value.
     *
     * @param payId the new payId
     */
    public void setPayId(String payId) {
        this.payId = payId;
    }

    /**
     * Gets the payRef of this Npoutrother.
     *
     * @return the payRef
     */
    public String getPayRef() {
        return this.payRef;
    }

    /**
     * Sets the payRef of this Npoutrother to the specified value.
     *
     * @param payRef the new payRef
     */
    public void setPayRef(String payRef) {
        this.payRef = payRef;
    }

    /**
     * Gets the taxId of this Npoutrother.
     *
     * @return the taxId
     */
    public String getTaxId() {
        return this.taxId;
    }

    /**
     * Sets the taxId of this Npoutrother to the specified value.
     *
     * @param taxId the new taxId
     */
    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * Gets the taxRate of this Npoutrother.
     *
     * @return the taxRate
     */
    public BigDecimal getTaxRate() {
        return this.taxRate;
    }

    /**
     * Sets the taxRate of this Npoutrother to the specified value.
     *
     * @param taxRate the new taxRate
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Gets the currSrcAmt of this Npoutrother.
     *
     * @return the currSrcAmt
     */
    public BigDecimal getCurrSrcAmt() {
        return this.currSrcAmt;
    }

    /**
     * Sets the currSrcAmt of this Npoutrother to the specified value.
     *
     * @param currSrcAmt the new currSrcAmt
     */
    public void setCurrSrcAmt(BigDecimal currSrcAmt) {
        this.currSrcAmt = currSrcAmt;
    }

    /**
     * Gets the srcAmt of this Npoutrother.
     *
     * @return the srcAmt
     */
    public BigDecimal getSrcAmt() {
        return this.srcAmt;
    }

    /**
     * Sets the srcAmt of this Npoutrother to the specified value.
     *
     * @param srcAmt the new srcAmt
     */
    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    /**
     * Gets the contAcc of this Npoutrother.
     *
     * @return the contAcc
     */
    public String getContAcc() {
        return this.contAcc;
    }

    /**
     * Sets the contAcc of this Npoutrother to the specified value.
     *
     * @param contAcc the new contAcc
     */
    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    /**
     * Gets the refId of this Npoutrother.
     *
     * @return the refId
     */
    public String getRefId() {
        return this.refId;
    }

    /**
     * Sets the refId of this Npoutrother to the specified value.
     *
     * @param refId the new refId
     */
    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * Gets the empId of this Npoutrother.
     *
     * @return the empId
     */
    public String getEmpId() {
        return this.empId;
    }

    /**
     * Sets the empId of this Npoutrother to the specified value.
     *
     * @param empId the new empId
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Gets the projId of this Npoutrother.
     *
     * @return the projId
     */
    public String getProjId() {
        return this.projId;
    }

    /**
     * Sets the projId of this Npoutrother to the specified value.
     *
     * @param projId the new projId
     */
    public void setProjId(String projId) {
        this.projId = projId;
    }

    /**
     * Gets the deptId of this Npoutrother.
     *
     * @return the deptId
     */
    public String getDeptId() {
        return this.deptId;
    }

    /**
     * Sets the deptId of this Npoutrother to the specified value.
     *
     * @param deptId the new deptId
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Gets the anaId1 of this Npoutrother.
     *
     * @return the anaId1
     */
    public String getAnaId1() {
        return this.anaId1;
    }

    /**
     * Sets the anaId1 of this Npoutrother to the specified value.
     *
     * @param anaId1 the new anaId1
     */
    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    /**
     * Gets the anaId2 of this Npoutrother.
     *
     * @return the anaId2
     */
    public String getAnaId2() {
        return this.anaId2;
    }

    /**
     * Sets the anaId2 of this Npoutrother to the specified value.
     *
     * @param anaId2 the new anaId2
     */
    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    /**
     * Gets the anaId3 of this Npoutrother.
     *
     * @return the anaId3
     */
    public String getAnaId3() {
        return this.anaId3;
    }

    /**
     * Sets the anaId3 of this Npoutrother to the specified value.
     *
     * @param anaId3 the new anaId3
     */
    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    /**
     * Gets the anaId4 of this Npoutrother.
     *
     * @return the anaId4
     */
    public String getAnaId4() {
        return this.anaId4;
    }

    /**
     * Sets the anaId4 of this Npoutrother to the specified value.
     *
     * @param anaId4 the new anaId4
     */
    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    /**
     * Gets the anaId5 of this Npoutrother.
     *
     * @return the anaId5
     */
    public String getAnaId5() {
        return this.anaId5;
    }

    /**
     * Sets the anaId5 of this Npoutrother to the specified value.
     *
     * @param anaId5 the new anaId5
     */
    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    /**
     * Gets the anaId6 of this Npoutrother.
     *
     * @return the anaId6
     */
    public String getAnaId6() {
        return this.anaId6;
    }

    /**
     * Sets the anaId6 of this Npoutrother to the specified value.
     *
     * @param anaId6 the new anaId6
     */
    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    /**
     * Gets the anaId7 of this Npoutrother.
     *
     * @return the anaId7
     */
    public String getAnaId7() {
        return this.anaId7;
    }

    /**
     * Sets the anaId7 of this Npoutrother to the specified value.
     *
     * @param anaId7 the new anaId7
     */
    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    /**
     * Gets the anaId8 of this Npoutrother.
     *
     * @return the anaId8
     */
    public String getAnaId8() {
        return this.anaId8;
    }

    /**
     * Sets the anaId8 of this Npoutrother to the specified value.
     *
     * @param anaId8 the new anaId8
     */
    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    /**
     * Gets the anaId9 of this Npoutrother.
     *
     * @return the anaId9
     */
    public String getAnaId9() {
        return this.anaId9;
    }

    /**
     * Sets the anaId9 of this Npoutrother to the specified value.
     *
     * @param anaId9 the new anaId9
     */
    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    /**
     * Gets the anaId10 of this Npoutrother.
     *
     * @return the anaId10
     */
    public String getAnaId10() {
        return this.anaId10;
    }

    /**
     * Sets the anaId10 of this Npoutrother to the specified value.
     *
     * @param anaId10 the new anaId10
     */
    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    /**
     * Gets the ref1 of this Npoutrother.
     *
     * @return the ref1
     */
    public String getRef1() {
        return this.ref1;
    }

    /**
     * Sets the ref1 of this Npoutrother to the specified value.
     *
     * @param ref1 the new ref1
     */
    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    /**
     * Gets the ref2 of this Npoutrother.
     *
     * @return the ref2
     */
    public String getRef2() {
        return this.ref2;
    }

    /**
     * Sets the ref2 of this Npoutrother to the specified value.
     *
     * @param ref2 the new ref2
     */
    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    /**
     * Gets the ref3 of this Npoutrother.
     *
     * @return the ref3
     */
    public String getRef3() {
        return this.ref3;
    }

    /**
     * Sets the ref3 of this Npoutrother to the specified value.
     *
     * @param ref3 the new ref3
     */
    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    /**
     * Gets the ref4 of this Npoutrother.
     *
     * @return the ref4
     */
    public String getRef4() {
        return this.ref4;
    }

    /**
     * Sets the ref4 of this Npoutrother to the specified value.
     *
     * @param ref4 the new ref4
     */
    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    /**
     * Gets the csId of this Npoutrother.
     *
     * @return the csId
     */
    public String getCsId() {
        return this.csId;
    }

    /**
     * Sets the csId of this Npoutrother to the specified value.
     *
     * @param csId the new csId
     */
    public void setCsId(String csId) {
        this.csId = csId;
    }

    /**
     * Gets the xcurrRate of this Npoutrother.
     *
     * @return the xcurrRate
     */
    public BigDecimal getXcurrRate() {
        return this.xcurrRate;
    }

    /**
     * Sets the xcurrRate of this Npoutrother to the specified value.
     *
     * @param xcurrRate the new xcurrRate
     */
    public void setXcurrRate(BigDecimal xcurrRate) {
        this.xcurrRate = xcurrRate;
    }

    /**
     * Gets the xdr of this Npoutrother.
     *
     * @return the xdr
     */
    public BigDecimal getXdr() {
        return this.xdr;
    }

    /**
     * Sets the xdr of this Npoutrother to the specified value.
     *
     * @param xdr the new xdr
     */
    public void setXdr(BigDecimal xdr) {
        this.xdr = xdr;
    }

    /**
     * Gets the xcr of this Npoutrother.
     *
     * @return the xcr
     */
    public BigDecimal getXcr() {
        return this.xcr;
    }

    /**
     * Sets the xcr of this Npoutrother to the specified value.
     *
     * @param xcr the new xcr
     */
    public void setXcr(BigDecimal xcr) {
        this.xcr = xcr;
    }

    /**
     * Gets the xsrcAmt of this Npoutrother.
     *
     * @return the xsrcAmt
     */
    public BigDecimal getXsrcAmt() {
        return this.xsrcAmt;
    }

    /**
     * Sets the xsrcAmt of this Npoutrother to the specified value.
     *
     * @param xsrcAmt the new xsrcAmt
     */
    public void setXsrcAmt(BigDecimal xsrcAmt) {
        this.xsrcAmt = xsrcAmt;
    }

}

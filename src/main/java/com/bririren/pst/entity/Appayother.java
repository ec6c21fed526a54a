/*
 * Holds the values of one database row in a plain, mutable, serializable bean: row keys, an
 * account and its type, several sets of debit, credit, rate and source amounts, term and date
 * fields, tax data, ten analysis codes, four references, and create and update stamps. Each
 * private field names its column through a JPA @Column annotation and is read and replaced only
 * through its own getter and setter. No method calls another, derives a value or checks its input,
 * so fields depend on each other only through what callers set, and no call order is needed. A
 * field that was never set reads as null, and after the one-argument constructor that is every
 * field but recKey.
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
 * The class implements Serializable without declaring a serialVersionUID, so the JVM computes one
 * from the class shape. Adding, removing or retyping a field changes that value, and older
 * serialized instances then fail to deserialize. The class overrides neither equals nor hashCode,
 * so two instances holding the same recKey are still unequal and take separate slots in a HashSet.
 */
public class Appayother implements Serializable{    

    /**
     * mainRecKey and masRecKey are BigInteger while recKey and lineNo are BigDecimal. Linking them
     * needs a conversion such as toBigIntegerExact(), which throws if the decimal has a nonzero
     * fraction.
     */
    @Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;

    /**
     * masRecKey is stored apart from mainRecKey. Setting one never fills or checks the other, so
     * the two may be null, equal or different.
     */
    @Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;

    /**
     * BigDecimal.equals also compares scale, so 5.0 and 5.00 are unequal even though compareTo
     * returns 0. Match keys and line numbers with compareTo.
     */
    @Column(name = "REC_KEY")
	private BigDecimal recKey;

    /**
     * lineNo accepts any BigDecimal, so a fractional value such as 1.5 or a negative one is held
     * as given. Nothing here numbers lines or keeps them unique for a recKey.
     */
    @Column(name = "LINE_NO")
	private BigDecimal lineNo;

    /**
     * accType is a Character, so unboxing getAccType() to a char throws NullPointerException when
     * it was never set.
     */
    @Column(name = "ACC_TYPE")
	private Character accType;

    /**
     * The length values describe the column size only. Setters store strings exactly as given and
     * check nothing, so a 17-character account id is held here without complaint; any length check
     * happens when the row is written.
     */
    @Column(name = "ACC_ID", length=16)
	private String accId;

    @Column(name = "DESCRIPTION", length=512)
	private String description;

    @Column(name = "ITEM_REF", length=128)
	private String itemRef;

    /**
     * currId is a free string. Nothing here ties it to currRate or checks it against a list of
     * codes, and its case and padding stay exactly as set.
     */
    @Column(name = "CURR_ID", length=8)
	private String currId;

    @Column(name = "CURR_RATE")
	private BigDecimal currRate;

    /**
     * The amount fields declare no precision or scale, so rounding is whatever the caller passes
     * in. Nothing here keeps the debit and credit values consistent with each other or with
     * currRate.
     */
    @Column(name = "CURR_DR")
	private BigDecimal currDr;

    @Column(name = "CURR_CR")
	private BigDecimal currCr;

    /**
     * dr and cr are independent, so both may be set at once and either may be negative. A null
     * reads back as null rather than zero, so callers that add them up must handle null
     * themselves.
     */
    @Column(name = "DR")
	private BigDecimal dr;

    @Column(name = "CR")
	private BigDecimal cr;

    @Column(name = "REMARK", length=2000)
	private String remark;

    /**
     * Date is mutable, and the getters hand back the stored instance. Changing a returned date
     * therefore changes this object; pass a new Date to the setter instead.
     */
    @Column(name = "BASELINE_DATE")
	private Date baselineDate;

    /**
     * termId and terms are set separately. Setting a termId does not fill terms, and clearing one
     * leaves the other as it was.
     */
    @Column(name = "TERM_ID", length=32)
	private String termId;

    /**
     * terms is an Integer, so assigning getTerms() to an int throws NullPointerException when it
     * was never set.
     */
    @Column(name = "TERMS")
	private Integer terms;

    /**
     * dueDate is never computed from baselineDate and terms. With baselineDate set and terms set
     * to 30, dueDate still reads null until setDueDate is called.
     */
    @Column(name = "DUE_DATE")
	private Date dueDate;

    @Column(name = "PAY_ID", length=32)
	private String payId;

    @Column(name = "PAY_REF", length=64)
	private String payRef;

    @Column(name = "TAX_ID", length=8)
	private String taxId;

    /**
     * No tax amount is derived here, and taxRate is stored as given. Both 0.07 and 7 are accepted,
     * so whether a rate is a fraction or a percentage is up to the caller.
     */
    @Column(name = "TAX_RATE")
	private BigDecimal taxRate;

    @Column(name = "CURR_SRC_AMT")
	private BigDecimal currSrcAmt;

    /**
     * srcAmt and currSrcAmt are kept apart. Neither is recomputed when the other changes or when
     * currRate changes.
     */
    @Column(name = "SRC_AMT")
	private BigDecimal srcAmt;

    /**
     * contAcc has the same declared length as accId, 16, but nothing links the two values or stops
     * them from being equal.
     */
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

    /**
     * The ten analysis slots are separate fields with no array behind them, so code that loops
     * over them must call each getter by name. An unused slot reads as null.
     */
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

    /**
     * ref1 to ref4 are four independent free-text fields, each with a declared length of 512. Each
     * is stored as given, with no trimming.
     */
    @Column(name = "REF1", length=512)
	private String ref1;

    @Column(name = "REF2", length=512)
	private String ref2;

    @Column(name = "REF3", length=512)
	private String ref3;

    @Column(name = "REF4", length=512)
	private String ref4;

    @Column(name = "CS_ID", length=16)
	private String csId;

    /**
     * The x-prefixed fields are independent of currRate, dr and cr in this class. Setting one
     * never updates another, so callers keep them in step.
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
     * Nothing in this class fills createDate, createUserId, lastupdate or lastupdateUserId. They
     * stay null until their setters are called, and lastupdate is not refreshed when other setters
     * run.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;

   
    
    /**
     * Java drops the implicit no-argument constructor once another constructor is declared. This
     * one keeps creation by JPA and other reflection-based tools working.
     */
    public Appayother() {
    }
    
    /**
     * Sets only recKey. Every other field, including mainRecKey, masRecKey and lineNo, stays null
     * until set.
     */
    public Appayother(BigDecimal recKey) {
        // recKey is stored as passed, so a null argument leaves the instance in the same state as
        // the no-argument constructor.
        this.recKey = recKey;
    }

     /**
      * Returns null when mainRecKey was never set, which includes any instance made with the
      * recKey constructor.
      */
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
    
    /**
     * Replacing recKey leaves mainRecKey, masRecKey and lineNo unchanged. An instance moved to a
     * new key keeps its old links until those fields are set too.
     */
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
      * The value comes back boxed, so compare it with equals rather than ==, because two boxed
      * Characters with the same value can be different objects.
      */
     public Character getAccType() {
        return this.accType;
    }
    
    public void setAccType(Character accType) {
        this.accType = accType;
    }

     public String getAccId() {
        return this.accId;
    }
    
    public void setAccId(String accId) {
        this.accId = accId;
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

     public BigDecimal getCurrRate() {
        return this.currRate;
    }
    
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

     public BigDecimal getCurrDr() {
        return this.currDr;
    }
    
    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

     public BigDecimal getCurrCr() {
        return this.currCr;
    }
    
    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

     public BigDecimal getDr() {
        return this.dr;
    }
    
    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

     public BigDecimal getCr() {
        return this.cr;
    }
    
    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

     public String getRemark() {
        return this.remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }

     public Date getBaselineDate() {
        return this.baselineDate;
    }
    
    public void setBaselineDate(Date baselineDate) {
        this.baselineDate = baselineDate;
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
    
    /**
     * Accepts null, zero and negative counts. dueDate is left alone, so changing terms from 30 to
     * 60 does not move a dueDate that was already set.
     */
    public void setTerms(Integer terms) {
        this.terms = terms;
    }

     public Date getDueDate() {
        return this.dueDate;
    }
    
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

     public String getPayId() {
        return this.payId;
    }
    
    public void setPayId(String payId) {
        this.payId = payId;
    }

     public String getPayRef() {
        return this.payRef;
    }
    
    public void setPayRef(String payRef) {
        this.payRef = payRef;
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

     public BigDecimal getCurrSrcAmt() {
        return this.currSrcAmt;
    }
    
    public void setCurrSrcAmt(BigDecimal currSrcAmt) {
        this.currSrcAmt = currSrcAmt;
    }

     public BigDecimal getSrcAmt() {
        return this.srcAmt;
    }
    
    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

     public String getContAcc() {
        return this.contAcc;
    }
    
    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

     public String getRefId() {
        return this.refId;
    }
    
    public void setRefId(String refId) {
        this.refId = refId;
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

     public String getCsId() {
        return this.csId;
    }
    
    public void setCsId(String csId) {
        this.csId = csId;
    }

     public BigDecimal getXcurrRate() {
        return this.xcurrRate;
    }
    
    public void setXcurrRate(BigDecimal xcurrRate) {
        this.xcurrRate = xcurrRate;
    }

     public BigDecimal getXdr() {
        return this.xdr;
    }
    
    public void setXdr(BigDecimal xdr) {
        this.xdr = xdr;
    }

     public BigDecimal getXcr() {
        return this.xcr;
    }
    
    public void setXcr(BigDecimal xcr) {
        this.xcr = xcr;
    }

     public BigDecimal getXsrcAmt() {
        return this.xsrcAmt;
    }
    
    public void setXsrcAmt(BigDecimal xsrcAmt) {
        this.xsrcAmt = xsrcAmt;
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
     * The Date is stored by reference. If the same Date object is passed to setCreateDate and
     * setLastupdate, a later change to that object alters both fields.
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Under the timestamp mapping, a Date with a time of 14:30 keeps that time when the row is
     * written, whereas a DATE column would drop it.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }
}

/*
 * Holds the values of one row as a Serializable bean: each private field carries a
 * javax.persistence @Column annotation giving its column name and, for strings, a length, and each
 * has a getter and setter that read or overwrite just that field with no checks or copying.
 * Nothing here computes one field from another, so the CURR_, plain and X-prefixed amount groups,
 * the date fields and the ten ANA_ID codes agree only when callers set them so. Every field starts
 * null except recKey under the one-argument constructor, and no call order is required.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and bytes written before the change then fail
 * to deserialize with InvalidClassException. equals and hashCode are not overridden, so two
 * instances holding the same recKey are still unequal and a HashSet keeps both.
 */
public class Jvline implements Serializable {

    /**
     * MAIN_REC_KEY and MAS_REC_KEY are BigInteger while REC_KEY and LINE_NO are BigDecimal, so
     * matching keys across these fields or against other rows needs a conversion; this class
     * stores each value as given and enforces no link between them.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * Compare recKey values with compareTo, not equals: BigDecimal.equals also checks scale, so
     * new BigDecimal("42") and new BigDecimal("42.0") are unequal while compareTo returns 0.
     * Converting with toBigIntegerExact throws ArithmeticException on a value such as 42.5,
     * whereas toBigInteger quietly gives 42.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * lineNo is a BigDecimal too, so sorting lines needs a comparator built on compareTo, and a
     * null lineNo makes that comparison throw NullPointerException.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "ITEM_DATE")
    private Date itemDate;
    /**
     * Character rather than char, so an unset type reads back as null; unboxing it, as in char t =
     * getAccType() or a switch on it, throws NullPointerException.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;
    /**
     * The length attributes on this and the other String mappings are column metadata only;
     * setAccId stores a 20-character string unchanged, so any limit of 16 is applied, if at all,
     * by whatever writes the column.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "DESCRIPTION", length = 256)
    private String description;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * currRate and the four amounts after it are independent nullable BigDecimals; setting currDr
     * does not recompute dr from currRate or the reverse, so callers keep each pair consistent
     * themselves.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    /**
     * Arithmetic on unset amounts fails: with dr set to 100.00 and cr never set,
     * getDr().subtract(getCr()) throws NullPointerException, so substitute BigDecimal.ZERO
     * explicitly where a sum is needed; 100.00 minus ZERO keeps scale 2 and gives 100.00.
     */
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * baselineDate, termId, terms and dueDate are stored independently; changing terms or
     * baselineDate leaves dueDate as it was.
     */
    @Column(name = "BASELINE_DATE")
    private Date baselineDate;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * Integer, so null and 0 are distinct states; int n = getTerms() throws NullPointerException
     * when the field was never set.
     */
    @Column(name = "TERMS")
    private Integer terms;
    @Column(name = "DUE_DATE")
    private Date dueDate;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "CURR_SRC_AMT")
    private BigDecimal currSrcAmt;
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "COST_ID", length = 16)
    private String costId;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    /**
     * The ten ANA_ID fields are separate members rather than an array, so code that walks all of
     * them must call each numbered getter by name, and adding another code means a new field,
     * annotation and accessor pair.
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
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF_DATE")
    private Date refDate;
    /**
     * The four audit fields are plain data: no setter here updates createDate, lastupdate or their
     * user ids, and no lifecycle callback in this class fills them, so the caller that saves the
     * row has to set them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * Unlike its neighbours this column name is written in lower case; whether it matches the
     * stored column depends on the database's identifier case rules, so change its spelling only
     * together with the schema.
     */
    @Column(name = "src_doc_date")
    private Date srcDocDate;
    @Column(name = "REF_ID", length = 32)
    private String refId;
    @Column(name = "REF_SRC", length = 32)
    private String refSrc;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    /**
     * The X-prefixed rate and amounts have the same types as the CURR_RATE, DR, CR and SRC_AMT
     * mappings but are set through their own accessors; none of the four is derived from the
     * others.
     */
    @Column(name = "XCURR_RATE")
    private BigDecimal xcurrRate;
    @Column(name = "XDR")
    private BigDecimal xdr;
    @Column(name = "XCR")
    private BigDecimal xcr;
    @Column(name = "XSRC_AMT")
    private BigDecimal xsrcAmt;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * accName sits beside accId but is not looked up from it, so the two can disagree if only one
     * is set.
     */
    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    /**
     * Leaves every field null; persistence providers and bean tools that create objects by
     * reflection need a no-argument constructor like this one.
     */
    public Jvline() {
    }

    /**
     * Sets only recKey; all other fields stay null, so a row built this way has no mainRecKey,
     * masRecKey or amounts until their setters run.
     */
    public Jvline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * The accessors below each read or write one field and do nothing else; a null or over-long
     * value passed to a setter comes back unchanged from the matching getter.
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

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Returns the stored Date itself: calling setTime on the result changes this object's
     * itemDate, which holds for every Date getter in the class.
     */
    public Date getItemDate() {
        return itemDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
     * here; pass a copy such as new Date(d.getTime()) to detach it.
     */
    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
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

    /**
     * @return the currRate
     */
    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * @param currRate the currRate to set
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    /**
     * @return the currDr
     */
    public BigDecimal getCurrDr() {
        return currDr;
    }

    /**
     * @param currDr the currDr to set
     */
    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    /**
     * @return the currCr
     */
    public BigDecimal getCurrCr() {
        return currCr;
    }

    /**
     * @param currCr the currCr to set
     */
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

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * @return the taxRate
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * @param taxRate the taxRate to set
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * @return the currSrcAmt
     */
    public BigDecimal getCurrSrcAmt() {
        return currSrcAmt;
    }

    /**
     * @param currSrcAmt the currSrcAmt to set
     */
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

    /**
     * @return the empId
     */
    public String getEmpId() {
        return empId;
    }

    /**
     * @param empId the empId to set
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * @return the projId
     */
    public String getProjId() {
        return projId;
    }

    /**
     * @param projId the projId to set
     */
    public void setProjId(String projId) {
        this.projId = projId;
    }

    /**
     * @return the deptId
     */
    public String getDeptId() {
        return deptId;
    }

    /**
     * @param deptId the deptId to set
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * @return the costId
     */
    public String getCostId() {
        return costId;
    }

    /**
     * @param costId the costId to set
     */
    public void setCostId(String costId) {
        this.costId = costId;
    }

    /**
     * @return the csId
     */
    public String getCsId() {
        return csId;
    }

    /**
     * @param csId the csId to set
     */
    public void setCsId(String csId) {
        this.csId = csId;
    }

    /**
     * @return the anaId1
     */
    public String getAnaId1() {
        return anaId1;
    }

    /**
     * @param anaId1 the anaId1 to set
     */
    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    /**
     * @return the anaId2
     */
    public String getAnaId2() {
        return anaId2;
    }

    /**
     * @param anaId2 the anaId2 to set
     */
    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    /**
     * @return the anaId3
     */
    public String getAnaId3() {
        return anaId3;
    }

    /**
     * @param anaId3 the anaId3 to set
     */
    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    /**
     * @return the anaId4
     */
    public String getAnaId4() {
        return anaId4;
    }

    /**
     * @param anaId4 the anaId4 to set
     */
    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    /**
     * @return the anaId5
     */
    public String getAnaId5() {
        return anaId5;
    }

    /**
     * @param anaId5 the anaId5 to set
     */
    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    /**
     * @return the anaId6
     */
    public String getAnaId6() {
        return anaId6;
    }

    /**
     * @param anaId6 the anaId6 to set
     */
    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    /**
     * @return the anaId7
     */
    public String getAnaId7() {
        return anaId7;
    }

    /**
     * @param anaId7 the anaId7 to set
     */
    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    /**
     * @return the anaId8
     */
    public String getAnaId8() {
        return anaId8;
    }

    /**
     * @param anaId8 the anaId8 to set
     */
    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    /**
     * @return the anaId9
     */
    public String getAnaId9() {
        return anaId9;
    }

    /**
     * @param anaId9 the anaId9 to set
     */
    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    /**
     * @return the anaId10
     */
    public String getAnaId10() {
        return anaId10;
    }

    /**
     * @param anaId10 the anaId10 to set
     */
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

    public Date getRefDate() {
        return refDate;
    }

    public void setRefDate(Date refDate) {
        this.refDate = refDate;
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

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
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

    /**
     * srcRecKey is a BigInteger while recKey is a BigDecimal; to compare them convert first, so
     * new BigDecimal(srcRecKey).compareTo(recKey) returns 0 for 42 and 42.0, whereas equals across
     * the two types returns false.
     */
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

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getRefSrc() {
        return refSrc;
    }

    public void setRefSrc(String refSrc) {
        this.refSrc = refSrc;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }
}

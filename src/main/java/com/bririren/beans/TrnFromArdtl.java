/*
 * Holds one row's worth of column values as a mutable JavaBean. Each private field is bound to a
 * database column through @Column, and its public getter and setter pair is the only way in or
 * out. Callers create it with the no-argument constructor, then fill or read fields in any order.
 * No method depends on another, and none validates, converts or copies what it is given. Every
 * field is a wrapper or reference type, so a SQL NULL in any column arrives as Java null instead
 * of failing, and the class is Serializable with all fields included.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The class extends nothing and overrides neither equals nor hashCode, so two instances holding
 * identical values are still unequal and hash differently. Code that puts these in a set or
 * compares them must compare the fields itself.
 */
public class TrnFromArdtl implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after fields are
     * added or removed. With the same UID, Java serialization leaves a field absent from the
     * stream at null and skips stream fields the class no longer has.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal while LINE_REC_KEY and SRC_REC_KEY below are BigInteger, so
     * comparing them needs a conversion. BigDecimal.equals also counts scale: new BigDecimal("5")
     * and new BigDecimal("5.0") are not equal, although compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values on String columns serve JPA schema generation and are never checked by the
     * setters. A nine-character orgId is accepted here and only meets the 8-character limit at the
     * database.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps both the date and the time of day, unlike TemporalType.DATE, so two
     * documents on the same day still differ by their time.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Single-character columns use Character rather than char so that a NULL column maps to null.
     * Unboxing a null result into a char, for example in a switch, throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    /**
     * After the first few key fields, the declarations follow column-name order as strings, which
     * is why ANA_ID10 sits between ANA_ID1 and ANA_ID2. New columns are easiest to find when kept
     * in the same order.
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
    /**
     * Monetary and quantity columns declare no precision or scale, so these BigDecimal fields keep
     * whatever scale the stored values carry.
     */
    @Column(name = "BAL")
    private BigDecimal bal;
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    @Column(name = "BUDGET_FLG")
    private Character budgetFlg;
    @Column(name = "CLR_CURR_OPEN_AMT")
    private BigDecimal clrCurrOpenAmt;
    @Column(name = "CLR_CURR_SRC_AMT")
    private BigDecimal clrCurrSrcAmt;
    @Column(name = "CLR_OPEN_AMT")
    private BigDecimal clrOpenAmt;
    @Column(name = "CLR_SRC_AMT")
    private BigDecimal clrSrcAmt;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    @Column(name = "CONT_ACC_ID", length = 32)
    private String contAccId;
    @Column(name = "COST_ID", length = 16)
    private String costId;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "CURR_BAL")
    private BigDecimal currBal;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * FPERIOD and FYEAR are Short, so values must fit in -32768 to 32767; a four-digit year fits.
     * Arithmetic on the unboxed values promotes to int and must be cast back to short before
     * calling the setter.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    /**
     * LINE_REC_KEY and SRC_REC_KEY hold whole numbers as BigInteger, which has no upper bound, but
     * they cannot be assigned directly from recKey, which is a BigDecimal. toBigInteger drops any
     * fraction silently, while toBigIntegerExact throws on one.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "PAY_ID", length = 32)
    private String payId;
    @Column(name = "PAY_REF", length = 64)
    private String payRef;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REF_ID", length = 32)
    private String refId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_FLG")
    private Character srcFlg;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SYS_FLG")
    private Character sysFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;
    /**
     * VOUTYPE_ID declares no length, so the JPA default of 255 applies to it, unlike the explicit
     * 16 on VOU_TYPE above.
     */
    @Column(name = "VOUTYPE_ID")
    private String voutypeId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;

    /**
     * The public no-argument constructor leaves every field null. Reflection-based mappers rely on
     * it to create an instance before calling the setters.
     */
    public TrnFromArdtl() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Stores the value unchecked, including null or a value with a fractional part.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that calls setTime on the result
     * also changes this bean's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps a reference to the caller's Date, so changing that Date afterwards also changes what
     * getDocDate returns.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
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

    public BigDecimal getBal() {
        return bal;
    }

    public void setBal(BigDecimal bal) {
        this.bal = bal;
    }

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public Character getBudgetFlg() {
        return budgetFlg;
    }

    public void setBudgetFlg(Character budgetFlg) {
        this.budgetFlg = budgetFlg;
    }

    public BigDecimal getClrCurrOpenAmt() {
        return clrCurrOpenAmt;
    }

    public void setClrCurrOpenAmt(BigDecimal clrCurrOpenAmt) {
        this.clrCurrOpenAmt = clrCurrOpenAmt;
    }

    public BigDecimal getClrCurrSrcAmt() {
        return clrCurrSrcAmt;
    }

    public void setClrCurrSrcAmt(BigDecimal clrCurrSrcAmt) {
        this.clrCurrSrcAmt = clrCurrSrcAmt;
    }

    public BigDecimal getClrOpenAmt() {
        return clrOpenAmt;
    }

    public void setClrOpenAmt(BigDecimal clrOpenAmt) {
        this.clrOpenAmt = clrOpenAmt;
    }

    public BigDecimal getClrSrcAmt() {
        return clrSrcAmt;
    }

    public void setClrSrcAmt(BigDecimal clrSrcAmt) {
        this.clrSrcAmt = clrSrcAmt;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getCurrBal() {
        return currBal;
    }

    public void setCurrBal(BigDecimal currBal) {
        this.currBal = currBal;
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

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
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

    public Short getFperiod() {
        return fperiod;
    }

    /**
     * Accepts any Short, including zero, negatives and null; nothing here limits the period to a
     * range.
     */
    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    /**
     * Stores the BigInteger reference as given. BigInteger is immutable, so sharing it with the
     * caller cannot lead to later changes.
     */
    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Accepts a String of any length; REMARK's 2000-character limit applies only where the mapping
     * or the database enforces it.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getSrcFlg() {
        return srcFlg;
    }

    public void setSrcFlg(Character srcFlg) {
        this.srcFlg = srcFlg;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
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

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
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

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getVoutypeId() {
        return voutypeId;
    }

    public void setVoutypeId(String voutypeId) {
        this.voutypeId = voutypeId;
    }

    public String getVslId() {
        return vslId;
    }

    /**
     * Like every setter here, this replaces the field and returns void, so setter calls cannot be
     * chained.
     */
    public void setVslId(String vslId) {
        this.vslId = vslId;
    }
}

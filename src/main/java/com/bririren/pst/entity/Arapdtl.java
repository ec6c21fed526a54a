/*
 * Carries one record's many values as a serializable bean. Each field maps by @Column name, and
 * text fields also carry a length. The only behaviour is two constructors and a getter and setter
 * per field, each storing or returning the field as is. No field is derived from another: flags,
 * dates and amounts are all set independently by callers. Unset fields stay null, and no setter
 * order is required.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Identity-based equals and hashCode from Object apply, so instances with equal recKey values are
 * distinct in collections. All field types used are serializable.
 */
public class Arapdtl implements Serializable {

    /**
     * Keep this at 1 while adding fields if streams written earlier must still load; such fields
     * then come back null. Changing it makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, while srcRecKey and vouRecKey are BigInteger. Comparing them needs a
     * conversion. BigDecimal.equals also compares scale, so a key of 7 and one of 7.0 are unequal
     * under equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * accType and the other Character flags (openFlg, srcFlg, statusFlg, sysFlg, blockFlg, taxFlg)
     * are boxed and may be null. Comparing one with a char literal unboxes it and throws
     * NullPointerException while it is unset. No flag values are validated here.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;

    /**
     * conAcc allows 256 characters and contAcc only 16. They are separate fields with separate
     * getters and setters.
     */
    @Column(name = "CON_ACC", length = 256)
    private String conAcc;

    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;

    @Column(name = "CR")
    private BigDecimal cr;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "DR")
    private BigDecimal dr;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * fperiod and fyear are boxed Short, so each holds -32768 to 32767 or null. A four-digit year
     * fits, but no range check is made.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;

    @Column(name = "FYEAR")
    private Short fyear;

    /**
     * openAmt and currOpenAmt have no declared precision or scale. Whatever scale the caller
     * passes is kept, and neither field is recomputed from dr, cr, currDr or currCr.
     */
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;

    @Column(name = "OPEN_FLG")
    private Character openFlg;

    @Column(name = "PAY_ID", length = 32)
    private String payId;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "TERM_ID", length = 32)
    private String termId;

    /**
     * The create and last-update fields are ordinary fields. This class never stamps them, so they
     * stay null unless a caller sets them.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * docDate, baselineDate, dueDate and lastClrDate are separate mutable Date objects kept by
     * reference. dueDate is not derived from baselineDate and terms here.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "BASELINE_DATE")
    private Date baselineDate;

    @Column(name = "CURR_CR")
    private BigDecimal currCr;

    @Column(name = "CURR_DR")
    private BigDecimal currDr;

    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "DUE_DATE")
    private Date dueDate;

    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;

    @Column(name = "LAST_CLR_DATE")
    private Date lastClrDate;

    @Column(name = "PAY_REF", length = 64)
    private String payRef;

    @Column(name = "REF1", length = 512)
    private String ref1;

    @Column(name = "REF2", length = 512)
    private String ref2;

    @Column(name = "REF3", length = 512)
    private String ref3;

    @Column(name = "REF4", length = 512)
    private String ref4;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_FLG")
    private Character srcFlg;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    /**
     * terms is a boxed Integer that may be null. Unboxing it to int while unset throws
     * NullPointerException, and negative values are accepted.
     */
    @Column(name = "TERMS")
    private Integer terms;

    @Column(name = "VOU_REC_KEY")
    private BigInteger vouRecKey;

    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;

    @Column(name = "REF_ID", length = 32)
    private String refId;

    @Column(name = "SYS_FLG")
    private Character sysFlg;

    /**
     * blockFlg, blockReason, blockUserId and blockDate are independent. Setting blockFlg does not
     * fill or clear the other three, so a caller that changes one must keep the rest consistent.
     */
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;

    @Column(name = "BLOCK_REASON", length = 256)
    private String blockReason;

    @Column(name = "BLOCK_USER_ID", length = 32)
    private String blockUserId;

    @Column(name = "BLOCK_DATE")
    private Date blockDate;

    /**
     * taxFlg and taxAmt are also independent; setting one leaves the other unchanged.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;

    @Column(name = "TAX_AMT")
    private BigDecimal taxAmt;

    /**
     * Leaves every field null, which reflection-based bean tools need before they call setters.
     */
    public Arapdtl() {
    }

    /**
     * Only recKey is set; all other fields, including every flag, start null.
     */
    public Arapdtl(BigDecimal recKey) {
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

    public String getConAcc() {
        return conAcc;
    }

    public void setConAcc(String conAcc) {
        this.conAcc = conAcc;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    /**
     * Returns the boxed Short. Assigning the result to a short while fperiod is unset throws
     * NullPointerException.
     */
    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Date getBaselineDate() {
        return baselineDate;
    }

    public void setBaselineDate(Date baselineDate) {
        this.baselineDate = baselineDate;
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

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date object itself, not a copy. Calling setTime on it changes this
     * record's dueDate.
     */
    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public Date getLastClrDate() {
        return lastClrDate;
    }

    public void setLastClrDate(Date lastClrDate) {
        this.lastClrDate = lastClrDate;
    }

    public String getPayRef() {
        return payRef;
    }

    public void setPayRef(String payRef) {
        this.payRef = payRef;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public Character getSrcFlg() {
        return srcFlg;
    }

    public void setSrcFlg(Character srcFlg) {
        this.srcFlg = srcFlg;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Integer getTerms() {
        return terms;
    }

    /**
     * Stores the value without any range check, so zero, negative numbers and null are all kept as
     * given.
     */
    public void setTerms(Integer terms) {
        this.terms = terms;
    }

    public BigInteger getVouRecKey() {
        return vouRecKey;
    }

    public void setVouRecKey(BigInteger vouRecKey) {
        this.vouRecKey = vouRecKey;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public String getBlockUserId() {
        return blockUserId;
    }

    public void setBlockUserId(String blockUserId) {
        this.blockUserId = blockUserId;
    }

    public Date getBlockDate() {
        return blockDate;
    }

    public void setBlockDate(Date blockDate) {
        this.blockDate = blockDate;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    /**
     * Stores the BigDecimal as passed, keeping its scale. An amount of 10 and one of 10.00 stay
     * distinguishable through equals.
     */
    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }
}

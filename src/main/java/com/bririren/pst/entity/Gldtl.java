/*
 * Holds one detail row of many columns as @Column-mapped private fields, each read and written
 * through a getter and setter that pass the value through unchanged. Amounts, open amounts, a
 * rate, period numbers, flags, source references, ten anaId slots and audit fields sit side by
 * side with no method linking them. Each field has a boxed type chosen per column: BigDecimal for
 * recKey and amounts, BigInteger for srcRecKey, Short for the period numbers, Character for flags
 * and java.util.Date for dates, so every one is null until set. Instances are Serializable and
 * carry no state beyond these fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Gldtl implements Serializable {

    /**
     * Fixed so a serialized Gldtl matches by this number; adding a field keeps older streams
     * readable, with the new field read back as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Compare recKey values with compareTo: 12 and 12.00 are equal by compareTo but not by equals,
     * so using this field as a HashMap key can miss a match.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * The getter returns this same Date object, so mutating what getBlockDate returns changes the
     * stored block date.
     */
    @Column(name = "BLOCK_DATE")
    private Date blockDate;

    /**
     * The block fields are independent: setting blockFlg does not fill blockDate, blockReason or
     * blockUserId.
     */
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;

    @Column(name = "BLOCK_REASON", length = 256)
    private String blockReason;

    @Column(name = "BLOCK_USER_ID", length = 32)
    private String blockUserId;

    /**
     * currCr and currDr sit beside cr, dr and currRate, but the class keeps no formula between
     * them; each is stored exactly as passed.
     */
    @Column(name = "CURR_CR")
    private BigDecimal currCr;

    @Column(name = "CURR_DR")
    private BigDecimal currDr;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;

    /**
     * Boxed flag; a switch on a null transType throws NullPointerException, so test for null
     * first.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "LOC_ID", length = 64)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Short holds -32768 to 32767; Java will not box an int argument to Short, so callers write
     * setFyear((short) n) or pass a Short.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    /**
     * The same Short rule as fyear applies: setFperiod(3) does not compile, while
     * setFperiod((short) 3) does.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "GLACCGROUP_ID", length = 64)
    private String glaccgroupId;
    @Column(name = "CS_ID", length = 64)
    private String csId;
    @Column(name = "DEPT_ID", length = 64)
    private String deptId;
    @Column(name = "DIV_ID", length = 64)
    private String divId;
    @Column(name = "EMP_ID", length = 64)
    private String empId;
    @Column(name = "PROJ_ID", length = 64)
    private String projId;
    @Column(name = "COST_ID", length = 64)
    private String costId;
    @Column(name = "CURR_ID", length = 64)
    private String currId;
    /**
     * For a double source, BigDecimal.valueOf(1.25) keeps 1.25 as written; new BigDecimal(x) keeps
     * the exact binary value, which differs for numbers such as 0.1.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "TAX_ID", length = 64)
    private String taxId;
    @Column(name = "TERM_ID", length = 64)
    private String termId;
    @Column(name = "PAY_ID", length = 64)
    private String payId;
    @Column(name = "STK_ID", length = 64)
    private String stkId;
    /**
     * statusFlg, openFlg, sysFlg, budgetFlg and srcFlg are separate boxed Characters with no
     * shared rule; each may be null independently.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "SYS_FLG")
    private Character sysFlg;
    @Column(name = "BUDGET_FLG")
    private Character budgetFlg;
    @Column(name = "SRC_FLG")
    private Character srcFlg;
    /**
     * dr and cr start null, and BigDecimal.add(null) throws NullPointerException, so a sum over
     * rows must treat a null dr or cr as zero or skip it; adding rows with dr 100.00, null and
     * 25.50 gives 125.50 only if the null is treated as zero.
     */
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    /**
     * currOpenAmt and openAmt are set directly and are not reduced when dr, cr or the curr amounts
     * change.
     */
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "SRC_CODE", length = 64)
    private String srcCode;
    /**
     * srcCode, srcDocId, srcRecKey and srcLocId are stored independently; nothing checks that they
     * point to one existing row.
     */
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * BigInteger, unlike recKey; to compare with a recKey, convert through new
     * BigDecimal(srcRecKey), so 900 matches a recKey of 900.0 under compareTo.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID", length = 64)
    private String srcLocId;
    /**
     * anaId1 to anaId10 are ten parallel columns with one getter and setter each; there is no
     * array or index-based access, so code that loops over them must name each accessor.
     */
    @Column(name = "ANA_ID1", length = 64)
    private String anaId1;
    @Column(name = "ANA_ID2", length = 64)
    private String anaId2;
    @Column(name = "ANA_ID3", length = 64)
    private String anaId3;
    @Column(name = "ANA_ID4", length = 64)
    private String anaId4;
    @Column(name = "ANA_ID5", length = 64)
    private String anaId5;
    @Column(name = "ANA_ID6", length = 64)
    private String anaId6;
    @Column(name = "ANA_ID7", length = 64)
    private String anaId7;
    @Column(name = "ANA_ID8", length = 64)
    private String anaId8;
    @Column(name = "ANA_ID9", length = 64)
    private String anaId9;
    @Column(name = "ANA_ID10", length = 64)
    private String anaId10;
    /**
     * The audit pair is filled only by setters; nothing in this class stamps the user or the time
     * on create or update.
     */
    @Column(name = "CREATE_USER_ID", length = 64)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 64)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Every field is left null; reflective mappers build the row through this constructor and then
     * call the setters.
     */
    public Gldtl() {
    }

    /**
     * Sets recKey alone; the remaining fields stay null.
     */
    public Gldtl(BigDecimal recKey) {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Date getBlockDate() {
        return blockDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes the caller makes to it show up
     * here.
     */
    public void setBlockDate(Date blockDate) {
        this.blockDate = blockDate;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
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
     * May return null; unboxing the result into a short throws NullPointerException when fyear was
     * never set.
     */
    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getGlaccgroupId() {
        return glaccgroupId;
    }

    public void setGlaccgroupId(String glaccgroupId) {
        this.glaccgroupId = glaccgroupId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDivId() {
        return divId;
    }

    public void setDivId(String divId) {
        this.divId = divId;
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

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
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

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    /**
     * openFlg is set independently of openAmt; changing the amount leaves the flag as it was.
     */
    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

    public Character getBudgetFlg() {
        return budgetFlg;
    }

    public void setBudgetFlg(Character budgetFlg) {
        this.budgetFlg = budgetFlg;
    }

    public Character getSrcFlg() {
        return srcFlg;
    }

    public void setSrcFlg(Character srcFlg) {
        this.srcFlg = srcFlg;
    }

    public BigDecimal getDr() {
        return dr;
    }

    /**
     * Accepts null and any scale; 10, 10.0 and 10.00 are stored as given and keep their scales.
     */
    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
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

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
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
}

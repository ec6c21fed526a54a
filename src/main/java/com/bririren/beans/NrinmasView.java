/*
 * Holds one record, mapped column by column through @Column, as a mutable bean. The class carries
 * no @Table, so the column names on the fields are the only mapping it states. Every field has a
 * getter and setter that store and return the value unchanged, with no validation, conversion or
 * cross-field arithmetic. The only constructor takes no arguments, so every field starts null
 * until it is set. equals and hashCode come from Object, so two instances read from the same row
 * compare unequal.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class NrinmasView implements Serializable {

    /**
     * Fixed so that the serialized stream identifier does not change when fields are added.
     * Changing a field's declared type instead, such as vouPostKey from BigInteger to BigDecimal,
     * stops earlier streams from deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Declared BigDecimal while srcRecKey and vouPostKey are BigInteger, so comparing across them
     * needs a conversion. Because BigDecimal.equals weighs scale, a recKey of 12.0 is not equal to
     * new BigDecimal(BigInteger.valueOf(12)), though compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Boxed Character so that a NULL column stays null. Unboxing it into a char, for instance in a
     * switch, throws NullPointerException for such rows. blockFlg, crAccType, multiCurrClrFlg and
     * payMode behave the same.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Analysis fields are declared in text order, with ANA_ID10 right after ANA_ID1. Each names
     * its column, so reordering the declarations would not change any binding.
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
     * Amounts are BigDecimal for exact decimal digits. With no precision or scale in the mapping,
     * a value keeps whatever scale it was read with, so 100 and 100.00 both fit but are unequal
     * under equals.
     */
    @Column(name = "BANK_CURR_AMT")
    private BigDecimal bankCurrAmt;
    @Column(name = "BANK_CURR_ID", length = 8)
    private String bankCurrId;
    @Column(name = "BANK_CURR_RATE")
    private BigDecimal bankCurrRate;
    @Column(name = "BANK_HOME_AMT")
    private BigDecimal bankHomeAmt;
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    @Column(name = "CHK_BANK_ID", length = 64)
    private String chkBankId;
    /**
     * CR_ACC_ID is mapped at length 16 but CR_GL_ACC_ID and DR_ACC_ID at 64. The lengths are
     * metadata only, so no setter cuts or rejects a longer string.
     */
    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;
    @Column(name = "CR_ACC_TYPE")
    private Character crAccType;
    @Column(name = "CR_GL_ACC_ID", length = 64)
    private String crGlAccId;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "DR_ACC_ID", length = 64)
    private String drAccId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "GAIN_ACC_ID", length = 64)
    private String gainAccId;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    @Column(name = "LOSS_ACC_ID", length = 64)
    private String lossAccId;
    @Column(name = "MULTI_CURR_CLR_FLG")
    private Character multiCurrClrFlg;
    @Column(name = "PAY_MODE")
    private Character payMode;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * The source reference is made of srcCode, srcDocId, srcLocId and this key. Each has its own
     * setter and none updates the others, so pointing a bean at another source row takes all four
     * calls.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TOTAL_CLR_CURR_OPEN_AMT")
    private BigDecimal totalClrCurrOpenAmt;
    @Column(name = "TOTAL_CLR_OPEN_AMT")
    private BigDecimal totalClrOpenAmt;
    /**
     * Totals are read and written as stored. Setting totalDr and totalCr does not touch totalNet,
     * totalGainloss or the unclear and open amounts, none of which is derived anywhere in this
     * class.
     */
    @Column(name = "TOTAL_CR")
    private BigDecimal totalCr;
    @Column(name = "TOTAL_CURR_UNCLEAR_AMT")
    private BigDecimal totalCurrUnclearAmt;
    @Column(name = "TOTAL_DR")
    private BigDecimal totalDr;
    @Column(name = "TOTAL_GAINLOSS")
    private BigDecimal totalGainloss;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_UNCLEAR_AMT")
    private BigDecimal totalUnclearAmt;
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * A whole-number key like srcRecKey. Being BigInteger it carries no scale, so
     * BigInteger.valueOf(42).equals(BigInteger.valueOf(42)) holds, unlike a BigDecimal pair of 42
     * and 42.0.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * A String of up to 64 characters in the mapping, not a Date. It is stored and returned as
     * text, so sorting by it orders characters lexicographically, putting "9" after "10", and no
     * date parsing happens here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "BANK_ID", length = 16)
    private String bankId;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "BANK_ACC", length = 32)
    private String bankAcc;
    @Column(name = "XAMT")
    private BigDecimal xamt;
    @Column(name = "XCURR_RATE")
    private BigDecimal xcurrRate;

    /**
     * The only constructor; every field, recKey included, starts null. The public no-argument form
     * lets reflective mappers and bean tooling create instances before calling the setters.
     */
    public NrinmasView() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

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
     * Returns the held Date object, not a copy, so calling setTime on it alters this bean's
     * docDate. The same applies to getCreateDate and getLastupdate.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public BigDecimal getBankCurrAmt() {
        return bankCurrAmt;
    }

    public void setBankCurrAmt(BigDecimal bankCurrAmt) {
        this.bankCurrAmt = bankCurrAmt;
    }

    public String getBankCurrId() {
        return bankCurrId;
    }

    public void setBankCurrId(String bankCurrId) {
        this.bankCurrId = bankCurrId;
    }

    public BigDecimal getBankCurrRate() {
        return bankCurrRate;
    }

    public void setBankCurrRate(BigDecimal bankCurrRate) {
        this.bankCurrRate = bankCurrRate;
    }

    public BigDecimal getBankHomeAmt() {
        return bankHomeAmt;
    }

    public void setBankHomeAmt(BigDecimal bankHomeAmt) {
        this.bankHomeAmt = bankHomeAmt;
    }

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public String getChkBankId() {
        return chkBankId;
    }

    public void setChkBankId(String chkBankId) {
        this.chkBankId = chkBankId;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public Character getCrAccType() {
        return crAccType;
    }

    public void setCrAccType(Character crAccType) {
        this.crAccType = crAccType;
    }

    public String getCrGlAccId() {
        return crGlAccId;
    }

    public void setCrGlAccId(String crGlAccId) {
        this.crGlAccId = crGlAccId;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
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

    public String getDrAccId() {
        return drAccId;
    }

    public void setDrAccId(String drAccId) {
        this.drAccId = drAccId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getGainAccId() {
        return gainAccId;
    }

    public void setGainAccId(String gainAccId) {
        this.gainAccId = gainAccId;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public String getLossAccId() {
        return lossAccId;
    }

    public void setLossAccId(String lossAccId) {
        this.lossAccId = lossAccId;
    }

    /**
     * Returns null when the column was NULL. A comparison written as
     * Character.valueOf(c).equals(getMultiCurrClrFlg()) yields false for such rows instead of
     * throwing on unboxing.
     */
    public Character getMultiCurrClrFlg() {
        return multiCurrClrFlg;
    }

    public void setMultiCurrClrFlg(Character multiCurrClrFlg) {
        this.multiCurrClrFlg = multiCurrClrFlg;
    }

    public Character getPayMode() {
        return payMode;
    }

    public void setPayMode(Character payMode) {
        this.payMode = payMode;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public BigDecimal getTotalClrCurrOpenAmt() {
        return totalClrCurrOpenAmt;
    }

    public void setTotalClrCurrOpenAmt(BigDecimal totalClrCurrOpenAmt) {
        this.totalClrCurrOpenAmt = totalClrCurrOpenAmt;
    }

    public BigDecimal getTotalClrOpenAmt() {
        return totalClrOpenAmt;
    }

    public void setTotalClrOpenAmt(BigDecimal totalClrOpenAmt) {
        this.totalClrOpenAmt = totalClrOpenAmt;
    }

    public BigDecimal getTotalCr() {
        return totalCr;
    }

    public void setTotalCr(BigDecimal totalCr) {
        this.totalCr = totalCr;
    }

    public BigDecimal getTotalCurrUnclearAmt() {
        return totalCurrUnclearAmt;
    }

    public void setTotalCurrUnclearAmt(BigDecimal totalCurrUnclearAmt) {
        this.totalCurrUnclearAmt = totalCurrUnclearAmt;
    }

    public BigDecimal getTotalDr() {
        return totalDr;
    }

    public void setTotalDr(BigDecimal totalDr) {
        this.totalDr = totalDr;
    }

    public BigDecimal getTotalGainloss() {
        return totalGainloss;
    }

    public void setTotalGainloss(BigDecimal totalGainloss) {
        this.totalGainloss = totalGainloss;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalUnclearAmt() {
        return totalUnclearAmt;
    }

    public void setTotalUnclearAmt(BigDecimal totalUnclearAmt) {
        this.totalUnclearAmt = totalUnclearAmt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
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
     * Keeps the caller's Date object rather than a copy, so a later setTime on that object also
     * shifts this bean's lastupdate.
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

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores any string, including one that does not read as a date. The 64-character limit
     * applies only at the column.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public BigDecimal getXamt() {
        return xamt;
    }

    public void setXamt(BigDecimal xamt) {
        this.xamt = xamt;
    }

    public BigDecimal getXcurrRate() {
        return xcurrRate;
    }

    /**
     * Stores the rate only. xamt, amt and every other amount keep their last values, since no
     * setter in this class updates any field but its own.
     */
    public void setXcurrRate(BigDecimal xcurrRate) {
        this.xcurrRate = xcurrRate;
    }
}

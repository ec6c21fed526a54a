/*
 * Carries one row of a payment view: header ids, ten analysis ids, bank and account ids, amounts
 * and rates, dates, remark and keys. Each field is tied to its column by @Column, with a maximum
 * length on most strings. Every getter and setter stores or returns the value as given, null
 * included, with no length or range check. Single-letter columns are Character, amounts and rates
 * are BigDecimal, and VOU_POST_KEY is a BigInteger. None of the Date fields carries @Temporal
 * here, so this class itself states no date or timestamp precision for them.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class AppaybhView implements Serializable {

    /**
     * Kept fixed so serialized instances keep matching; changing it makes earlier ones fail to
     * load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Compare keys with compareTo, since BigDecimal.equals also compares scale, and 7 and 7.0
     * differ.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
    /**
     * ANA_ID10 sits between ANA_ID1 and ANA_ID2 in both fields and accessors; the column name, not
     * the position, ties it to its column.
     */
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
    @Column(name = "BANK_CURR_ID", length = 8)
    private String bankCurrId;
    @Column(name = "BANK_ID", length = 16)
    private String bankId;
    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * Character flags hold one letter or null; a blank column would need handling by the reader.
     */
    @Column(name = "DR_ACC_TYPE")
    private Character drAccType;
    @Column(name = "DR_GL_ACC_ID", length = 16)
    private String drGlAccId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "GENERATE_TYPE")
    private Character generateType;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "PAY_ID", length = 32)
    private String payId;
    @Column(name = "PAY_MODE")
    private Character payMode;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "SUMBANK_FLG")
    private Character sumbankFlg;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "SUPPLIERGROUP_ID", length = 32)
    private String suppliergroupId;
    /**
     * The column is TYPE; its accessors are getType and setType.
     */
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;
    @Column(name = "VOUTYPE_ID")
    private String voutypeId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * COPY_COUNTS is a BigDecimal, so compare it with compareTo rather than equals.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * TIME_STAMP is held as text with no declared length, not as a Date.
     */
    @Column(name = "TIME_STAMP")
    private String timeStamp;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    /**
     * Amounts and rates are BigDecimal. Arithmetic on them must set a scale or MathContext for
     * division, since an inexact divide without one throws.
     */
    @Column(name = "CR_ACC_BAL")
    private BigDecimal crAccBal;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CHK_DATE")
    private Date chkDate;
    @Column(name = "BANK_ACC", length = 32)
    private String bankAcc;
    @Column(name = "BANK_CURR_RATE")
    private BigDecimal bankCurrRate;
    @Column(name = "DUE_DATE")
    private Date dueDate;
    /**
     * REMARK allows up to 2000 characters and DESCRIPTION up to 512, as annotation data only.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The only BigInteger key here; converting from REC_KEY needs toBigInteger, which drops any
     * fraction.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public AppaybhView() {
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

    /**
     * Accessors follow the field order, so ANA_ID10 comes right after ANA_ID1.
     */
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

    public String getBankCurrId() {
        return bankCurrId;
    }

    public void setBankCurrId(String bankCurrId) {
        this.bankCurrId = bankCurrId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Character getDrAccType() {
        return drAccType;
    }

    public void setDrAccType(Character drAccType) {
        this.drAccType = drAccType;
    }

    public String getDrGlAccId() {
        return drGlAccId;
    }

    public void setDrGlAccId(String drGlAccId) {
        this.drGlAccId = drGlAccId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getGenerateType() {
        return generateType;
    }

    public void setGenerateType(Character generateType) {
        this.generateType = generateType;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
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

    public Character getSumbankFlg() {
        return sumbankFlg;
    }

    public void setSumbankFlg(Character sumbankFlg) {
        this.sumbankFlg = sumbankFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public String getSuppliergroupId() {
        return suppliergroupId;
    }

    public void setSuppliergroupId(String suppliergroupId) {
        this.suppliergroupId = suppliergroupId;
    }

    /**
     * Returns the TYPE column value.
     */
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

    /**
     * Returns the stored Date object itself; changing it from outside changes the bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the reference given, not a copy; the other Date setters do the same.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    /**
     * Any BigDecimal, including negative or null, is stored unchecked.
     */
    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stored as given, with no parsing or format check.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getCrAccBal() {
        return crAccBal;
    }

    public void setCrAccBal(BigDecimal crAccBal) {
        this.crAccBal = crAccBal;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * No check for zero or null; a caller dividing by this rate must handle both.
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public Date getChkDate() {
        return chkDate;
    }

    public void setChkDate(Date chkDate) {
        this.chkDate = chkDate;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public BigDecimal getBankCurrRate() {
        return bankCurrRate;
    }

    public void setBankCurrRate(BigDecimal bankCurrRate) {
        this.bankCurrRate = bankCurrRate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The 2000 limit is not enforced here.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    /**
     * Accepts any BigInteger or null unchecked.
     */
    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Stores the reference given; later changes to that Date object show here.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

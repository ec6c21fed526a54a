package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Appaybh implements Serializable {

    /**
     * Held as BigDecimal, while vouPostKey is BigInteger. Matching these keys needs an explicit
     * conversion, because equals between the two types is always false.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Kept as a String, not a Date. It is stored and returned without parsing or formatting.
     */
    @Column(name = "TIME_STAMP")
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * Character fields such as this one hold a single character or null. Unboxing to char without
     * a null check throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "TYPE", length = 32)
    private String type;

    /**
     * A single-character code. The setter accepts any character and checks nothing.
     */
    @Column(name = "PAY_MODE")
    private Character payMode;

    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;

    /**
     * Stored as given. Nothing here recomputes it when other fields change.
     */
    @Column(name = "CR_ACC_BAL")
    private BigDecimal crAccBal;

    /**
     * A single-character field. The drGlAccId value is set separately and nothing here ties the
     * two together.
     */
    @Column(name = "DR_ACC_TYPE")
    private Character drAccType;

    @Column(name = "DR_GL_ACC_ID", length = 16)
    private String drGlAccId;

    /**
     * Declares no length, unlike bankCurrId with 8, so the column definition sets the limit.
     */
    @Column(name = "CURR_ID")
    private String currId;

    /**
     * BigDecimal keeps the exact scale it is given. For example, 7.8 and 7.80 compare equal with
     * compareTo but are not equal under equals.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "SUPPLIERGROUP_ID", length = 32)
    private String suppliergroupId;

    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;

    @Column(name = "PAY_ID", length = 32)
    private String payId;

    /**
     * The Date setters store the reference passed in. Later changes to that Date object show
     * through the getter.
     */
    @Column(name = "CHK_DATE")
    private Date chkDate;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    @Column(name = "BANK_ACC", length = 32)
    private String bankAcc;

    @Column(name = "BANK_CURR_ID", length = 8)
    private String bankCurrId;

    /**
     * Held separately from currRate. Nothing here converts amounts between the two rates.
     */
    @Column(name = "BANK_CURR_RATE")
    private BigDecimal bankCurrRate;

    @Column(name = "DUE_DATE")
    private Date dueDate;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * The ten ana fields below share a 32-character limit.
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
     * BigInteger, unlike recKey. Convert before comparing the two.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;

    /**
     * Nothing in this class fills the create and lastupdate fields below automatically. They stay
     * null unless a caller sets them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * The generateType and sumbankFlg fields below are single characters that accept any value.
     */
    @Column(name = "SUMBANK_FLG")
    private Character sumbankFlg;

    @Column(name = "GENERATE_TYPE")
    private Character generateType;

    /**
     * Declared last and limited to 16 characters. Its accessors also come last in the class.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    /**
     * Creates a new instance of Appaybh
     */
    public Appaybh() {
    }

    /**
     * Creates a new instance of Appaybh with the specified values.
     *
     * @param recKey the recKey of the Appaybh
     */
    public Appaybh(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Gets the recKey of this Appaybh.
     *
     * @return the recKey
     */
    public BigDecimal getRecKey() {
        return this.recKey;
    }

    /**
     * Sets the recKey of this Appaybh to the specified value.
     *
     * @param recKey the new recKey
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Gets the timeStamp of this Appaybh.
     *
     * @return the timeStamp
     */
    public String getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Sets the timeStamp of this Appaybh to the specified value.
     *
     * @param timeStamp the new timeStamp
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Gets the orgId of this Appaybh.
     *
     * @return the orgId
     */
    public String getOrgId() {
        return this.orgId;
    }

    /**
     * Sets the orgId of this Appaybh to the specified value.
     *
     * @param orgId the new orgId
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Gets the locId of this Appaybh.
     *
     * @return the locId
     */
    public String getLocId() {
        return this.locId;
    }

    /**
     * Sets the locId of this Appaybh to the specified value.
     *
     * @param locId the new locId
     */
    public void setLocId(String locId) {
        this.locId = locId;
    }

    /**
     * Gets the vouType of this Appaybh.
     *
     * @return the vouType
     */
    public String getVouType() {
        return this.vouType;
    }

    /**
     * Sets the vouType of this Appaybh to the specified value.
     *
     * @param vouType the new vouType
     */
    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    /**
     * Gets the docId of this Appaybh.
     *
     * @return the docId
     */
    public String getDocId() {
        return this.docId;
    }

    /**
     * Sets the docId of this Appaybh to the specified value.
     *
     * @param docId the new docId
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Gets the docDate of this Appaybh.
     *
     * @return the docDate
     */
    public Date getDocDate() {
        return this.docDate;
    }

    /**
     * Sets the docDate of this Appaybh to the specified value.
     *
     * @param docDate the new docDate
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Gets the statusFlg of this Appaybh.
     *
     * @return the statusFlg
     */
    public Character getStatusFlg() {
        return this.statusFlg;
    }

    /**
     * Sets the statusFlg of this Appaybh to the specified value.
     *
     * @param statusFlg the new statusFlg
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * Gets the description of this Appaybh.
     *
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Sets the description of this Appaybh to the specified value.
     *
     * @param description the new description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the type of this Appaybh.
     *
     * @return the type
     */
    public String getType() {
        return this.type;
    }

    /**
     * Sets the type of this Appaybh to the specified value.
     *
     * @param type the new type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Gets the payMode of this Appaybh.
     *
     * @return the payMode
     */
    public Character getPayMode() {
        return this.payMode;
    }

    /**
     * Sets the payMode of this Appaybh to the specified value.
     *
     * @param payMode the new payMode
     */
    public void setPayMode(Character payMode) {
        this.payMode = payMode;
    }

    /**
     * Gets the crAccId of this Appaybh.
     *
     * @return the crAccId
     */
    public String getCrAccId() {
        return this.crAccId;
    }

    /**
     * Sets the crAccId of this Appaybh to the specified value.
     *
     * @param crAccId the new crAccId
     */
    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    /**
     * Gets the crAccBal of this Appaybh.
     *
     * @return the crAccBal
     */
    public BigDecimal getCrAccBal() {
        return this.crAccBal;
    }

    /**
     * Sets the crAccBal of this Appaybh to the specified value.
     *
     * @param crAccBal the new crAccBal
     */
    public void setCrAccBal(BigDecimal crAccBal) {
        this.crAccBal = crAccBal;
    }

    /**
     * Gets the drAccType of this Appaybh.
     *
     * @return the drAccType
     */
    public Character getDrAccType() {
        return this.drAccType;
    }

    /**
     * Sets the drAccType of this Appaybh to the specified value.
     *
     * @param drAccType the new drAccType
     */
    public void setDrAccType(Character drAccType) {
        this.drAccType = drAccType;
    }

    /**
     * Gets the drGlAccId of this Appaybh.
     *
     * @return the drGlAccId
     */
    public String getDrGlAccId() {
        return this.drGlAccId;
    }

    /**
     * Sets the drGlAccId of this Appaybh to the specified value.
     *
     * @param drGlAccId the new drGlAccId
     */
    public void setDrGlAccId(String drGlAccId) {
        this.drGlAccId = drGlAccId;
    }

    /**
     * Gets the currId of this Appaybh.
     *
     * @return the currId
     */
    public String getCurrId() {
        return this.currId;
    }

    /**
     * Sets the currId of this Appaybh to the specified value.
     *
     * @param currId the new currId
     */
    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Gets the currRate of this Appaybh.
     *
     * @return the currRate
     */
    public BigDecimal getCurrRate() {
        return this.currRate;
    }

    /**
     * Sets the currRate of this Appaybh to the specified value.
     *
     * @param currRate the new currRate
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    /**
     * Gets the suppliergroupId of this Appaybh.
     *
     * @return the suppliergroupId
     */
    public String getSuppliergroupId() {
        return this.suppliergroupId;
    }

    /**
     * Sets the suppliergroupId of this Appaybh to the specified value.
     *
     * @param suppliergroupId the new suppliergroupId
     */
    public void setSuppliergroupId(String suppliergroupId) {
        this.suppliergroupId = suppliergroupId;
    }

    /**
     * Gets the suppliercatId of this Appaybh.
     *
     * @return the suppliercatId
     */
    public String getSuppliercatId() {
        return this.suppliercatId;
    }

    /**
     * Sets the suppliercatId of this Appaybh to the specified value.
     *
     * @param suppliercatId the new suppliercatId
     */
    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    /**
     * Gets the payId of this Appaybh.
     *
     * @return the payId
     */
    public String getPayId() {
        return this.payId;
    }

    /**
     * Sets the payId of this Appaybh to the specified value.
     *
     * @param payId the new payId
     */
    public void setPayId(String payId) {
        this.payId = payId;
    }

    /**
     * Gets the chkDate of this Appaybh.
     *
     * @return the chkDate
     */
    public Date getChkDate() {
        return this.chkDate;
    }

    /**
     * Sets the chkDate of this Appaybh to the specified value.
     *
     * @param chkDate the new chkDate
     */
    public void setChkDate(Date chkDate) {
        this.chkDate = chkDate;
    }

    /**
     * Gets the bankId of this Appaybh.
     *
     * @return the bankId
     */
    public String getBankId() {
        return this.bankId;
    }

    /**
     * Sets the bankId of this Appaybh to the specified value.
     *
     * @param bankId the new bankId
     */
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    /**
     * Gets the bankCurrId of this Appaybh.
     *
     * @return the bankCurrId
     */
    public String getBankCurrId() {
        return this.bankCurrId;
    }

    /**
     * Sets the bankCurrId of this Appaybh to the specified value.
     *
     * @param bankCurrId the new bankCurrId
     */
    public void setBankCurrId(String bankCurrId) {
        this.bankCurrId = bankCurrId;
    }

    /**
     * Gets the bankCurrRate of this Appaybh.
     *
     * @return the bankCurrRate
     */
    public BigDecimal getBankCurrRate() {
        return this.bankCurrRate;
    }

    /**
     * Sets the bankCurrRate of this Appaybh to the specified value.
     *
     * @param bankCurrRate the new bankCurrRate
     */
    public void setBankCurrRate(BigDecimal bankCurrRate) {
        this.bankCurrRate = bankCurrRate;
    }

    /**
     * Gets the dueDate of this Appaybh.
     *
     * @return the dueDate
     */
    public Date getDueDate() {
        return this.dueDate;
    }

    /**
     * Sets the dueDate of this Appaybh to the specified value.
     *
     * @param dueDate the new dueDate
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Gets the userId of this Appaybh.
     *
     * @return the userId
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * Sets the userId of this Appaybh to the specified value.
     *
     * @param userId the new userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Gets the empId of this Appaybh.
     *
     * @return the empId
     */
    public String getEmpId() {
        return this.empId;
    }

    /**
     * Sets the empId of this Appaybh to the specified value.
     *
     * @param empId the new empId
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Gets the projId of this Appaybh.
     *
     * @return the projId
     */
    public String getProjId() {
        return this.projId;
    }

    /**
     * Sets the projId of this Appaybh to the specified value.
     *
     * @param projId the new projId
     */
    public void setProjId(String projId) {
        this.projId = projId;
    }

    /**
     * Gets the deptId of this Appaybh.
     *
     * @return the deptId
     */
    public String getDeptId() {
        return this.deptId;
    }

    /**
     * Sets the deptId of this Appaybh to the specified value.
     *
     * @param deptId the new deptId
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Gets the remark of this Appaybh.
     *
     * @return the remark
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * Sets the remark of this Appaybh to the specified value.
     *
     * @param remark the new remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Gets the anaId1 of this Appaybh.
     *
     * @return the anaId1
     */
    public String getAnaId1() {
        return this.anaId1;
    }

    /**
     * Sets the anaId1 of this Appaybh to the specified value.
     *
     * @param anaId1 the new anaId1
     */
    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    /**
     * Gets the anaId2 of this Appaybh.
     *
     * @return the anaId2
     */
    public String getAnaId2() {
        return this.anaId2;
    }

    /**
     * Sets the anaId2 of this Appaybh to the specified value.
     *
     * @param anaId2 the new anaId2
     */
    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    /**
     * Gets the anaId3 of this Appaybh.
     *
     * @return the anaId3
     */
    public String getAnaId3() {
        return this.anaId3;
    }

    /**
     * Sets the anaId3 of this Appaybh to the specified value.
     *
     * @param anaId3 the new anaId3
     */
    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    /**
     * Gets the anaId4 of this Appaybh.
     *
     * @return the anaId4
     */
    public String getAnaId4() {
        return this.anaId4;
    }

    /**
     * Sets the anaId4 of this Appaybh to the specified value.
     *
     * @param anaId4 the new anaId4
     */
    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    /**
     * Gets the anaId5 of this Appaybh.
     *
     * @return the anaId5
     */
    public String getAnaId5() {
        return this.anaId5;
    }

    /**
     * Sets the anaId5 of this Appaybh to the specified value.
     *
     * @param anaId5 the new anaId5
     */
    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    /**
     * Gets the anaId6 of this Appaybh.
     *
     * @return the anaId6
     */
    public String getAnaId6() {
        return this.anaId6;
    }

    /**
     * Sets the anaId6 of this Appaybh to the specified value.
     *
     * @param anaId6 the new anaId6
     */
    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    /**
     * Gets the anaId7 of this Appaybh.
     *
     * @return the anaId7
     */
    public String getAnaId7() {
        return this.anaId7;
    }

    /**
     * Sets the anaId7 of this Appaybh to the specified value.
     *
     * @param anaId7 the new anaId7
     */
    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    /**
     * Gets the anaId8 of this Appaybh.
     *
     * @return the anaId8
     */
    public String getAnaId8() {
        return this.anaId8;
    }

    /**
     * Sets the anaId8 of this Appaybh to the specified value.
     *
     * @param anaId8 the new anaId8
     */
    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    /**
     * Gets the anaId9 of this Appaybh.
     *
     * @return the anaId9
     */
    public String getAnaId9() {
        return this.anaId9;
    }

    /**
     * Sets the anaId9 of this Appaybh to the specified value.
     *
     * @param anaId9 the new anaId9
     */
    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    /**
     * Gets the anaId10 of this Appaybh.
     *
     * @return the anaId10
     */
    public String getAnaId10() {
        return this.anaId10;
    }

    /**
     * Sets the anaId10 of this Appaybh to the specified value.
     *
     * @param anaId10 the new anaId10
     */
    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    /**
     * Gets the vouPostKey of this Appaybh.
     *
     * @return the vouPostKey
     */
    public BigInteger getVouPostKey() {
        return this.vouPostKey;
    }

    /**
     * Sets the vouPostKey of this Appaybh to the specified value.
     *
     * @param vouPostKey the new vouPostKey
     */
    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    /**
     * Gets the createDate of this Appaybh.
     *
     * @return the createDate
     */
    public Date getCreateDate() {
        return this.createDate;
    }

    /**
     * Sets the createDate of this Appaybh to the specified value.
     *
     * @param createDate the new createDate
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Gets the createUserId of this Appaybh.
     *
     * @return the createUserId
     */
    public String getCreateUserId() {
        return this.createUserId;
    }

    /**
     * Sets the createUserId of this Appaybh to the specified value.
     *
     * @param createUserId the new createUserId
     */
    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Gets the lastupdate of this Appaybh.
     *
     * @return the lastupdate
     */
    public Date getLastupdate() {
        return this.lastupdate;
    }

    /**
     * Sets the lastupdate of this Appaybh to the specified value.
     *
     * @param lastupdate the new lastupdate
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    /**
     * Gets the lastupdateUserId of this Appaybh.
     *
     * @return the lastupdateUserId
     */
    public String getLastupdateUserId() {
        return this.lastupdateUserId;
    }

    /**
     * Sets the lastupdateUserId of this Appaybh to the specified value.
     *
     * @param lastupdateUserId the new lastupdateUserId
     */
    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Gets the bankAcc of this Appaybh.
     *
     * @return the bankAcc
     */
    public String getBankAcc() {
        return this.bankAcc;
    }

    /**
     * Sets the bankAcc of this Appaybh to the specified value.
     *
     * @param bankAcc the new bankAcc
     */
    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    /**
     * Gets the sumbankFlg of this Appaybh.
     *
     * @return the sumbankFlg
     */
    public Character getSumbankFlg() {
        return this.sumbankFlg;
    }

    /**
     * Sets the sumbankFlg of this Appaybh to the specified value.
     *
     * @param sumbankFlg the new sumbankFlg
     */
    public void setSumbankFlg(Character sumbankFlg) {
        this.sumbankFlg = sumbankFlg;
    }

    /**
     * Gets the generateType of this Appaybh.
     *
     * @return the generateType
     */
    public Character getGenerateType() {
        return this.generateType;
    }

    /**
     * Sets the generateType of this Appaybh to the specified value.
     *
     * @param generateType the new generateType
     */
    public void setGenerateType(Character generateType) {
        this.generateType = generateType;
    }

    /**
     * Gets the suppId of this Appaybh.
     *
     * @return the suppId
     */
    public String getSuppId() {
        return this.suppId;
    }

    /**
     * Sets the suppId of this Appaybh to the specified value.
     *
     * @param suppId the new suppId
     */
    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

}

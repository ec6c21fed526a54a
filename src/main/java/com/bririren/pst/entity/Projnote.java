/*
 * Carries one PROJNOTE row as a mutable bean: each field is bound by @Column to the column of that
 * name and is read or replaced through a plain getter and setter pair, with nothing checked,
 * copied or derived. The row's own REC_KEY is a BigDecimal, while ORI_REC_KEY, SRC_REC_KEY and
 * SRC_LINE_REC_KEY are BigInteger, so matching one against another needs a conversion. It holds
 * its many dates as java.util.Date references and its single-character flags as nullable
 * Character. PROGRESS_ID and TESTING_ID are plain codes here, and no field holds a ProjProgressMas
 * or ProjTestingMas object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROJNOTE.
 */
@Table(name = "PROJNOTE")
public class Projnote implements Serializable {

    /**
     * A BigDecimal, so equals counts scale: 3 and 3.0 differ, while compareTo returns 0 for them,
     * so use compareTo when matching keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * STATUS_FLG, ATTACH, INVOICE_FLG and WARMING_FLG are nullable Character columns. This class
     * fixes no allowed values for them, and unboxing any of them while null throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Each Date field is kept by reference: the setter stores the caller's object and the getter
     * returns it, so mutating that Date later changes the row.
     */
    @Column(name = "ACTIVATE_DATE")
    private Date activateDate;
    @Column(name = "ATTACH")
    private Character attach;
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    /**
     * A String of declared length 256, which setAuthenticate stores as given with no processing.
     */
    @Column(name = "AUTHENTICATE", length = 256)
    private String authenticate;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * CAT1_ID to CAT8_ID are eight String columns of declared length 16, each with its own
     * accessor pair. There is no indexed access, so choosing one by number needs a switch over the
     * names.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    /**
     * Only a String of declared length 512; nothing here opens, checks or resolves the path.
     */
    @Column(name = "CERTIFICATE_FILE_PATH", length = 512)
    private String certificateFilePath;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    /**
     * COM_DLY_DATE, EXP_DLY_DATE and COMPLETE_DATE are independent fields, and nothing here orders
     * them or requires any of them to be set.
     */
    @Column(name = "COM_DLY_DATE")
    private Date comDlyDate;
    @Column(name = "COMPLETE_DATE")
    private Date completeDate;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    /**
     * CUST_ID and CUST_NAME are separate columns, so setting custId does not look up or change
     * custName.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    @Column(name = "CUSTPROJLOG", length = 256)
    private String custprojlog;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "DATTN_TO", length = 256)
    private String dattnTo;
    @Column(name = "DEPTHEAD_EMP_ID", length = 64)
    private String deptheadEmpId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DLYCODE_ID", length = 64)
    private String dlycodeId;
    @Column(name = "DLY_DESC", length = 256)
    private String dlyDesc;
    @Column(name = "DLYTYPE_ID", length = 64)
    private String dlytypeId;
    @Column(name = "DLYZONE_ID", length = 64)
    private String dlyzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * ENGREMARK, LINE_REMARK and REMARK are each declared with length 2000 and are stored
     * independently.
     */
    @Column(name = "ENGREMARK", length = 2000)
    private String engremark;
    @Column(name = "ESTIMATE_DATE")
    private Date estimateDate;
    /**
     * A BigDecimal at the caller's scale. Adding two fees keeps the larger scale: 100.5 plus 20.25
     * gives 120.75.
     */
    @Column(name = "ESTIMATED_FEES")
    private BigDecimal estimatedFees;
    @Column(name = "EXP_DLY_DATE")
    private Date expDlyDate;
    @Column(name = "INVOICE_FLG")
    private Character invoiceFlg;
    @Column(name = "ISSUE_DATE")
    private Date issueDate;
    /**
     * LINE_REF1 to LINE_REF4 have declared length 128 and REF1 to REF4 have 512; the two groups
     * are separate columns.
     */
    @Column(name = "LINE_REF1", length = 128)
    private String lineRef1;
    @Column(name = "LINE_REF2", length = 128)
    private String lineRef2;
    @Column(name = "LINE_REF3", length = 128)
    private String lineRef3;
    @Column(name = "LINE_REF4", length = 128)
    private String lineRef4;
    @Column(name = "LINE_REMARK", length = 2000)
    private String lineRemark;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * A BigInteger, unlike recKey, so recKey.equals(oriRecKey) is always false. Compare new
     * BigDecimal(oriRecKey) with recKey by compareTo instead: 40 against 40 gives 0.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    /**
     * Holds the code only, with declared length 64 as in ProjProgressMas; nothing here checks that
     * such a row exists.
     */
    @Column(name = "PROGRESS_ID", length = 64)
    private String progressId;
    /**
     * PROJASST_EMP_ID, PROJMGR_EMP_ID, DEPTHEAD_EMP_ID and TESTER_EMP_ID have declared length 64
     * while EMP_ID has 32, so a value that fits the former may exceed EMP_ID.
     */
    @Column(name = "PROJASST_EMP_ID", length = 64)
    private String projasstEmpId;
    @Column(name = "PROJEXPENSE", length = 256)
    private String projexpense;
    /**
     * Declared length 16, as in Projmas and Prmas; the class keeps no link to a Projmas object.
     */
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "PROJMGR_EMP_ID", length = 64)
    private String projmgrEmpId;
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
    @Column(name = "SALESCAT1_ID", length = 64)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 64)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 64)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 64)
    private String saletypeId;
    @Column(name = "SAMPLE_DATE")
    private Date sampleDate;
    /**
     * SRC_CODE, SRC_DOC_ID, SRC_LOC_ID and the SRC_ keys are set independently, and nothing here
     * requires them to be filled together.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * A BigDecimal quantity, and negative and zero values are stored unchecked.
     */
    @Column(name = "SRC_QTY")
    private BigDecimal srcQty;
    /**
     * A BigInteger like srcLineRecKey. BigInteger.equals compares value only, so 5 equals 5
     * however each was built.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * STK_ID, STK_MODEL and STK_NAME are separate columns, and none is derived from another.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_MODEL", length = 256)
    private String stkModel;
    @Column(name = "STK_NAME", length = 256)
    private String stkName;
    @Column(name = "SUBMIT_DATE")
    private Date submitDate;
    /**
     * TEST_START_DATE, TEST_ESTIMATE_DATE and TEST_COMPLETE_DATE are not checked against each
     * other, so a completion earlier than the start is stored as given.
     */
    @Column(name = "TEST_COMPLETE_DATE")
    private Date testCompleteDate;
    @Column(name = "TESTER_EMP_ID", length = 64)
    private String testerEmpId;
    @Column(name = "TEST_ESTIMATE_DATE")
    private Date testEstimateDate;
    /**
     * Holds the code only, with declared length 64 as in ProjTestingMas; there is no existence
     * check here.
     */
    @Column(name = "TESTING_ID", length = 64)
    private String testingId;
    @Column(name = "TEST_START_DATE")
    private Date testStartDate;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WARMING_FLG")
    private Character warmingFlg;
    @Column(name = "WITNESS_DATE")
    private Date witnessDate;
    /**
     * A String of declared length 64 rather than a Date, so compareTo on two values orders them by
     * text, not by time.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * The audit fields CREATE_USER_ID, CREATE_DATE, LASTUPDATE_USER_ID and LASTUPDATE are set only
     * through their setters, and this class never stamps them.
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
     * Leaves every field null, and the row is filled through the setters.
     */
    public Projnote() {
    }

    /**
     * Sets recKey only, so every other getter returns null until its setter runs.
     */
    public Projnote(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Returns the boxed value, which may be null, so Objects.equals handles the null case when
     * comparing it.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Date getActivateDate() {
        return activateDate;
    }

    /**
     * Stores the passed Date itself, so passing one Date object to two setters makes both fields
     * share it.
     */
    public void setActivateDate(Date activateDate) {
        this.activateDate = activateDate;
    }

    public Character getAttach() {
        return attach;
    }

    public void setAttach(Character attach) {
        this.attach = attach;
    }

    /**
     * ATTN_TO and DATTN_TO are separate columns of length 256, and reading one tells nothing about
     * the other.
     */
    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getAuthenticate() {
        return authenticate;
    }

    public void setAuthenticate(String authenticate) {
        this.authenticate = authenticate;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getCertificateFilePath() {
        return certificateFilePath;
    }

    /**
     * Accepts any string, including an empty one or null, without trimming or checking it.
     */
    public void setCertificateFilePath(String certificateFilePath) {
        this.certificateFilePath = certificateFilePath;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Date getComDlyDate() {
        return comDlyDate;
    }

    public void setComDlyDate(Date comDlyDate) {
        this.comDlyDate = comDlyDate;
    }

    public Date getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Returns the stored name, which is not refreshed when custId changes.
     */
    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustprojlog() {
        return custprojlog;
    }

    public void setCustprojlog(String custprojlog) {
        this.custprojlog = custprojlog;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getDattnTo() {
        return dattnTo;
    }

    public void setDattnTo(String dattnTo) {
        this.dattnTo = dattnTo;
    }

    public String getDeptheadEmpId() {
        return deptheadEmpId;
    }

    public void setDeptheadEmpId(String deptheadEmpId) {
        this.deptheadEmpId = deptheadEmpId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDlycodeId() {
        return dlycodeId;
    }

    public void setDlycodeId(String dlycodeId) {
        this.dlycodeId = dlycodeId;
    }

    public String getDlyDesc() {
        return dlyDesc;
    }

    public void setDlyDesc(String dlyDesc) {
        this.dlyDesc = dlyDesc;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getDlyzoneId() {
        return dlyzoneId;
    }

    public void setDlyzoneId(String dlyzoneId) {
        this.dlyzoneId = dlyzoneId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEngremark() {
        return engremark;
    }

    public void setEngremark(String engremark) {
        this.engremark = engremark;
    }

    public Date getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(Date estimateDate) {
        this.estimateDate = estimateDate;
    }

    /**
     * Returns the immutable BigDecimal itself, which may be null, so add to it only after a null
     * check.
     */
    public BigDecimal getEstimatedFees() {
        return estimatedFees;
    }

    /**
     * Stores the value as given and keeps its scale, so 12.5 stays 12.5 rather than becoming
     * 12.50.
     */
    public void setEstimatedFees(BigDecimal estimatedFees) {
        this.estimatedFees = estimatedFees;
    }

    public Date getExpDlyDate() {
        return expDlyDate;
    }

    public void setExpDlyDate(Date expDlyDate) {
        this.expDlyDate = expDlyDate;
    }

    public Character getInvoiceFlg() {
        return invoiceFlg;
    }

    /**
     * Any Character or null is accepted, and no transition between values is enforced.
     */
    public void setInvoiceFlg(Character invoiceFlg) {
        this.invoiceFlg = invoiceFlg;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getLineRef1() {
        return lineRef1;
    }

    public void setLineRef1(String lineRef1) {
        this.lineRef1 = lineRef1;
    }

    public String getLineRef2() {
        return lineRef2;
    }

    public void setLineRef2(String lineRef2) {
        this.lineRef2 = lineRef2;
    }

    public String getLineRef3() {
        return lineRef3;
    }

    public void setLineRef3(String lineRef3) {
        this.lineRef3 = lineRef3;
    }

    public String getLineRef4() {
        return lineRef4;
    }

    public void setLineRef4(String lineRef4) {
        this.lineRef4 = lineRef4;
    }

    public String getLineRemark() {
        return lineRemark;
    }

    public void setLineRemark(String lineRemark) {
        this.lineRemark = lineRemark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    /**
     * Takes a BigInteger, so a BigDecimal key must be converted first. Converting with
     * toBigInteger drops any fraction, turning 8.9 into 8.
     */
    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getProgressId() {
        return progressId;
    }

    /**
     * Changes the code only, and no ProjProgressMas name is copied into this row.
     */
    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public String getProjasstEmpId() {
        return projasstEmpId;
    }

    public void setProjasstEmpId(String projasstEmpId) {
        this.projasstEmpId = projasstEmpId;
    }

    public String getProjexpense() {
        return projexpense;
    }

    public void setProjexpense(String projexpense) {
        this.projexpense = projexpense;
    }

    public String getProjId() {
        return projId;
    }

    /**
     * Stored as given, with no Projmas lookup or org check here, so orgId and projId can be set in
     * either order.
     */
    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getProjmgrEmpId() {
        return projmgrEmpId;
    }

    public void setProjmgrEmpId(String projmgrEmpId) {
        this.projmgrEmpId = projmgrEmpId;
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

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public Date getSampleDate() {
        return sampleDate;
    }

    public void setSampleDate(Date sampleDate) {
        this.sampleDate = sampleDate;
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

    /**
     * Returns a BigInteger; to compare it with recKey, wrap it in new BigDecimal and use
     * compareTo.
     */
    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigDecimal getSrcQty() {
        return srcQty;
    }

    /**
     * Keeps the value and scale passed, and nothing compares it with any other quantity.
     */
    public void setSrcQty(BigDecimal srcQty) {
        this.srcQty = srcQty;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    /**
     * Independent of setSrcLineRecKey, so setting one leaves the other as it was.
     */
    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkModel() {
        return stkModel;
    }

    public void setStkModel(String stkModel) {
        this.stkModel = stkModel;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public Date getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(Date submitDate) {
        this.submitDate = submitDate;
    }

    public Date getTestCompleteDate() {
        return testCompleteDate;
    }

    /**
     * Does not look at testStartDate, so the two dates may be set in any order.
     */
    public void setTestCompleteDate(Date testCompleteDate) {
        this.testCompleteDate = testCompleteDate;
    }

    public String getTesterEmpId() {
        return testerEmpId;
    }

    public void setTesterEmpId(String testerEmpId) {
        this.testerEmpId = testerEmpId;
    }

    public Date getTestEstimateDate() {
        return testEstimateDate;
    }

    public void setTestEstimateDate(Date testEstimateDate) {
        this.testEstimateDate = testEstimateDate;
    }

    public String getTestingId() {
        return testingId;
    }

    /**
     * Changes the code only, and no ProjTestingMas name is copied here.
     */
    public void setTestingId(String testingId) {
        this.testingId = testingId;
    }

    public Date getTestStartDate() {
        return testStartDate;
    }

    public void setTestStartDate(Date testStartDate) {
        this.testStartDate = testStartDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getWarmingFlg() {
        return warmingFlg;
    }

    /**
     * Accepts any Character or null, as the other flag setters do.
     */
    public void setWarmingFlg(Character warmingFlg) {
        this.warmingFlg = warmingFlg;
    }

    public Date getWitnessDate() {
        return witnessDate;
    }

    /**
     * Keeps the caller's Date object, so later changes to that object change this field.
     */
    public void setWitnessDate(Date witnessDate) {
        this.witnessDate = witnessDate;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the string as given, with no format check and no automatic update when other fields
     * change.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    /**
     * Nothing stops createDate from being replaced after it is first set.
     */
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

    /**
     * No other setter here calls this, so editing fields leaves lastupdate unchanged until this
     * runs.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

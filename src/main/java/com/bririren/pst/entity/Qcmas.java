/*
 * Maps one row of QCMAS to a mutable bean: every private field is bound to a column by the name in
 * its @Column annotation, and a matching getter and setter pair reads and writes it directly.
 * Quantities are BigDecimal, the other key fields are BigInteger while recKey itself is
 * BigDecimal, flags are boxed Characters and dates are java.util.Date. No method validates,
 * converts or derives anything, so fields that belong together, such as the several quantities,
 * agree only as far as the code that sets them keeps them in step.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table QCMAS.
 */
@Table(name = "QCMAS")
public class Qcmas implements Serializable {

    /**
     * Row key as BigDecimal; it is the only field either constructor sets.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * statusFlg and qcStatus are separate boxed Characters; setting one never changes the other,
     * and either may be null, which throws NullPointerException if unboxed to char.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "QC_ID", length = 64)
    private String qcId;
    @Column(name = "QC_STATUS")
    private Character qcStatus;
    /**
     * Up to 2000 characters by the column definition; setRemark does not trim or truncate, so
     * over-long text goes to the database as given.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * srcCode, srcRecKey, srcDocId, srcLineRecKey and srcLocId are independent fields; nothing in
     * this class keeps them in agreement, so a caller changing one must set the others itself.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * srcRecKey is BigInteger, unlike recKey, so comparing it with a recKey value needs a
     * conversion such as recKey.toBigIntegerExact(), which throws ArithmeticException when the
     * decimal has a fraction.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * The five stkattr fields are each limited to 16 characters by their column length, a limit
     * the setters do not check.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    /**
     * stkId is up to 32 characters and storeId up to 64; both are plain text with no lookup or
     * validation done here.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    /**
     * suppId, suppName and suppRef are stored side by side; setting suppId does not fill in
     * suppName or suppRef.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    /**
     * uom and uomId are two distinct 16-character columns; this class neither derives one from the
     * other nor checks that they match.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * docDate holds a mutable Date by reference: the getter returns the same object the setter
     * received, so changes made to it elsewhere also change this row.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "SUPP_REF", length = 64)
    private String suppRef;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * uomQty, uomRatio and stkQty are stored independently; no method computes one from the
     * others, so changing one leaves the others as they were.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    /**
     * BigDecimal keeps the scale it is given, and equals treats 2 and 2.00 as different, so
     * compare quantities and ratios with compareTo.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * acceptStkQty and acceptUomQty are set separately; nothing here relates them to stkQty or
     * uomQty or checks their sign.
     */
    @Column(name = "ACCEPT_STK_QTY")
    private BigDecimal acceptStkQty;
    @Column(name = "ACCEPT_UOM_QTY")
    private BigDecimal acceptUomQty;
    /**
     * sampleQty may be null; calling arithmetic such as add on it while unset throws
     * NullPointerException.
     */
    @Column(name = "SAMPLE_QTY")
    private BigDecimal sampleQty;
    /**
     * batchId1 to batchId4 are four separate 32-character columns with no ordering or uniqueness
     * rule applied by this class.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;
    @Column(name = "BATCH_ID2", length = 32)
    private String batchId2;
    @Column(name = "BATCH_ID3", length = 32)
    private String batchId3;
    @Column(name = "BATCH_ID4", length = 32)
    private String batchId4;
    @Column(name = "SRN_ID", length = 32)
    private String srnId;
    /**
     * ref1 to ref4 each take up to 512 characters and are stored exactly as given.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * srcLineRecKey is BigInteger and stays null until set, whichever constructor was used.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * The class has no lifecycle callback that fills createDate or lastupdate, so they stay null
     * unless a setter or the persistence layer assigns them.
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
     * timeStamp is a String of up to 64 characters rather than a Date, so no date parsing or
     * formatting happens for it here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * oriRecKey is another BigInteger key, separate from recKey and srcRecKey; setting one does
     * not affect the others.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    /**
     * Leaves all fields null, including recKey, so every getter on a fresh instance returns null.
     */
    public Qcmas() {
    }

    public Qcmas(BigDecimal recKey) {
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getQcId() {
        return qcId;
    }

    public void setQcId(String qcId) {
        this.qcId = qcId;
    }

    /**
     * Returns the boxed value, possibly null; compare with equals or check for null before
     * unboxing.
     */
    public Character getQcStatus() {
        return qcStatus;
    }

    public void setQcStatus(Character qcStatus) {
        this.qcStatus = qcStatus;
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

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getSuppRef() {
        return suppRef;
    }

    public void setSuppRef(String suppRef) {
        this.suppRef = suppRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    /**
     * Stores the reference given; BigDecimal is immutable, so later arithmetic by the caller
     * yields new objects and leaves this field unchanged.
     */
    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getAcceptStkQty() {
        return acceptStkQty;
    }

    public void setAcceptStkQty(BigDecimal acceptStkQty) {
        this.acceptStkQty = acceptStkQty;
    }

    public BigDecimal getAcceptUomQty() {
        return acceptUomQty;
    }

    public void setAcceptUomQty(BigDecimal acceptUomQty) {
        this.acceptUomQty = acceptUomQty;
    }

    public BigDecimal getSampleQty() {
        return sampleQty;
    }

    public void setSampleQty(BigDecimal sampleQty) {
        this.sampleQty = sampleQty;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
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

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the stored BigInteger, which is immutable, so unlike the Date getters the caller
     * cannot change this row through the result.
     */
    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }
}

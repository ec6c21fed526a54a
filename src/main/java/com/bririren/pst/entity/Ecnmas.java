/*
 * Holds one header row: organisation, location and department ids, document data, ECN flags, mode
 * and type, a material quantity with two rate figures, the old and new stock ids, a status flag
 * and audit fields. Each accessor stores or returns its field unchanged. No rate is applied to the
 * quantity and no status change is checked here. The constructors preset at most REC_KEY.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Ecnmas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * DOC_DATE, CREATE_DATE and LASTUPDATE are Date objects held by reference and returned as the
     * same object. No ordering between them is enforced.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * ECN_FLG and STATUS_FLG are nullable Character wrappers. Null differs from every flag value,
     * and unboxing it to char throws NullPointerException.
     */
    @Column(name = "ECN_FLG")
    private Character ecnFlg;

    @Column(name = "ECN_MODE", length = 256)
    private String ecnMode;

    @Column(name = "ECN_TYPE", length = 256)
    private String ecnType;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "MAT_QTY")
    private BigDecimal matQty;

    @Column(name = "OPT_ID", length = 32)
    private String optId;

    /**
     * OVER_ISSUE_RATE and SHRINK_RATE are stored beside MAT_QTY, but this class never combines the
     * three. Setting MAT_QTY to 100 leaves both rates unchanged, and the reverse holds too.
     */
    @Column(name = "OVER_ISSUE_RATE")
    private BigDecimal overIssueRate;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SHRINK_RATE")
    private BigDecimal shrinkRate;

    /**
     * STK_ID_MAT and STK_ID_OLD allow 256 characters, far wider than the 32-character ids such as
     * EMP_ID and OPT_ID. None of the setters checks a limit.
     */
    @Column(name = "STK_ID_MAT", length = 256)
    private String stkIdMat;

    @Column(name = "STK_ID_OLD", length = 256)
    private String stkIdOld;

    /**
     * USER_ID is a separate column from CREATE_USER_ID and LASTUPDATE_USER_ID. Setting one of them
     * never fills the others.
     */
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * DOC_ID holds up to 64 characters and is independent of REC_KEY. Nothing here keeps the two
     * consistent.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The four audit fields are never filled automatically, and both constructors leave them null.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public Ecnmas() {
    }

    /**
     * Presets REC_KEY only. A header built this way has null flags, dates and quantities until
     * each is set.
     */
    public Ecnmas(BigDecimal recKey) {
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getEcnFlg() {
        return ecnFlg;
    }

    public void setEcnFlg(Character ecnFlg) {
        this.ecnFlg = ecnFlg;
    }

    public String getEcnMode() {
        return ecnMode;
    }

    public void setEcnMode(String ecnMode) {
        this.ecnMode = ecnMode;
    }

    public String getEcnType() {
        return ecnType;
    }

    public void setEcnType(String ecnType) {
        this.ecnType = ecnType;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getMatQty() {
        return matQty;
    }

    public void setMatQty(BigDecimal matQty) {
        this.matQty = matQty;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public BigDecimal getOverIssueRate() {
        return overIssueRate;
    }

    public void setOverIssueRate(BigDecimal overIssueRate) {
        this.overIssueRate = overIssueRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getShrinkRate() {
        return shrinkRate;
    }

    public void setShrinkRate(BigDecimal shrinkRate) {
        this.shrinkRate = shrinkRate;
    }

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    public String getStkIdOld() {
        return stkIdOld;
    }

    public void setStkIdOld(String stkIdOld) {
        this.stkIdOld = stkIdOld;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    /**
     * Stores the id exactly as passed, including null or a value longer than the declared 32
     * characters.
     */
    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }
}

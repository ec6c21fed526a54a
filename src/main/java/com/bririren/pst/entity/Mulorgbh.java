/*
 * Holds one MULORGBH row as a mutable bean; @Table and @Column annotations bind each field to a
 * column, and the accessors only read or replace them. Besides document identity, status and audit
 * columns it carries two BigDecimal totals (totalCr and totalDr), vouType with vouPostKey, and
 * three single-character fields (omitDeptId, omitProjId, type). No total is summed, balanced or
 * rounded here: whatever fills the bean supplies both totals, and the Date fields are kept and
 * returned by reference.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MULORGBH.
 */
@Table(name = "MULORGBH")
public class Mulorgbh implements Serializable {

    /**
     * Set by the one-argument constructor; the other 24 fields begin null.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * A Character despite the Id suffix, so it holds one character or null rather than an id
     * string; the same applies to omitProjId below.
     */
    @Column(name = "OMIT_DEPT_ID")
    private Character omitDeptId;
    @Column(name = "OMIT_PROJ_ID")
    private Character omitProjId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * Allows 64 characters against the 8 allowed for orgId, so a value taken from here can exceed
     * the orgId column length if copied there.
     */
    @Column(name = "SUB_ORG_ID", length = 64)
    private String subOrgId;
    /**
     * Exact decimal held independently of totalDr; comparisons should use compareTo, since 100.00
     * and 100.0 are equal under compareTo but not under equals.
     */
    @Column(name = "TOTAL_CR")
    private BigDecimal totalCr;
    @Column(name = "TOTAL_DR")
    private BigDecimal totalDr;
    /**
     * A single Character in a field named type; getType and setType are ordinary accessors with no
     * fixed set of allowed values.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * BigInteger, unlike recKey's BigDecimal, so exchanging values between them needs a conversion
     * such as recKey.toBigInteger(), which truncates any fraction: 7.9 becomes 7.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    @Column(name = "VOU_TYPE", length = 16)
    private String vouType;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Text up to 64 characters rather than a Date; this class never parses or sets it on its own.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public Mulorgbh() {
    }

    public Mulorgbh(BigDecimal recKey) {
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

    public Character getOmitDeptId() {
        return omitDeptId;
    }

    public void setOmitDeptId(Character omitDeptId) {
        this.omitDeptId = omitDeptId;
    }

    public Character getOmitProjId() {
        return omitProjId;
    }

    public void setOmitProjId(Character omitProjId) {
        this.omitProjId = omitProjId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSubOrgId() {
        return subOrgId;
    }

    public void setSubOrgId(String subOrgId) {
        this.subOrgId = subOrgId;
    }

    public BigDecimal getTotalCr() {
        return totalCr;
    }

    public void setTotalCr(BigDecimal totalCr) {
        this.totalCr = totalCr;
    }

    public BigDecimal getTotalDr() {
        return totalDr;
    }

    public void setTotalDr(BigDecimal totalDr) {
        this.totalDr = totalDr;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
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
     * Keeps the caller's Date object, not a copy.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

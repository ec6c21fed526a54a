/*
 * Holds one row of the listed columns as plain mutable fields: record and document identifiers,
 * two single-character flags, user and role ids, the text pieces subject, header, body, footer and
 * remark, audit dates and users, and a BigInteger vouPostKey. A mapping layer builds an instance
 * with the no-argument constructor and fills it through the setters. No method validates or
 * combines fields.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class LettermasView implements Serializable {

    /**
     * Fixed at 1 so that serialized instances written before a field change still deserialize,
     * with any added fields read back as null.
     */
    private static final long serialVersionUID = 1L;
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
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * A boxed Character that is null when the column is null. Unboxing it into a char then throws
     * NullPointerException.
     */
    @Column(name = "LETTER_TYPE")
    private Character letterType;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SUBJECT", length = 256)
    private String subject;
    /**
     * Stores any BigDecimal unchanged, fractions included. Equality between two values depends on
     * scale, so 2 and 2.0 differ under equals but match under compareTo.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    @Column(name = "ASAT_DATE")
    private Date asatDate;
    @Column(name = "LETTER_ID", length = 64)
    private String letterId;
    /**
     * vouPostKey is a BigInteger, while recKey is a BigDecimal. Converting recKey with
     * toBigInteger() drops any fraction, so 12.7 becomes 12, and the two types cannot be swapped
     * without losing data.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * body allows 4000 characters and header and footer allow 256 each, but the setters store any
     * length. An oversized value only fails or is cut when it reaches the database.
     */
    @Column(name = "BODY", length = 4000)
    private String body;
    @Column(name = "FOOTER", length = 256)
    private String footer;
    @Column(name = "HEADER", length = 256)
    private String header;

    public LettermasView() {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Character getLetterType() {
        return letterType;
    }

    public void setLetterType(Character letterType) {
        this.letterType = letterType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public Date getAsatDate() {
        return asatDate;
    }

    public void setAsatDate(Date asatDate) {
        this.asatDate = asatDate;
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    /**
     * Returns null when unset. longValue() on a BigInteger larger than Long.MAX_VALUE keeps only
     * the low 64 bits, so very large keys come back wrong when narrowed.
     */
    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result also changes this bean's
     * lastupdate.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}

/*
 * Holds one row's values for columns mapped with javax.persistence @Column. The columns cover
 * organization, department, employee and user ids, a summary and a description, priority and
 * status flags, source-document references, and create and last-update audit data. Every getter
 * and setter stores or returns its value unchanged and does no checks, so any field may be null
 * and nothing keeps one field consistent with another. An instance starts either fully empty or
 * with only recKey set, and setters fill in the rest.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class EpChat implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats instances written before and after compatible field
     * changes as the same class version instead of computing a new hash from the fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Held as BigDecimal, while srcRecKey and srcLineRecKey are BigInteger, so comparing across
     * them needs a conversion such as new BigDecimal(srcRecKey). BigDecimal.equals also compares
     * scale: 1 and 1.0 are not equal, though compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Free text with a mapped length of 64; the setter does not enforce that length, so an
     * over-long value is accepted here and can only be rejected when it is written to the
     * database.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "CHARCAT_ID", length = 32)
    private String charcatId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * The mapped length of 512 is twice that of summary; neither setter trims or checks the text.
     */
    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * A boxed Character so the column can hold null; unboxing a null priority into a char throws
     * NullPointerException.
     */
    @Column(name = "PRIORITY")
    private Character priority;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    /**
     * java.util.Date is mutable, and the getter and setter share the same reference, so a caller
     * that changes the Date it gets or passes in also changes this object.
     */
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    /**
     * BigInteger holds only whole numbers; see recKey for how to compare it with BigDecimal keys.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * Boxed like priority and viewStatus, so each of these flags can be null independently of the
     * others.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "SUMMARY", length = 256)
    private String summary;

    /**
     * Holds a second user id next to userId; the class itself does not relate or validate the two.
     */
    @Column(name = "TO_USER_ID", length = 32)
    private String toUserId;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "VIEW_STATUS")
    private Character viewStatus;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Leaves every field null, recKey included, until setters assign them.
     */
    public EpChat() {
    }

    /**
     * Sets only the key; every other field stays null, so such an instance names a row but carries
     * none of its data.
     */
    public EpChat(BigDecimal recKey) {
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

    public String getCharcatId() {
        return charcatId;
    }

    public void setCharcatId(String charcatId) {
        this.charcatId = charcatId;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getPriority() {
        return priority;
    }

    public void setPriority(Character priority) {
        this.priority = priority;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(Character viewStatus) {
        this.viewStatus = viewStatus;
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

}

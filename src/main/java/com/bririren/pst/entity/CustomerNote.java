/*
 * Holds one customer note row as a mutable serializable bean. Each field carries a column name,
 * and for text a declared length, in its @Column annotation. The getters and setters read or
 * replace that field directly, with no checks, conversion or copying. A new instance starts with
 * every field null, or with only recKey set through the key constructor, and callers fill in the
 * rest in any order they like.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * Equality is inherited from Object, so two notes with the same recKey are still different keys in
 * a HashMap or HashSet.
 */
public class CustomerNote implements Serializable {

    /**
     * Fixed at 1L so the serialized form does not depend on a hash computed from the class shape;
     * changing the number makes streams written under the old value fail to read back with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal.equals counts scale, so keys of 5 and 5.0 are not equal under equals, although
     * compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Kept as text of up to 64 characters rather than a Date, so no date arithmetic or parsing
     * happens here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "CUST_ID", length = 16)
    private String custId;

    /**
     * Character rather than char, so the flag can be null; unboxing a null value into a char
     * throws NullPointerException.
     */
    @Column(name = "PROMPT_ON_POST")
    private Character promptOnPost;

    @Column(name = "PROMPT_ON_PRINT")
    private Character promptOnPrint;

    @Column(name = "PROMPT_ON_VALIDATE")
    private Character promptOnValidate;

    /**
     * The 2000 length is only a declaration, since setRemark stores longer text without complaint.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * endDate and startDate are independent, and no code here checks that start comes before end.
     */
    @Column(name = "END_DATE")
    private Date endDate;

    @Column(name = "START_DATE")
    private Date startDate;

    public CustomerNote() {
    }

    /**
     * Sets only the key; every other field stays null until its setter is called.
     */
    public CustomerNote(BigDecimal recKey) {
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Character getPromptOnPost() {
        return promptOnPost;
    }

    public void setPromptOnPost(Character promptOnPost) {
        this.promptOnPost = promptOnPost;
    }

    public Character getPromptOnPrint() {
        return promptOnPrint;
    }

    public void setPromptOnPrint(Character promptOnPrint) {
        this.promptOnPrint = promptOnPrint;
    }

    public Character getPromptOnValidate() {
        return promptOnValidate;
    }

    public void setPromptOnValidate(Character promptOnValidate) {
        this.promptOnValidate = promptOnValidate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
     * The Date is stored by reference, so later changes to the caller's object also show through
     * getLastupdate.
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

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}

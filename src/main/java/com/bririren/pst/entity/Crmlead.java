/*
 * Holds one row of values under the column names given by its @Column annotations: key and time
 * stamp, ORG_ID, a document date and id, EMP_ID, CUST_ID and USER_ID, name and company name,
 * description and subject, the leadrating, leadsource and leadstage ids, ADDR_ID, a status flag,
 * and create and last-update audit fields. Every getter returns its field and every setter
 * overwrites it, with no validation, defaulting or link between fields. Because equals and
 * hashCode are not overridden, two instances loaded with the same recKey are distinct keys in a
 * HashMap or HashSet.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Crmlead implements Serializable {

    /**
     * Fixed at 1L, so a field added later deserializes as null from older streams rather than
     * failing.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * docDate is a mutable Date held by reference, so changes to the object returned by getDocDate
     * show up in this instance.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * A boxed Character that is null until set; code that unboxes it to char must check for null
     * first or get a NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "COMPANY_NAME", length = 256)
    private String companyName;
    /**
     * Declared with length 2000, the largest in this class; setDescription does not trim or check
     * it, so a longer string is still held in the field.
     */
    @Column(name = "DESCRIPTION", length = 2000)
    private String description;
    /**
     * LEADRATING_ID is declared with length 64 while LEADSOURCE_ID and LEADSTAGE_ID use 32; the
     * setters apply none of these limits.
     */
    @Column(name = "LEADRATING_ID", length = 64)
    private String leadratingId;
    @Column(name = "SUBJECT", length = 256)
    private String subject;
    @Column(name = "LEADSOURCE_ID", length = 32)
    private String leadsourceId;
    @Column(name = "LEADSTAGE_ID", length = 32)
    private String leadstageId;
    @Column(name = "ADDR_ID", length = 32)
    private String addrId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * No method here fills either audit date automatically; callers must set createDate and
     * lastupdate explicitly.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Crmlead() {
    }

    /**
     * Sets only recKey, leaving every other field null.
     */
    public Crmlead(BigDecimal recKey) {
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLeadratingId() {
        return leadratingId;
    }

    public void setLeadratingId(String leadratingId) {
        this.leadratingId = leadratingId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLeadsourceId() {
        return leadsourceId;
    }

    public void setLeadsourceId(String leadsourceId) {
        this.leadsourceId = leadsourceId;
    }

    public String getLeadstageId() {
        return leadstageId;
    }

    public void setLeadstageId(String leadstageId) {
        this.leadstageId = leadstageId;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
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

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

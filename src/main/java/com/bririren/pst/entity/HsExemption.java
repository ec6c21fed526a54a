/*
 * Holds one row linking a custId and exemptionNo to a startDate-to-endDate span, a statusFlg and a
 * taxId, beside create and last-update audit fields. Accessors read and write fields directly, so
 * nothing here checks that the span is ordered, that the flag holds a known value or that any
 * field is set. Instances come from the empty constructor plus setters, or from the recKey
 * constructor, with setters in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class HsExemption implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * Not checked against startDate; a span test such as d.before(getStartDate()) ||
     * d.after(getEndDate()) throws NullPointerException while either date is unset, so callers
     * need a null check first.
     */
    @Column(name = "END_DATE")
    private Date endDate;

    @Column(name = "EXEMPTION_NO", length = 128)
    private String exemptionNo;

    @Column(name = "START_DATE")
    private Date startDate;

    /**
     * Boxed Character that may be null; unboxing it for a == comparison with a char throws
     * NullPointerException when unset.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    /**
     * The create and last-update fields are plain values that no constructor or setter here fills,
     * so they hold only what a caller sets.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Like the other Date fields, the getter returns the stored object itself, so mutating it
     * alters this row.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public HsExemption() {
    }

    /**
     * Sets only recKey; the other fields start null, including the dates the span test needs.
     */
    public HsExemption(BigDecimal recKey) {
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getExemptionNo() {
        return exemptionNo;
    }

    public void setExemptionNo(String exemptionNo) {
        this.exemptionNo = exemptionNo;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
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

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

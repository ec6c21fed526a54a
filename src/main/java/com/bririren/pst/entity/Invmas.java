/*
 * Carries the values of one row as a mutable JavaBean: customer and document identifiers, currency
 * id and rate, discount, net, tax and grand totals, tax and e-invoice fields, status flags and
 * audit users and dates. Each private field is mapped by a javax.persistence @Column annotation to
 * a column name and, for strings, a declared length. Access is only through matching getters and
 * setters that store and return the exact object given. No amount is derived from another, and no
 * value is checked, defaulted or trimmed.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * Inherits identity-based equals and hashCode from Object. Instances holding the same recKey
 * therefore do not match in sets or as map keys.
 */
public class Invmas implements Serializable {

    /**
     * Fixed at 1L so that serialized objects stay readable across rebuilds, provided no field
     * changes its type.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ADDRESS1", length = 256)
    private String address1;

    /**
     * beforeDisc, totalDisc, totalNet, totalTax and grantTotal are stored separately. No method
     * recomputes any of them when another changes, so the code that fills this object decides how
     * they relate.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * currRate is only stored. Nothing here uses it to produce homeTotalNet or homeTotalTax from
     * the other totals.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "CUST_REF", length = 128)
    private String custRef;

    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "EINV_CODE1", length = 256)
    private String einvCode1;

    @Column(name = "EINV_CODE3", length = 256)
    private String einvCode3;

    @Column(name = "EINV_TYPE", length = 256)
    private String einvType;

    /**
     * A single string with a declared length of 4000. The setter accepts any text, with no
     * splitting or format check.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;

    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;

    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;

    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;

    @Column(name = "MARKING", length = 32)
    private String marking;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "OUR_REF", length = 128)
    private String ourRef;

    /**
     * Boxed Character flags may be null. Code that unboxes them to char, for example with ==,
     * throws NullPointerException on a null.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    @Column(name = "TAX_INV_NO", length = 128)
    private String taxInvNo;

    /**
     * Compare rates through compareTo, since BigDecimal.equals treats 5 and 5.0 as different
     * values.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    @Column(name = "TERM_ID", length = 32)
    private String termId;

    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;

    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;

    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;

    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * A single boxed Character like taxFlg. It accepts any character or null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * No-argument form needed for reflective creation by persistence and bean tools. It leaves all
     * fields null.
     */
    public Invmas() {
    }

    /**
     * Fills only recKey. Totals, dates and identifiers remain null until set.
     */
    public Invmas(BigDecimal recKey) {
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

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    /**
     * Hands back the stored mutable Date object. Changing the returned value also changes this
     * instance's document date.
     */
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

    public String getEinvCode1() {
        return einvCode1;
    }

    public void setEinvCode1(String einvCode1) {
        this.einvCode1 = einvCode1;
    }

    public String getEinvCode3() {
        return einvCode3;
    }

    public void setEinvCode3(String einvCode3) {
        this.einvCode3 = einvCode3;
    }

    public String getEinvType() {
        return einvType;
    }

    public void setEinvType(String einvType) {
        this.einvType = einvType;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    /**
     * Stores the value as given, with no rounding or scale adjustment, so its scale is whatever
     * the caller supplied.
     */
    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getHomeTotalNet() {
        return homeTotalNet;
    }

    public void setHomeTotalNet(BigDecimal homeTotalNet) {
        this.homeTotalNet = homeTotalNet;
    }

    public BigDecimal getHomeTotalTax() {
        return homeTotalTax;
    }

    public void setHomeTotalTax(BigDecimal homeTotalTax) {
        this.homeTotalTax = homeTotalTax;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getTotalDisc() {
        return totalDisc;
    }

    public void setTotalDisc(BigDecimal totalDisc) {
        this.totalDisc = totalDisc;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

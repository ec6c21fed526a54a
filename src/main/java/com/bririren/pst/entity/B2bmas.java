/*
 * Holds one row of column values keyed by REC_KEY, covering contact, location, customer and
 * supplier identifiers, several single-character codes and audit columns. Each field is bound
 * through @Column to a column name and, for strings, a length, and it is read and written only
 * through a getter and setter that store the value unchanged. No code here relates one field to
 * another, so combinations such as custId together with suppId, or any value in the Character
 * codes, are kept exactly as set. Unset fields stay null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class B2bmas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * attach is a boxed Character: null until set, and any char is accepted because no method
     * limits it to particular codes.
     */
    @Column(name = "ATTACH")
    private Character attach;

    /**
     * getB2bPwd returns exactly the String passed to setB2bPwd; this class applies no
     * transformation to it.
     */
    @Column(name = "B2B_PWD", length = 256)
    private String b2bPwd;

    @Column(name = "CITY_ID", length = 32)
    private String cityId;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    /**
     * custId and suppId are independent, each declared with length 16; nothing here requires one,
     * both or neither to be set.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;

    /**
     * EMAIL_ADDR declares length 4000 and is held as one String with no parsing or format check.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * newsletterFlg, paymentMode, statusFlg and type share the same pattern: a nullable Character,
     * so unboxing an unset value to a char throws NullPointerException.
     */
    @Column(name = "NEWSLETTER_FLG")
    private Character newsletterFlg;

    @Column(name = "PAYMENT_MODE")
    private Character paymentMode;

    @Column(name = "PHONE", length = 256)
    private String phone;

    @Column(name = "SOURCE_ID", length = 32)
    private String sourceId;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    /**
     * The Java field and its column are both named type, which here is a single Character, whereas
     * Bankloan maps its TYPE column to a String of length 32.
     */
    @Column(name = "TYPE")
    private Character type;

    /**
     * UEN is stored as a String of declared length 256 with no format check.
     */
    @Column(name = "UEN", length = 256)
    private String uen;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public B2bmas() {
    }

    /**
     * Assigns recKey only, so a row built this way has every other column null.
     */
    public B2bmas(BigDecimal recKey) {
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

    public Character getAttach() {
        return attach;
    }

    public void setAttach(Character attach) {
        this.attach = attach;
    }

    public String getB2bPwd() {
        return b2bPwd;
    }

    public void setB2bPwd(String b2bPwd) {
        this.b2bPwd = b2bPwd;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getNewsletterFlg() {
        return newsletterFlg;
    }

    public void setNewsletterFlg(Character newsletterFlg) {
        this.newsletterFlg = newsletterFlg;
    }

    public Character getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(Character paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getUen() {
        return uen;
    }

    public void setUen(String uen) {
        this.uen = uen;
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

    /**
     * Returns the stored Date reference itself, so mutating the result changes this object's
     * createDate.
     */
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

/*
 * Mirrors the layout of Apageenq as plain getters and setters over private fields, with no
 * computation, conversion or checks. It shares REC_KEY, ORG_ID, CONT_ACC, CONT_ACC_ID,
 * CURR_OPEN_AMT, OPEN_AMT, SITE_NUM and USER_ID with that class. It adds CUST_ID, CUSTOMERCAT_ID,
 * PARENT_CUST_ID, CURR_ID, FPERIOD and FYEAR. A new instance has every property null, and values
 * change only through the setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Arageenq implements Serializable {

    /**
     * Kept at 1 so serialized instances stay readable when the field list changes; fields missing
     * from the stream come back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal, so a key of any size keeps all its digits with no long overflow.
     * The class keeps Object's identity-based equals and hashCode, so two instances holding the
     * same key are still different set or map entries.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    @Column(name = "CONT_ACC_ID", length = 32)
    private String contAccId;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    /**
     * Length 32 here, where Apageenq's PARENT_SUPP_ID allows 64. The setter does not check length;
     * the limit only comes into play where the mapping defines or writes the column.
     */
    @Column(name = "PARENT_CUST_ID", length = 32)
    private String parentCustId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * FPERIOD and FYEAR are Short, so they hold only -32768 to 32767, and casting a larger int
     * into setFyear wraps silently. For example, (short) 40000 becomes -25536. Unboxing either
     * getter while the property is null throws NullPointerException.
     */
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "FYEAR")
    private Short fyear;

    public Arageenq() {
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

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
    }

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    public String getParentCustId() {
        return parentCustId;
    }

    public void setParentCustId(String parentCustId) {
        this.parentCustId = parentCustId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }
}

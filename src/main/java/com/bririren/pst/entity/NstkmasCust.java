/*
 * Holds one NSTKMAS_CUST row, pairing ORG_ID, CURR_ID, CUST_ID and CUSTOMERGROUP_ID with
 * LIST_PRICE, NET_PRICE and two DISC columns, each mapped to its column by javax.persistence
 * annotations. The class computes nothing: NET_PRICE is not derived from LIST_PRICE and DISC_NUM,
 * so callers must keep those values consistent themselves. All fields are nullable, and every
 * accessor reads or writes exactly one field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSTKMAS_CUST.
 */
@Table(name = "NSTKMAS_CUST")
public class NstkmasCust implements Serializable {

    /**
     * BigDecimal, like the price columns, while the linked keys are BigInteger; compare them with
     * new BigDecimal(mainRecKey).compareTo(recKey).
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERGROUP_ID", length = 64)
    private String customergroupId;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * Prices keep the scale they are given, so 10 and 10.00 both store but are not equal under
     * equals; use compareTo when checking for a change.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * This column has no length attribute, so the JPA default of 255 applies. DISC_NUM beside it
     * is numeric, and nothing here keeps the two columns in step.
     */
    @Column(name = "DISC_CHR")
    private String discChr;

    public NstkmasCust() {
    }

    /**
     * Sets only the key; prices and ids stay null, so readers of a fresh instance must handle null
     * before doing arithmetic.
     */
    public NstkmasCust(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }
}

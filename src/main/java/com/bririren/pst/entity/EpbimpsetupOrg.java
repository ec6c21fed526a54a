/*
 * Bean holding per-organisation settings for an import setup, with orgId and impId naming the row.
 * The remaining strings are ids named for adjustment, bank, commission, discount, other, revenue
 * and suspend accounts. There are also an in-tax id with its flag, a pm id, an ecshop id and an
 * ecrev type, plus key, timestamp and audit fields. Every setter stores its value as given, so any
 * rule linking these settings lies outside this class.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpbimpsetupOrg implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * orgId is limited to 8 characters by its column, shorter than the 32 allowed for impId;
     * neither setter checks the length.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ADJ_ACC_ID", length = 32)
    private String adjAccId;

    /**
     * bankAcc and bankAccId are separate columns of equal length, and setting one leaves the other
     * unchanged.
     */
    @Column(name = "BANK_ACC", length = 32)
    private String bankAcc;

    @Column(name = "BANK_ACC_ID", length = 32)
    private String bankAccId;

    @Column(name = "COMM_ACC_ID", length = 32)
    private String commAccId;

    @Column(name = "DISC_ACC_ID", length = 32)
    private String discAccId;

    /**
     * A single-character type code; it is null when unset, and unboxing that null throws
     * NullPointerException.
     */
    @Column(name = "ECREV_TYPE")
    private Character ecrevType;

    @Column(name = "ECSHOP_ID", length = 32)
    private String ecshopId;

    @Column(name = "IMP_ID", length = 32)
    private String impId;

    /**
     * inTaxFlg and inTaxId are independent fields, and nothing here requires the id to be present
     * when the flag is set.
     */
    @Column(name = "IN_TAX_FLG")
    private Character inTaxFlg;

    @Column(name = "IN_TAX_ID", length = 32)
    private String inTaxId;

    @Column(name = "OTHER_ACC_ID", length = 32)
    private String otherAccId;

    @Column(name = "PM_ID", length = 32)
    private String pmId;

    @Column(name = "REVENUE_ACC_ID", length = 32)
    private String revenueAccId;

    @Column(name = "SUSPEND_ACC_ID", length = 32)
    private String suspendAccId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpbimpsetupOrg() {
    }

    /**
     * Sets recKey only; every account id starts null, so code reading them must handle null.
     */
    public EpbimpsetupOrg(BigDecimal recKey) {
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

    public String getAdjAccId() {
        return adjAccId;
    }

    public void setAdjAccId(String adjAccId) {
        this.adjAccId = adjAccId;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getBankAccId() {
        return bankAccId;
    }

    public void setBankAccId(String bankAccId) {
        this.bankAccId = bankAccId;
    }

    public String getCommAccId() {
        return commAccId;
    }

    public void setCommAccId(String commAccId) {
        this.commAccId = commAccId;
    }

    public String getDiscAccId() {
        return discAccId;
    }

    public void setDiscAccId(String discAccId) {
        this.discAccId = discAccId;
    }

    public Character getEcrevType() {
        return ecrevType;
    }

    public void setEcrevType(Character ecrevType) {
        this.ecrevType = ecrevType;
    }

    public String getEcshopId() {
        return ecshopId;
    }

    public void setEcshopId(String ecshopId) {
        this.ecshopId = ecshopId;
    }

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public Character getInTaxFlg() {
        return inTaxFlg;
    }

    /**
     * Accepts null as well as any char, with no check against a set of allowed values.
     */
    public void setInTaxFlg(Character inTaxFlg) {
        this.inTaxFlg = inTaxFlg;
    }

    public String getInTaxId() {
        return inTaxId;
    }

    public void setInTaxId(String inTaxId) {
        this.inTaxId = inTaxId;
    }

    public String getOtherAccId() {
        return otherAccId;
    }

    public void setOtherAccId(String otherAccId) {
        this.otherAccId = otherAccId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getRevenueAccId() {
        return revenueAccId;
    }

    public void setRevenueAccId(String revenueAccId) {
        this.revenueAccId = revenueAccId;
    }

    public String getSuspendAccId() {
        return suspendAccId;
    }

    public void setSuspendAccId(String suspendAccId) {
        this.suspendAccId = suspendAccId;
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

    /**
     * Holds the passed Date reference, not a copy.
     */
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

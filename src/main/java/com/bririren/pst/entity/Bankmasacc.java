/*
 * Stores one record pairing an account identifier, a bank account string, a bank identifier and a
 * currency under an organisation, with audit users and dates, as a serializable bean of eleven
 * @Column-mapped fields. Getters and setters hand values straight through, all fields start null,
 * and instances compare by identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Bankmasacc implements Serializable {

    /**
     * Fixing the version at 1 keeps serialized instances readable across added fields, which
     * deserialize as null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * accId and bankId share length 16 while bankAcc allows 32. These lengths belong to the column
     * declarations and are not enforced when the setters run.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;

    @Column(name = "BANK_ACC", length = 32)
    private String bankAcc;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    /**
     * A code string of up to 8 characters at the column, with no lookup or case change applied.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    /**
     * Holds whatever Date the caller passes. No setter here refreshes it when another field
     * changes, and the getter returns that same object.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Bankmasacc() {
    }

    public Bankmasacc(BigDecimal recKey) {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

/*
 * Carries one log record: a key, a type id, a reference key, a site number, a stock id and
 * quantity, a store id and a creation date, each mapped to a column by @Column. It has only
 * accessors and two constructors, so it holds whatever the caller set, and null for anything never
 * set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class InvtrnGenLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "INVTRNTYPE_ID", length = 32)
    private String invtrntypeId;

    /**
     * recKeyRef and siteNum are BigInteger while recKey is BigDecimal, so moving a value between
     * them needs a conversion: new BigDecimal("42").toBigInteger() gives 42, while
     * toBigIntegerExact() on 42.5 throws ArithmeticException instead of dropping the fraction.
     */
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;

    @Column(name = "SITE_NUM")
    private BigInteger siteNum;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    /**
     * No constructor or other setter fills createDate; it stays null until setCreateDate is
     * called.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    public InvtrnGenLog() {
    }

    public InvtrnGenLog(BigDecimal recKey) {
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getInvtrntypeId() {
        return invtrntypeId;
    }

    public void setInvtrntypeId(String invtrntypeId) {
        this.invtrntypeId = invtrntypeId;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public BigInteger getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(BigInteger siteNum) {
        this.siteNum = siteNum;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show through
     * getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

}

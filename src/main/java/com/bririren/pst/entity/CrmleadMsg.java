/*
 * Carries one row as a mutable bean whose fields each name a database column through @Column;
 * getters return and setters replace the stored value with no checks or conversion. The class
 * defines no equals or hashCode, so two beans holding the same recKey still compare unequal and
 * both stay in a HashSet.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class CrmleadMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The length of 32 only shapes a generated schema; setEmpId does not enforce it, so longer
     * text is stored here and fails only where the database enforces the column size.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "SUBJECT", length = 256)
    private String subject;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * The getter and setter hand over the same Date object, not a copy, so a caller that mutates
     * that Date also changes this bean.
     */
    @Column(name = "MSG_DATE")
    private Date msgDate;

    public CrmleadMsg() {
    }

    public CrmleadMsg(BigDecimal recKey) {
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public Date getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(Date msgDate) {
        this.msgDate = msgDate;
    }
}

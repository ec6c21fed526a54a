/*
 * Holds one OJOBOPT row as a mutable bean. Each private field is tied to a column by @Column, and
 * the public getters and setters read and write those fields with no checks or conversions. Two
 * BigInteger keys sit beside a BigDecimal recKey, and the dates, employee ids and user ids come in
 * start and end pairs. Every field starts as null until it is set. The class implements
 * Serializable without declaring a serialVersionUID, so the runtime derives one from the class
 * shape, and any field change alters it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OJOBOPT.
 */
@Table(name = "OJOBOPT")
public class Ojobopt implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * duration is a column of its own: nothing in this class works it out from startDate and
     * endDate, so setting either date leaves it unchanged.
     */
    @Column(name = "DURATION")
    private BigDecimal duration;
    /**
     * The setter keeps the caller's Date object and the getter hands back that same object, so
     * changing the Date afterwards also changes this row's value; the same holds for startDate.
     */
    @Column(name = "END_DATE")
    private Date endDate;
    @Column(name = "END_EMP_ID", length = 64)
    private String endEmpId;
    @Column(name = "END_USER_ID", length = 64)
    private String endUserId;
    @Column(name = "OPT_ID", length = 64)
    private String optId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "START_EMP_ID", length = 64)
    private String startEmpId;
    @Column(name = "START_USER_ID", length = 64)
    private String startUserId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    /**
     * Character rather than char, so an unset column reads as null, and unboxing that null into a
     * char throws NullPointerException.
     */
    @Column(name = "OPT_TYPE")
    private Character optType;

    public Ojobopt() {
    }

    /**
     * Sets only the key; every other field stays null, so a row built this way still needs its
     * setters called before it carries data.
     */
    public Ojobopt(BigDecimal recKey) {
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

    public BigDecimal getDuration() {
        return duration;
    }

    public void setDuration(BigDecimal duration) {
        this.duration = duration;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getEndEmpId() {
        return endEmpId;
    }

    public void setEndEmpId(String endEmpId) {
        this.endEmpId = endEmpId;
    }

    public String getEndUserId() {
        return endUserId;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStartEmpId() {
        return startEmpId;
    }

    public void setStartEmpId(String startEmpId) {
        this.startEmpId = startEmpId;
    }

    public String getStartUserId() {
        return startUserId;
    }

    public void setStartUserId(String startUserId) {
        this.startUserId = startUserId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }
}

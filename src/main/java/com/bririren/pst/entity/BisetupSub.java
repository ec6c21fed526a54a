/*
 * Carries one row of REC_KEY, TIME_STAMP, APP_CODE, ORI_COLUMN_NAME, SORT_NUM and SUB_COLUMN_NAME
 * as a plain bean; every field starts null and each setter stores its argument unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class BisetupSub implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * The length of 256 on oriColumnName and subColumnName only describes the column; the setters
     * do not check it, so a longer value passes through this class unchanged.
     */
    @Column(name = "ORI_COLUMN_NAME", length = 256)
    private String oriColumnName;

    /**
     * sortNum may be null or repeat across instances, since nothing here enforces an order or
     * uniqueness.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    @Column(name = "SUB_COLUMN_NAME", length = 256)
    private String subColumnName;

    public BisetupSub() {
    }

    /**
     * Sets only recKey; every other field stays null until its setter runs.
     */
    public BisetupSub(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getOriColumnName() {
        return oriColumnName;
    }

    public void setOriColumnName(String oriColumnName) {
        this.oriColumnName = oriColumnName;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getSubColumnName() {
        return subColumnName;
    }

    public void setSubColumnName(String subColumnName) {
        this.subColumnName = subColumnName;
    }

}

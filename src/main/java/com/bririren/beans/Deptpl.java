/*
 * Carries one record of amount, percent and budget figures identified by recKey and tagged with
 * orgId, fyear, fperiod, accId, deptId, anaId1 and userId. Every field is a reference or boxed
 * type with no initializer, so a fresh instance returns null from each getter until the matching
 * setter runs. Getters return the stored value and setters replace it with no checks, so
 * validation, rounding and agreement between the paired amount and percent fields belong to the
 * caller.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class Deptpl implements Serializable {
    /**
     * Boxed Integer, so it can be null; unboxing it into an int when no site was set throws
     * NullPointerException.
     */
    private Integer siteNum;
    /**
     * BigDecimal.equals also compares scale, so keys holding 1 and 1.0 are not equal although
     * compareTo returns 0 for them; compare keys with compareTo when their scale may differ.
     */
    private BigDecimal recKey;
    private String orgId;
    /**
     * Short caps fyear and fperiod at 32767 and lets each stay null until set.
     */
    private Short fyear;
    private Short fperiod;
    private String accId;
    private String deptId;
    /**
     * Each amount field below has a matching percent field, but nothing here derives one from the
     * other; both hold whatever the caller set.
     */
    private BigDecimal mtdAmt;
    private BigDecimal mtdPercent;
    private BigDecimal ytdAmt;
    private BigDecimal ytdPercent;
    private BigDecimal lastMtdAmt;
    private BigDecimal lastMtdPercent;
    private BigDecimal lastYearMtdAmt;
    private BigDecimal lastYearMtdPercent;
    private BigDecimal lastYearYtdAmt;
    private BigDecimal lastYearYtdPercent;
    private BigDecimal sortNum;
    /**
     * Single Character values, null until set; comparing one to a char literal with == unboxes it
     * and throws NullPointerException on null.
     */
    private Character accLevel;
    private Character lowLevelFlg;
    private String anaId1;
    private String userId;
    /**
     * The budget fields are stored beside the amounts with no derived link to them.
     */
    private BigDecimal mtdBudget;
    private BigDecimal ytdBudget;

    /**
     * Leaves every field null, recKey included; values arrive only through setters.
     */
    public Deptpl() {
    }

    /**
     * Sets only recKey; every other getter still returns null on the new instance.
     */
    public Deptpl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Accepts null, which leaves the instance with no key.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public BigDecimal getMtdAmt() {
        return mtdAmt;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference here cannot let later caller code
     * change the stored amount.
     */
    public void setMtdAmt(BigDecimal mtdAmt) {
        this.mtdAmt = mtdAmt;
    }

    public BigDecimal getMtdPercent() {
        return mtdPercent;
    }

    public void setMtdPercent(BigDecimal mtdPercent) {
        this.mtdPercent = mtdPercent;
    }

    public BigDecimal getYtdAmt() {
        return ytdAmt;
    }

    public void setYtdAmt(BigDecimal ytdAmt) {
        this.ytdAmt = ytdAmt;
    }

    public BigDecimal getYtdPercent() {
        return ytdPercent;
    }

    public void setYtdPercent(BigDecimal ytdPercent) {
        this.ytdPercent = ytdPercent;
    }

    public BigDecimal getLastMtdAmt() {
        return lastMtdAmt;
    }

    public void setLastMtdAmt(BigDecimal lastMtdAmt) {
        this.lastMtdAmt = lastMtdAmt;
    }

    public BigDecimal getLastMtdPercent() {
        return lastMtdPercent;
    }

    public void setLastMtdPercent(BigDecimal lastMtdPercent) {
        this.lastMtdPercent = lastMtdPercent;
    }

    public BigDecimal getLastYearMtdAmt() {
        return lastYearMtdAmt;
    }

    public void setLastYearMtdAmt(BigDecimal lastYearMtdAmt) {
        this.lastYearMtdAmt = lastYearMtdAmt;
    }

    public BigDecimal getLastYearMtdPercent() {
        return lastYearMtdPercent;
    }

    public void setLastYearMtdPercent(BigDecimal lastYearMtdPercent) {
        this.lastYearMtdPercent = lastYearMtdPercent;
    }

    public BigDecimal getLastYearYtdAmt() {
        return lastYearYtdAmt;
    }

    public void setLastYearYtdAmt(BigDecimal lastYearYtdAmt) {
        this.lastYearYtdAmt = lastYearYtdAmt;
    }

    public BigDecimal getLastYearYtdPercent() {
        return lastYearYtdPercent;
    }

    public void setLastYearYtdPercent(BigDecimal lastYearYtdPercent) {
        this.lastYearYtdPercent = lastYearYtdPercent;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public Character getAccLevel() {
        return accLevel;
    }

    public void setAccLevel(Character accLevel) {
        this.accLevel = accLevel;
    }

    public Character getLowLevelFlg() {
        return lowLevelFlg;
    }

    public void setLowLevelFlg(Character lowLevelFlg) {
        this.lowLevelFlg = lowLevelFlg;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigDecimal getMtdBudget() {
        return mtdBudget;
    }

    public void setMtdBudget(BigDecimal mtdBudget) {
        this.mtdBudget = mtdBudget;
    }

    public BigDecimal getYtdBudget() {
        return ytdBudget;
    }

    public void setYtdBudget(BigDecimal ytdBudget) {
        this.ytdBudget = ytdBudget;
    }
}

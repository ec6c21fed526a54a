/*
 * Holds one row of POS_VIP_CLASS as a mutable bean whose fields map one to one onto columns. Every
 * number and flag is a boxed type, so any column can be null, and each getter returns exactly what
 * its setter stored. The factor and discount columns are BigDecimal, so decimal values stay exact
 * without binary floating-point rounding. The single-character flags have no allowed values fixed
 * anywhere in this class. The key and ORG_ID come first and STATUS_FLG last; the columns between
 * them follow alphabetical order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_VIP_CLASS.
 */
@Table(name = "POS_VIP_CLASS")
public class PosVipClass implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * This is a Character flag that can be null. Unboxing a null Character into a char throws
     * NullPointerException, so reading it as a char needs a null check first.
     */
    @Column(name = "APPLY_MIN_RETAIL_PRICE")
    private Character applyMinRetailPrice;
    /**
     * This is an exact decimal. BigDecimal.multiply keeps the combined scale, so 2.5 times 1.20
     * gives 3.000, and the caller chooses any rounding.
     */
    @Column(name = "BIRTHDAY_POINT_COEF")
    private BigDecimal birthdayPointCoef;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "CLASS_NAME", length = 256)
    private String className;
    /**
     * Holds free text of up to 256 characters; nothing here checks it against any classId.
     */
    @Column(name = "NEXT_CLASS_CODE", length = 256)
    private String nextClassCode;
    /**
     * A String of up to 64 characters, while orgId is limited to 8; the class stores both without
     * relating them.
     */
    @Column(name = "REF_ORG_ID", length = 64)
    private String refOrgId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "REPORT_TYPE")
    private Character reportType;
    @Column(name = "UPGRADE_POINTS")
    private BigDecimal upgradePoints;
    /**
     * A Short holds only -32768 to 32767. A larger int must be cast and wraps around, so (short)
     * 40000 becomes -25536.
     */
    @Column(name = "VALID_PERIOD")
    private Short validPeriod;
    /**
     * Under equals, 0.9 and 0.90 differ; under compareTo they are equal.
     */
    @Column(name = "VIP_DISC")
    private BigDecimal vipDisc;
    @Column(name = "VIP_POINT_COEF")
    private BigDecimal vipPointCoef;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    /**
     * All columns start null.
     */
    public PosVipClass() {
    }

    /**
     * Sets the key alone; every flag, factor and name stays null.
     */
    public PosVipClass(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getApplyMinRetailPrice() {
        return applyMinRetailPrice;
    }

    public void setApplyMinRetailPrice(Character applyMinRetailPrice) {
        this.applyMinRetailPrice = applyMinRetailPrice;
    }

    public BigDecimal getBirthdayPointCoef() {
        return birthdayPointCoef;
    }

    public void setBirthdayPointCoef(BigDecimal birthdayPointCoef) {
        this.birthdayPointCoef = birthdayPointCoef;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getNextClassCode() {
        return nextClassCode;
    }

    public void setNextClassCode(String nextClassCode) {
        this.nextClassCode = nextClassCode;
    }

    public String getRefOrgId() {
        return refOrgId;
    }

    public void setRefOrgId(String refOrgId) {
        this.refOrgId = refOrgId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getReportType() {
        return reportType;
    }

    public void setReportType(Character reportType) {
        this.reportType = reportType;
    }

    public BigDecimal getUpgradePoints() {
        return upgradePoints;
    }

    public void setUpgradePoints(BigDecimal upgradePoints) {
        this.upgradePoints = upgradePoints;
    }

    public Short getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(Short validPeriod) {
        // Stores the value as given; the setter adds no range check beyond what Short itself
        // allows.
        this.validPeriod = validPeriod;
    }

    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

    public BigDecimal getVipPointCoef() {
        return vipPointCoef;
    }

    public void setVipPointCoef(BigDecimal vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }
}

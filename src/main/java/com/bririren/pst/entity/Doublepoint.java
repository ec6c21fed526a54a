/*
 * Holds one row of point-rule data: a record key, organisation, shop, shop type, class and mcgrpId
 * identifiers, a point coefficient, a start and end date, a birthday policy string, recure
 * settings and audit values. Fields are mapped by @Column to their column names, and strings carry
 * maximum lengths. Each accessor reads or writes one field directly. No method combines the
 * fields, so neither how pointCoef is applied nor whether a date falls between startDate and
 * endDate is computed by this class.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Doublepoint implements Serializable {

    /**
     * Kept at 1L so serialized instances stay readable after fields are added; the added fields
     * come back null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "BIRTHDAY_POINT_POLICY", length = 256)
    private String birthdayPointPolicy;

    @Column(name = "CLASS_ID", length = 32)
    private String classId;

    @Column(name = "END_DATE")
    private Date endDate;

    @Column(name = "MCGRP_ID", length = 32)
    private String mcgrpId;

    /**
     * A BigDecimal coefficient kept at the scale it was given; 2 and 2.00 differ under equals but
     * not under compareTo.
     */
    @Column(name = "POINT_COEF")
    private BigDecimal pointCoef;

    /**
     * A Short wrapper holding -32768 to 32767 or null; unboxing a null value throws
     * NullPointerException.
     */
    @Column(name = "RECURE_DAYS_AFT_EXP")
    private Short recureDaysAftExp;

    /**
     * A Character wrapper, so the flag is null when it was never set.
     */
    @Column(name = "RECURE_FLG")
    private Character recureFlg;

    @Column(name = "SHOP_ID", length = 32)
    private String shopId;

    @Column(name = "SHOPTYPE_ID", length = 32)
    private String shoptypeId;

    /**
     * setStartDate and setEndDate accept any pair of dates independently; this class does not
     * check their order.
     */
    @Column(name = "START_DATE")
    private Date startDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Doublepoint() {
    }

    /**
     * Sets only recKey and leaves every other field null.
     */
    public Doublepoint(BigDecimal recKey) {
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

    public String getBirthdayPointPolicy() {
        return birthdayPointPolicy;
    }

    public void setBirthdayPointPolicy(String birthdayPointPolicy) {
        this.birthdayPointPolicy = birthdayPointPolicy;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Returns the stored Date object itself, so mutating it changes this record's end date.
     */
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getMcgrpId() {
        return mcgrpId;
    }

    public void setMcgrpId(String mcgrpId) {
        this.mcgrpId = mcgrpId;
    }

    public BigDecimal getPointCoef() {
        return pointCoef;
    }

    public void setPointCoef(BigDecimal pointCoef) {
        this.pointCoef = pointCoef;
    }

    public Short getRecureDaysAftExp() {
        return recureDaysAftExp;
    }

    public void setRecureDaysAftExp(Short recureDaysAftExp) {
        this.recureDaysAftExp = recureDaysAftExp;
    }

    public Character getRecureFlg() {
        return recureFlg;
    }

    public void setRecureFlg(Character recureFlg) {
        this.recureFlg = recureFlg;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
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

/*
 * Holds one row of values under the column names in its @Column annotations, as a plain
 * serializable JavaBean. Callers fill it through the setters and read it back through the getters.
 * No method checks, converts or links one field to another. The class has no @Entity or
 * @Embeddable annotation, so the annotations only describe the mapping and the class itself does
 * no database access. Every field starts null and stays null until its setter is called, and no
 * call order is required.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;

public class PosMcMasViewx implements Serializable {

    /**
     * A fixed serialVersionUID keeps the class identity in the serialized stream stable. Adding a
     * field or accessor later therefore does not by itself make older serialized instances fail
     * with InvalidClassException, though removing or retyping a field still changes what can be
     * read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The length values are metadata only. setOrgId accepts a string of any length, so a value
     * longer than 8 characters is held here unchanged, and nothing in this class truncates or
     * rejects it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Flags are boxed Character so a field can be null, which a primitive char could not hold.
     * Code that unboxes one while it is unset, as in char c = bean.getStatusFlg(), throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * MAX_PROMO_FLG, RECURE_FLG and VIP_BIRTHDAY_FLG follow the same nullable Character rule, and
     * nothing here limits which characters they may hold.
     */
    @Column(name = "MAX_PROMO_FLG")
    private Character maxPromoFlg;
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    @Column(name = "MCGRP_ID", length = 64)
    private String mcgrpId;
    @Column(name = "PAY_GROUP_ID", length = 64)
    private String payGroupId;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "RECURE_FLG")
    private Character recureFlg;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SVTYPE_ID", length = 32)
    private String svtypeId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_BIRTHDAY_FLG")
    private Character vipBirthdayFlg;
    /**
     * The getter and setter share the Date instance itself rather than a copy. Changing that
     * object after setDocDate or after getDocDate also changes what this bean holds.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * Leaves every field null; the public no-argument constructor lets reflective frameworks and
     * JavaBean tools create the bean before filling it through setters.
     */
    public PosMcMasViewx() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Character getMaxPromoFlg() {
        return maxPromoFlg;
    }

    public void setMaxPromoFlg(Character maxPromoFlg) {
        this.maxPromoFlg = maxPromoFlg;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getMcgrpId() {
        return mcgrpId;
    }

    public void setMcgrpId(String mcgrpId) {
        this.mcgrpId = mcgrpId;
    }

    public String getPayGroupId() {
        return payGroupId;
    }

    public void setPayGroupId(String payGroupId) {
        this.payGroupId = payGroupId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public Character getRecureFlg() {
        return recureFlg;
    }

    public void setRecureFlg(Character recureFlg) {
        this.recureFlg = recureFlg;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSvtypeId() {
        return svtypeId;
    }

    public void setSvtypeId(String svtypeId) {
        this.svtypeId = svtypeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getVipBirthdayFlg() {
        return vipBirthdayFlg;
    }

    public void setVipBirthdayFlg(Character vipBirthdayFlg) {
        this.vipBirthdayFlg = vipBirthdayFlg;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }
}

/*
 * Carries one row's values as fields named after their columns. They are read and written only
 * through getters and setters that store and return values unchanged, with no derived field and no
 * check between fields. Only docDate is marked TemporalType.TIMESTAMP. The class defines no equals
 * or hashCode, so instances compare by identity even when recKey matches.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class PptopupmasView implements Serializable {

    /**
     * A fixed UID keeps older serialized forms readable after a field is added, with the new field
     * left null. Changing an existing field's type still breaks reading them.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, so lookups keyed on it depend on scale. new BigDecimal("12") and new
     * BigDecimal("12.0") are unequal by equals and hash differently, so a map keyed by one misses
     * the other, although compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * statusFlg and ppType are Character wrappers and stay null until set. Code that unboxes
     * either of them to a char on a fresh instance throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    /**
     * createUserId, lastupdateUserId and userId are three independent fields; setting one never
     * fills the others.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "PP_TYPE")
    private Character ppType;
    @Column(name = "PPTYPE_ID", length = 64)
    private String pptypeId;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    /**
     * remark allows 2000 characters, the longest column here. setRemark still keeps a longer value
     * whole.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * copyCounts is a BigDecimal, not an int, so 2 and 2.00 are unequal by equals. Reading it with
     * intValue drops any fraction, turning 2.7 into 2.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;

    public PptopupmasView() {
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * setDocDate keeps the caller's Date object rather than a copy. Later changes to that object
     * through setTime show up in this bean.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public Character getPpType() {
        return ppType;
    }

    public void setPpType(Character ppType) {
        this.ppType = ppType;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    /**
     * setCopyCounts accepts null, zero and negative values alike; nothing here enforces a range.
     */
    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }
}

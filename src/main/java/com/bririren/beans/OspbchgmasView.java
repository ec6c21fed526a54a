/*
 * Carries one document header row: identifiers, user stamps, supplier fields, status and priority,
 * plus the DESCRIPTION, REMARK and COPY_COUNTS columns. Its fields match OspbmasView's column set
 * one for one and add those three, so code moving data between the two can pair each getter with
 * the setter of the same name. Only the no-argument constructor exists, so every value, REC_KEY
 * included, is set afterwards through setters, and nothing checks any value.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class OspbchgmasView implements Serializable {

    /**
     * Keeping serialVersionUID at 1L keeps serialized copies compatible across field changes;
     * fields absent from an older stream deserialize as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal, so two keys should be compared with compareTo rather than equals:
     * new BigDecimal("5") and new BigDecimal("5.0") are unequal under equals because their scales
     * differ, yet compareTo returns 0.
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
     * Single-character flags are boxed Character values, so an unset flag is null, and unboxing
     * it, as in char c = getStatusFlg(), throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LOC_LIMIT")
    private Character locLimit;
    /**
     * PB_PRIORITY is a free string of up to 256 characters; nothing in this class parses it or
     * orders rows by it.
     */
    @Column(name = "PB_PRIORITY", length = 256)
    private String pbPriority;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * COPY_COUNTS has no default, so a fresh bean reports null rather than zero, and a caller
     * adding to it must first replace null with a starting value.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;

    public OspbchgmasView() {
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

    /**
     * getDocDate hands back the stored Date instance, so changes a caller makes to it show up in
     * this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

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

    public Character getLocLimit() {
        return locLimit;
    }

    public void setLocLimit(Character locLimit) {
        this.locLimit = locLimit;
    }

    public String getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(String pbPriority) {
        this.pbPriority = pbPriority;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }
}

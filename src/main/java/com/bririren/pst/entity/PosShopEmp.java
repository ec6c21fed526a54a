/*
 * Maps one POS_SHOP_EMP row that ties an empId and empName to a shopId under an orgId, with an
 * approve code, a supervisor flag, a string time stamp and audit columns. It is a plain mutable
 * bean, and every method only stores or returns its field.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOP_EMP.
 */
@Table(name = "POS_SHOP_EMP")
public class PosShopEmp implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Stored and returned unchanged like every field here; the setter does not check the
     * annotation's length of 256.
     */
    @Column(name = "APPROVE_CODE", length = 256)
    private String approveCode;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EMP_NAME", length = 256)
    private String empName;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * The field keeps the column's SUPPERVISOR spelling, as do its getter and setter. It is a
     * nullable Character, so a null flag must be handled before unboxing.
     */
    @Column(name = "SUPPERVISOR_FLG")
    private Character suppervisorFlg;
    /**
     * A string time stamp of up to 64 characters, independent of the Date audit columns below.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public PosShopEmp() {
    }

    /**
     * Sets only the key; empId, shopId and the flag stay null until set.
     */
    public PosShopEmp(BigDecimal recKey) {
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

    public String getApproveCode() {
        return approveCode;
    }

    public void setApproveCode(String approveCode) {
        this.approveCode = approveCode;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns the stored wrapper as it is; a caller that compares it against a char literal with
     * == unboxes it and throws a NullPointerException when it is null.
     */
    public Character getSuppervisorFlg() {
        return suppervisorFlg;
    }

    public void setSuppervisorFlg(Character suppervisorFlg) {
        this.suppervisorFlg = suppervisorFlg;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Returns the same Date object that was set, not a copy.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

/*
 * Holds one department row as a plain bean: each private field carries a javax.persistence @Column
 * naming its column, and a public getter and setter pair reads or replaces it with no checks,
 * conversion or derived values. Values come in only through the constructors and setters and go
 * out only through the getters, so the code that fills an instance decides which fields are set.
 * equals and hashCode are not overridden, so two instances with the same rec_key are still unequal
 * and take separate entries in a HashSet.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

@SuppressWarnings("PersistenceUnitPresent")
public class EpDept implements Serializable {

    /**
     * The column is declared non-null with 20 integer digits and scale 0. The no-arg constructor
     * still leaves this field null, so a key must be set before the row is written.
     */
    @Column(name = "rec_key", nullable = false, precision = 20, scale = 0)
    private BigDecimal recKey;

    /**
     * time_stamp is kept as text, not a Date, and nothing here parses or orders it. No setter
     * checks column lengths, so a value longer than 64 characters is stored unchanged.
     */
    @Column(name = "time_stamp", length = 64)
    private String timeStamp;

    @Column(name = "org_id", length = 8)
    private String orgId;

    @Column(name = "dept_id", length = 16)
    private String deptId;

    /**
     * Character wrappers let this flag hold null as well as a single code character.
     */
    @Column(name = "dept_type")
    private Character deptType;

    /**
     * Writing statusFlg == 'A' unboxes the wrapper and throws NullPointerException when the flag
     * is null, while Character.valueOf('A').equals(statusFlg) returns false instead.
     */
    @Column(name = "status_flg")
    private Character statusFlg;

    @Column(name = "name", length = 256)
    private String name;

    /**
     * name and dept_name are separate 256-character columns, and setting one leaves the other as
     * it was.
     */
    @Column(name = "dept_name", length = 256)
    private String deptName;

    /**
     * ref_dept_id, REF_DEPT_NAME and REF_NAME are independent fields, so changing refDeptId does
     * not refresh either name; callers must set the matching names themselves.
     */
    @Column(name = "ref_dept_id", length = 16)
    private String refDeptId;

    @Column(name = "emp_id", length = 32)
    private String empId;

    @Column(name = "remark", length = 256)
    private String remark;

    /**
     * Date objects are mutable. The getter returns this same reference, so changing the returned
     * Date changes this entity too.
     */
    @Column(name = "create_date")
    private Date createDate;

    @Column(name = "create_user_id", length = 32)
    private String createUserId;

    /**
     * lastupdate is not tied to create_date: nothing here sets it on change or checks that it is
     * not earlier than createDate.
     */
    @Column(name = "lastupdate")
    private Date lastupdate;

    @Column(name = "lastupdate_user_id", length = 32)
    private String lastupdateUserId;

    @Column(name = "stkgl_id", length = 32)
    private String stkglId;

    /**
     * BigDecimal.equals also compares scale, so 0.5 and 0.50 are not equal. Use compareTo when
     * testing rates.
     */
    @Column(name = "dist_rate")
    private BigDecimal distRate;

    /**
     * The level 2 to 5 user id columns each hold up to 32 characters and are set one at a time,
     * and no level requires the one before it to be filled.
     */
    @Column(name = "emp_level2_user_id", length = 32)
    private String empLevel2UserId;

    @Column(name = "emp_level3_user_id", length = 32)
    private String empLevel3UserId;

    @Column(name = "emp_level4_user_id", length = 32)
    private String empLevel4UserId;

    @Column(name = "emp_level5_user_id", length = 32)
    private String empLevel5UserId;
    @Column(name = "REF_DEPT_NAME", length = 256)
    private String refDeptName;
    @Column(name = "REF_NAME", length = 256)
    private String refName;

    public EpDept() {
    }

    /**
     * This only sets the key. Every other field stays null until its setter is called.
     */
    public EpDept(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Any BigDecimal is accepted, including null, a negative value or one with a fraction such as
     * 12.5, because the declared precision 20 and scale 0 are not enforced here.
     */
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Character getDeptType() {
        return deptType;
    }

    public void setDeptType(Character deptType) {
        this.deptType = deptType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRefDeptId() {
        return refDeptId;
    }

    public void setRefDeptId(String refDeptId) {
        this.refDeptId = refDeptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * The caller's Date is stored by reference, so changing that Date after this call, for example
     * with setTime, also changes this entity's create_date.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getStkglId() {
        return stkglId;
    }

    public void setStkglId(String stkglId) {
        this.stkglId = stkglId;
    }

    public BigDecimal getDistRate() {
        return distRate;
    }

    public void setDistRate(BigDecimal distRate) {
        this.distRate = distRate;
    }

    public String getEmpLevel2UserId() {
        return empLevel2UserId;
    }

    public void setEmpLevel2UserId(String empLevel2UserId) {
        this.empLevel2UserId = empLevel2UserId;
    }

    public String getEmpLevel3UserId() {
        return empLevel3UserId;
    }

    public void setEmpLevel3UserId(String empLevel3UserId) {
        this.empLevel3UserId = empLevel3UserId;
    }

    public String getEmpLevel4UserId() {
        return empLevel4UserId;
    }

    public void setEmpLevel4UserId(String empLevel4UserId) {
        this.empLevel4UserId = empLevel4UserId;
    }

    public String getEmpLevel5UserId() {
        return empLevel5UserId;
    }

    public void setEmpLevel5UserId(String empLevel5UserId) {
        this.empLevel5UserId = empLevel5UserId;
    }

    public String getRefDeptName() {
        return refDeptName;
    }

    public void setRefDeptName(String refDeptName) {
        this.refDeptName = refDeptName;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }
}

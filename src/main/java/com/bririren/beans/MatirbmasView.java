/*
 * Represents one row of ten columns as a serializable JavaBean that can be built empty or with
 * only its key set. After construction each field changes only through its own setter, and its
 * getter returns it unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MATIRBMAS_VIEW: material return documents (by batch) to copy from.
 */
@Table(name = "MATIRBMAS_VIEW")
public class MatirbmasView implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * The Date is kept by reference, so changing the object passed to setDocDate later also
     * changes this field.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * STORE_ID is declared with length 64 here, and the setter does not check it.
     */
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * woType is a nullable Character, and unboxing a null value to char throws
     * NullPointerException.
     */
    @Column(name = "WO_TYPE")
    private Character woType;

    public MatirbmasView() {
    }

    /**
     * Sets only recKey and leaves the other nine fields null, so a caller that needs orgId or
     * docDate must still call their setters. Passing null gives the same state as the no-argument
     * constructor.
     */
    public MatirbmasView(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
    }
}

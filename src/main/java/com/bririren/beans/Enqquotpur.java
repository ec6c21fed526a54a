/*
 * Holds one record's header values as plain fields, each mapped by @Column to a named database
 * column. The first six columns, from REC_KEY to STATUS_FLG, have the same names, types and
 * lengths as in Enqquotchg, and the rest are a subset of that class's columns. Getters and setters
 * only read and store the fields, all fields start null, and nothing is validated here.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqquotpur implements Serializable {

    /**
     * Fixed at 1, so any class change that breaks serialization compatibility must be matched by
     * changing this value.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps both date and time of day. The getter and setter pass the same Date object
     * in and out, not a copy, so mutating it changes this bean.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A boxed Character that is null until set. Unboxing it to char while it is still null throws.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The declared length of 16 is not checked by the setter. A longer value fails only when the
     * row is written to the database.
     */
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "PUR_ACC_ID", length = 32)
    private String purAccId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * Leaves every field null. Reflective creation followed by setter calls depends on this
     * no-argument constructor.
     */
    public Enqquotpur() {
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

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
}

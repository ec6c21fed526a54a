/*
 * Holds one row combining ACC_ID, CS_ID, DEPT_ID, EMP_ID and PROJ_ID values with a user and three
 * numeric keys, as a mutable bean mapped to columns by @Column. Unlike TempGlBalCs, TempGlBalDept
 * and TempGlBalEmp, it has no orgId field. Each accessor only reads or replaces one field, and
 * every field starts null. Equality is by identity, since no equals is declared.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TempGlBalDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * recKey and masRecKey are BigDecimal while vouRecKey is a BigInteger, so comparing across
     * them needs a conversion such as new BigDecimal(vouRecKey) before compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;
    @Column(name = "VOU_REC_KEY")
    private BigInteger vouRecKey;

    /**
     * Explicit so that new TempGlBalDetail() keeps compiling if another constructor is added.
     */
    public TempGlBalDetail() {
    }

    public String getAccId() {
        return accId;
    }

    /**
     * No length check is applied. A value longer than ACC_ID's declared 16 characters is stored
     * unchanged.
     */
    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getVouRecKey() {
        return vouRecKey;
    }

    public void setVouRecKey(BigInteger vouRecKey) {
        this.vouRecKey = vouRecKey;
    }
}

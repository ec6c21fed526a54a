/*
 * Holds one row linking an organisation, a DEPT_ID value and a user with two numeric keys, as a
 * mutable bean. Fields map to columns by @Column, start null, and are only read or replaced by
 * their accessors.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class TempGlBalDept implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * A BigDecimal here, whereas TempGlBalCs and TempGlBalEmp hold MAS_REC_KEY as BigInteger. Code
     * handling several of these beans must convert before comparing keys.
     */
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;

    public TempGlBalDept() {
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
}

/*
 * Holds one row tying an organisation, an ACC_ID value, an EMP_ID value and a user to two numeric
 * keys, as a mutable bean mapped by @Column. Accessors only read or replace single fields, every
 * field starts null, and no equals is declared.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TempGlBalEmp implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * Declared with length 32, twice ACC_ID's 16, though neither limit is checked by the setters.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * A BigInteger while recKey is a BigDecimal. Convert one to the other's type before comparing,
     * since equals between the two types is always false.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public TempGlBalEmp() {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

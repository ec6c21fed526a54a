/*
 * Serializable bean holding one row of nine columns. Each setter stores its argument unchanged and
 * each getter returns it, and each field is null until set. The @Column lengths are only metadata:
 * nothing in the class trims or rejects a longer string.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class SalesProjectionOpt implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * Unlike recKey, which is a BigDecimal, this key is a BigInteger, so copying one into the
     * other needs a conversion. new BigDecimal("42").toBigIntegerExact() gives 42, while 42.5
     * throws ArithmeticException.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * Held as a boxed Character so an absent value stays null. Unboxing a null optType into a char
     * throws NullPointerException, so compare with equals or check for null first.
     */
    @Column(name = "OPT_TYPE")
    private Character optType;
    @Column(name = "ROUTE_ID", length = 32)
    private String routeId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;

    public SalesProjectionOpt() {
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }
}

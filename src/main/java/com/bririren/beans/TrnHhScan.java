/*
 * Holds one row of data: organisation and location IDs, an HH_TYPE value, line number and key, a
 * PLU_ID beside STK_ID, item name, two unit fields, two quantities, a user and a remark. Every
 * field is a private column-mapped value with a getter and setter that only read or assign it.
 * There is no document ID or date column, so rows relate to each other only through these keys as
 * the caller sets them.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnHhScan implements Serializable {

    /**
     * Fixed at 1; all fields are Serializable types, so instances serialize as they are.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * HH_TYPE is free text of up to 16 characters; no set of allowed values is enforced here.
     */
    @Column(name = "HH_TYPE", length = 16)
    private String hhType;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * PLU_ID (up to 64 characters) and STK_ID (up to 32) are separate fields; this class does not
     * resolve one from the other.
     */
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * Leaves every field null until its setter runs.
     */
    public TrnHhScan() {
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

    public String getHhType() {
        return hhType;
    }

    public void setHhType(String hhType) {
        this.hhType = hhType;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * Keeps the value as given; no sign, scale or null check is made, and STK_QTY is not updated.
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}


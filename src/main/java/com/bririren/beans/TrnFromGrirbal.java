/*
 * Holds one row of line-level data with a supplier and a source code, as a plain bean whose fields
 * carry @Column column names and lengths. There is no entity mapping or logic, and every field
 * starts null and is set one at a time through its setter.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromGrirbal implements Serializable {

    /**
     * Fixed at 1, so a field added later still lets older serialized forms read back, with the new
     * field left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal key; equals also compares scale, so 7 and 7.0 differ even though compareTo
     * treats them as equal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * SUPP_ID allows 16 characters and SUPPLIERCAT_ID 32. Neither limit is checked by the setters.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;

    public TrnFromGrirbal() {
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

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * Stores the quantity exactly as given, null included, with no rounding.
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }
}

/*
 * Carries one row of quantity data as a plain serializable bean: each private field carries a JPA
 * @Column name, and some also a length, and callers fill it through the public no-argument
 * constructor and setters and read it back through the getters. Every field is a reference type,
 * so each starts as null, and no setter checks, trims or rejects its argument.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromCogsaccu implements Serializable {

    /**
     * Serialization keeps accepting streams written under this fixed ID when fields are added, and
     * a field missing from an older stream comes back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal while lineRecKey is a BigInteger, so comparing them needs a
     * conversion such as toBigInteger. BigDecimal.equals also weighs scale, so 5.0 and 5.00 differ
     * under equals while compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    /**
     * Unboxing getSiteNum to int throws NullPointerException while the field is still unset.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public TrnFromCogsaccu() {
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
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

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }
}

/*
 * Carries one exemption-detail record as plain fields, each tagged with a javax.persistence
 * @Column that gives its column name and, for strings, a length. The class holds no logic. Callers
 * create it with the no-argument constructor, fill it through the setters and read it back through
 * the getters. Every field stays null until it is set. It implements Serializable with a fixed
 * version id.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class HsExemptionDtl implements Serializable {

    /**
     * Because the id is fixed at 1L, default serialization still reads streams written before
     * fields were added or removed: unknown fields are dropped and missing ones stay null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, so compare keys with compareTo rather than equals; new
     * BigDecimal("5") and new BigDecimal("5.0") are unequal under equals because their scales
     * differ.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "EXEMPTION_NO", length = 128)
    private String exemptionNo;
    @Column(name = "HS_ID", length = 32)
    private String hsId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * srcRecKey is a BigInteger while recKey is a BigDecimal, so moving a key from one to the
     * other needs a conversion such as toBigInteger, which drops any fraction.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    /**
     * Leaves every field null, so a new instance has no key and no ids until the setters run.
     */
    public HsExemptionDtl() {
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

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getExemptionNo() {
        return exemptionNo;
    }

    public void setExemptionNo(String exemptionNo) {
        this.exemptionNo = exemptionNo;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    /**
     * Like every setter here, stores the argument as given, null included, and checks it against
     * no column length.
     */
    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}

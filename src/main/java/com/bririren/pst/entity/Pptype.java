/*
 * Holds one record of the PPTYPE table, mapping each field to its column with a JPA @Column
 * annotation. Its PP_TYPE and PPTYPE_ID columns have the same types and lengths as the matching
 * fields in Ppcard, Ppnewmas and Ppnewline. All accessors store and return values unchanged,
 * without checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PPTYPE.
 */
@Table(name = "PPTYPE")
public class Pptype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Both default amounts may be null; no setter or getter substitutes zero, so arithmetic on an
     * unset value throws NullPointerException.
     */
    @Column(name = "DEF_PP_AMT")
    private BigDecimal defPpAmt;
    @Column(name = "DEF_PP_VAL")
    private BigDecimal defPpVal;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PPCARD_DIFF_ID", length = 64)
    private String ppcardDiffId;
    @Column(name = "PPCARD_DISC_ID", length = 64)
    private String ppcardDiscId;
    @Column(name = "PP_TYPE")
    private Character ppType;
    @Column(name = "PPTYPE_ID", length = 64)
    private String pptypeId;
    /**
     * Stored as BigDecimal rather than an int; calling intValue() drops any fraction, so 2.7
     * becomes 2.
     */
    @Column(name = "VALIDMTH")
    private BigDecimal validmth;

    /**
     * Leaves all fields null so a persistence provider can instantiate the class and then fill it.
     */
    public Pptype() {
    }

    public Pptype(BigDecimal recKey) {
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

    public BigDecimal getDefPpAmt() {
        return defPpAmt;
    }

    public void setDefPpAmt(BigDecimal defPpAmt) {
        this.defPpAmt = defPpAmt;
    }

    public BigDecimal getDefPpVal() {
        return defPpVal;
    }

    public void setDefPpVal(BigDecimal defPpVal) {
        this.defPpVal = defPpVal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPpcardDiffId() {
        return ppcardDiffId;
    }

    public void setPpcardDiffId(String ppcardDiffId) {
        this.ppcardDiffId = ppcardDiffId;
    }

    public String getPpcardDiscId() {
        return ppcardDiscId;
    }

    public void setPpcardDiscId(String ppcardDiscId) {
        this.ppcardDiscId = ppcardDiscId;
    }

    public Character getPpType() {
        return ppType;
    }

    public void setPpType(Character ppType) {
        this.ppType = ppType;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
    }

    public BigDecimal getValidmth() {
        return validmth;
    }

    public void setValidmth(BigDecimal validmth) {
        this.validmth = validmth;
    }
}

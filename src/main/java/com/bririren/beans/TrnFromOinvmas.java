/*
 * Holds one record's values as a plain mutable bean, each field paired through @Column with a
 * column name and, for strings, a declared length. Getters return fields as stored and setters
 * replace them without checks, so the bean starts all-null and holds whatever was last set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Has no equals or hashCode override, so instances compare by identity even when their recKey
 * values match.
 */
public class TrnFromOinvmas implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal while lineRecKey is a BigInteger; BigDecimal.equals weighs scale, so
     * 5 and 5.00 differ unless compareTo is used.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Uses boxed Character, so statusFlg and locContFlg can be null, and unboxing a null into a
     * char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LOC_CONT_FLG")
    private Character locContFlg;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    /**
     * trnQty and trnValue are stored separately; nothing here computes one from the other or
     * checks their signs.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "TRN_VALUE")
    private BigDecimal trnValue;

    public TrnFromOinvmas() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Accepts any Character, null included, with no check against a set of allowed flags.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public Character getLocContFlg() {
        return locContFlg;
    }

    public void setLocContFlg(Character locContFlg) {
        this.locContFlg = locContFlg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public BigDecimal getTrnValue() {
        return trnValue;
    }

    public void setTrnValue(BigDecimal trnValue) {
        this.trnValue = trnValue;
    }
}

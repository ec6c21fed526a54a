/*
 * Holds one PROSTORE_TRN_LOG row as a mutable bean whose private fields carry their column mapping
 * in @Column annotations and are read and written only through plain getters and setters. The
 * no-argument constructor leaves all fields null, and the BigDecimal constructor sets recKey
 * alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROSTORE_TRN_LOG.
 */
@Table(name = "PROSTORE_TRN_LOG")
public class ProstoreTrnLog implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "PROCURE_ID", length = 64)
    private String procureId;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * storeId1 and storeId2 are two separate fields with identical mapping. Nothing here orders
     * them or keeps them different, so a row may hold the same value in both.
     */
    @Column(name = "STORE_ID1", length = 64)
    private String storeId1;
    @Column(name = "STORE_ID2", length = 64)
    private String storeId2;
    /**
     * suggestTrnQty is a BigDecimal whose equals also compares scale, so 5 and 5.00 differ under
     * equals but are equal under compareTo.
     */
    @Column(name = "SUGGEST_TRN_QTY")
    private BigDecimal suggestTrnQty;

    public ProstoreTrnLog() {
    }

    public ProstoreTrnLog(BigDecimal recKey) {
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

    public String getProcureId() {
        return procureId;
    }

    public void setProcureId(String procureId) {
        this.procureId = procureId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getStoreId1() {
        return storeId1;
    }

    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }

    public BigDecimal getSuggestTrnQty() {
        return suggestTrnQty;
    }

    public void setSuggestTrnQty(BigDecimal suggestTrnQty) {
        this.suggestTrnQty = suggestTrnQty;
    }
}

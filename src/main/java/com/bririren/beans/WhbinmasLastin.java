/*
 * Holds one row whose columns cover stock, SKU and model, four batch ids, five stock attributes,
 * an in-date, warehouse and bin ids, and source document references. Each field is mapped to a
 * column by @Column. Getters and setters pass values through unchanged, and no method reads
 * another field. Every field is therefore null until set, and the caller must fill related fields
 * together.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * No equals or hashCode override, so two instances carrying the same row compare equal only if
 * they are the same object.
 */
public class WhbinmasLastin implements Serializable {

    /**
     * Fixed serialVersionUID: adding a field keeps older serialized forms readable, with the new
     * field null, while changing a field's type does not.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal while BINSTK_KEY and the source keys are BigIntegers. Mixing them
     * needs new BigDecimal(bigInteger) and compareTo, because equals also checks scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * BATCH_ID1 allows 32 characters while BATCH_ID2 to BATCH_ID4 allow 256; the setters enforce
     * neither limit.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;
    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;
    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;
    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;
    @Column(name = "BINSTK_KEY")
    private BigInteger binstkKey;
    /**
     * IN_DATE declares TIMESTAMP precision; getInDate returns the stored instance, so edits to it
     * reach this bean.
     */
    @Column(name = "IN_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date inDate;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    /**
     * SRC_LINE_REC_KEY and SRC_REC_KEY are separate fields; setting one leaves the other
     * unchanged, so a line key may be set without its record key.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRN_ID", length = 32)
    private String srnId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * STKATTR1 and STKATTR2 have no companion id column, while STKATTR3 to STKATTR5 each pair with
     * an _ID field of the same 16-character length.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    /**
     * Each attribute and its id are set by separate setters; the bean does not keep a value and
     * its id in step.
     */
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    /**
     * WH_ID and WHBIN_ID are independent strings of up to 32 characters each; nothing here links
     * the two values.
     */
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "WHBIN_ID", length = 32)
    private String whbinId;

    /**
     * Builds an empty record; all twenty-five fields start null.
     */
    public WhbinmasLastin() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public BigInteger getBinstkKey() {
        return binstkKey;
    }

    public void setBinstkKey(BigInteger binstkKey) {
        this.binstkKey = binstkKey;
    }

    public Date getInDate() {
        return inDate;
    }

    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhbinId() {
        return whbinId;
    }

    public void setWhbinId(String whbinId) {
        this.whbinId = whbinId;
    }
}

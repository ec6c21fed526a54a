/*
 * Holds one detail row pointing at its master through MAS_REC_KEY, with a serial number id, a
 * stock id and four batch id columns. Values pass through the getters and setters unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class SoboardDtl implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The row's own REC_KEY is a BigDecimal and MAS_REC_KEY a BigInteger. A master key held as a
     * BigDecimal must be turned into a BigInteger, for example with toBigIntegerExact, before it
     * is compared with getMasRecKey().
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * BATCH_ID1 allows 32 characters while BATCH_ID2 to BATCH_ID4 allow 256, so a 40-character
     * value that fits the later columns exceeds the first.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;
    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;
    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;
    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;
    @Column(name = "SRN_ID", length = 32)
    private String srnId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;

    public SoboardDtl() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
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
}

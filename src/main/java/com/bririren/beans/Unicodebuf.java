/*
 * Holds one row that ties a source record, given by srcCode, srcLocId and srcRecKey, to a stock id
 * and a store id, with a status flag and an io flag. Fields are plain storage mapped to columns by
 * @Column, and no method does more than read or write one field.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Unicodebuf implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Both flags are Character, so an unset flag is null. Unboxing null into a char throws
     * NullPointerException, so callers must check for null before comparing.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "IO_FLG")
    private Character ioFlg;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * This key is BigInteger while recKey below is BigDecimal. Comparing the two needs a
     * conversion, such as new BigDecimal(srcRecKey).compareTo(recKey).
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public Unicodebuf() {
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

    public Character getIoFlg() {
        return ioFlg;
    }

    public void setIoFlg(Character ioFlg) {
        this.ioFlg = ioFlg;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}

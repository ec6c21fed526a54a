/*
 * Holds one row pairing a REC_KEY with a source triple of SRC_APP_CODE, SRC_LOC_ID and
 * SRC_REC_KEY. Each is a nullable field behind a plain getter and setter, bound by @Column name
 * only.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class WomatAlted implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * recKey is BigDecimal while srcRecKey is BigInteger. Matching them needs a conversion: for
     * srcRecKey 42 and recKey 42.0, new BigDecimal(srcRecKey).compareTo(recKey) gives 0, while
     * equals is false.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public WomatAlted() {
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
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

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}

/*
 * Holds one row with its own REC_KEY, two BigInteger references to other rows, a BOM_ORG_ID, a
 * STK_ID, a line number and a free-text REMARK. Accessors pass values through unchanged. The class
 * does not follow, load or check the referenced rows.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Ecnbom implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * MAIN_REC_KEY and MAS_REC_KEY are BigInteger, while REC_KEY is BigDecimal, so matching them
     * needs a conversion. BigInteger.equals on a BigDecimal is always false. toBigIntegerExact
     * turns 12 into 12 but throws ArithmeticException for 12.5.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "BOM_ORG_ID", length = 32)
    private String bomOrgId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * LINE_NO carries no ordering inside this class. Sorting lines needs compareTo on this value,
     * and a null one must be handled by the caller first.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Ecnbom() {
    }

    public Ecnbom(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getBomOrgId() {
        return bomOrgId;
    }

    public void setBomOrgId(String bomOrgId) {
        this.bomOrgId = bomOrgId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}

/*
 * Holds one value-adjustment line: its keys, an adjustment amount in plain and trn forms, a
 * remark, a valuation area and a line number. Each field is tagged with @Column and is reached
 * through plain getters and setters that store values unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Serializable with serialVersionUID 1L and no equals or hashCode, so object identity decides
 * equality, not recKey.
 */
public class InvvaluelineStore implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * adjValue and trnAdjValue are independent fields, and a null adjValue is never treated as
     * zero in this class.
     */
    @Column(name = "ADJ_VALUE")
    private BigDecimal adjValue;

    /**
     * The 2000 length is annotation metadata only; setRemark neither truncates nor rejects longer
     * text.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "TRN_ADJ_VALUE")
    private BigDecimal trnAdjValue;

    @Column(name = "VALAREA_ID", length = 32)
    private String valareaId;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public InvvaluelineStore() {
    }

    /**
     * Only recKey is set. The BigInteger keys mainRecKey and masRecKey stay null, and matching
     * them against another record's BigDecimal recKey needs an explicit conversion.
     */
    public InvvaluelineStore(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getAdjValue() {
        return adjValue;
    }

    public void setAdjValue(BigDecimal adjValue) {
        this.adjValue = adjValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getTrnAdjValue() {
        return trnAdjValue;
    }

    public void setTrnAdjValue(BigDecimal trnAdjValue) {
        this.trnAdjValue = trnAdjValue;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}

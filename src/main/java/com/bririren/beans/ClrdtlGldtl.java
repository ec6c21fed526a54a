/*
 * Holds one row of values keyed by column names. The row covers location, account and account
 * type, CLR_CONT_ACC, two currency ids, two source codes, an open flag, a pay id, REC_KEY and
 * MAS_REC_KEY, SRC_REC_KEY and SRC_LOC_ID. Getters and setters pass values through unchanged and
 * keep no rule between fields. Unlike the other rows in this package, it has no ORG_ID column.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * No equals or hashCode is declared, so two rows with the same values are distinct under equals
 * and in hashed collections.
 */
public class ClrdtlGldtl implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    /**
     * CLR_CONT_ACC allows 256 characters, the widest declared length in these beans. CLR_SRC_CODE
     * gives no length and so carries JPA's default of 255, while SRC_CODE is limited to 32.
     */
    @Column(name = "CLR_CONT_ACC", length = 256)
    private String clrContAcc;
    /**
     * CLR_CURR_ID and CURR_ID are independent, so a row can carry two different currency ids, and
     * nothing here converts between them.
     */
    @Column(name = "CLR_CURR_ID", length = 8)
    private String clrCurrId;
    @Column(name = "CLR_SRC_CODE")
    private String clrSrcCode;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "PAY_ID", length = 32)
    private String payId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * REC_KEY and MAS_REC_KEY are BigDecimal but SRC_REC_KEY is BigInteger. Matching a srcRecKey
     * of 42 against a recKey needs new BigDecimal(srcRecKey).compareTo(recKey) == 0, because
     * BigDecimal.equals also compares scale and would reject 42.0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    /**
     * Public no-argument constructor that sets nothing, so every field starts null until its
     * setter is called.
     */
    public ClrdtlGldtl() {
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getClrContAcc() {
        return clrContAcc;
    }

    public void setClrContAcc(String clrContAcc) {
        this.clrContAcc = clrContAcc;
    }

    public String getClrCurrId() {
        return clrCurrId;
    }

    public void setClrCurrId(String clrCurrId) {
        this.clrCurrId = clrCurrId;
    }

    public String getClrSrcCode() {
        return clrSrcCode;
    }

    public void setClrSrcCode(String clrSrcCode) {
        this.clrSrcCode = clrSrcCode;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
        this.masRecKey = masRecKey;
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

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}

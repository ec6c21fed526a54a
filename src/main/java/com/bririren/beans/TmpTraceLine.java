/*
 * Holds one row of trace data as a serializable bean: fourteen private fields, each tagged with a
 * JPA @Column naming its column, reached only through plain getters and setters. No method
 * validates, converts or links fields, so every value, including null, is stored and returned
 * exactly as given. Keeping the head, line, master and origin keys consistent with each other is
 * left entirely to the caller.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TmpTraceLine implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after fields are added or removed;
     * changing it makes previously serialized objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * A wrapper Character, so an unset flag is null, and unboxing it to char or switching on it
     * throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "APP_ID", length = 32)
    private String appId;
    /**
     * All four record keys are BigInteger, so equals compares exact integer values and never
     * depends on scale the way BigDecimal does.
     */
    @Column(name = "HEAD_REC_KEY")
    private BigInteger headRecKey;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * Another nullable Character; any value, or none, is accepted because no set of allowed line
     * types is checked here.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;

    /**
     * Leaves every field null; reflection-based mappers use a no-argument constructor like this to
     * build instances before calling setters.
     */
    public TmpTraceLine() {
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public BigInteger getHeadRecKey() {
        return headRecKey;
    }

    public void setHeadRecKey(BigInteger headRecKey) {
        this.headRecKey = headRecKey;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    /**
     * Like every setter here, it stores the value without trimming it or checking it against the
     * 16-character column length, so any length limit is enforced only at the database, if at all.
     */
    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }
}

/*
 * Holds one row of trace data as plain values, and has no logic of its own. It links a document
 * line, identified by app code, document id, line number and line type, to a stock item and three
 * stock attributes through two BigInteger record keys. Each field has a public getter and setter
 * that only reads or writes it, and @Column gives the column name and length. The setters do not
 * check that the keys, document id and line number refer to the same line, so callers must keep
 * them consistent.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TmpTraceHead implements Serializable {

    /**
     * Fixed at 1L, so adding fields later does not break reading older serialized instances.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "APP_ID", length = 32)
    private String appId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * The line number is a BigDecimal, so 1 and 1.0 are unequal under equals. Sort or match lines
     * with compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Only stock attributes 3 to 5 have fields, each limited to 16 characters by the column
     * metadata. The setter does not enforce that limit.
     */
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * The line key and the ori key are BigIntegers of unbounded size, and both start null.
     * Comparing them with == checks object identity, so use equals.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    /**
     * Leaves every field null, ready for reflective population through the setters.
     */
    public TmpTraceHead() {
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }
}

/*
 * Holds one trace row that records an action against a document: the action type, status flag,
 * user id, source application code and source location. It also holds record keys DOC_REC_KEY,
 * MAS_REC_KEY, ORI_REC_KEY, SRC_REC_KEY, SRC_MAS_REC_KEY, WO_REC_KEY and TRACE_KEY, plus its own
 * REC_KEY. Fields are bound to columns by @Column, and the accessors store and return values
 * without checks.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class DocumentTrace implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is the only BigDecimal key; the other seven keys are BigInteger. Joining REC_KEY to
     * any of them needs a conversion such as new BigDecimal(docRecKey), and comparison needs
     * compareTo, because BigDecimal.equals also checks scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * A Character wrapper, so it may be null; unboxing a null value to char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * ACTION_TYPE is free text up to 32 characters in generated schema. No set of allowed values
     * is kept here.
     */
    @Column(name = "ACTION_TYPE", length = 32)
    private String actionType;
    @Column(name = "DOC_REC_KEY")
    private BigInteger docRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_MAS_REC_KEY")
    private BigInteger srcMasRecKey;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * TRACE_KEY is a BigInteger like the other reference keys. Nothing in this class derives it
     * from them, so callers set it alongside the rest.
     */
    @Column(name = "TRACE_KEY")
    private BigInteger traceKey;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;

    public DocumentTrace() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public BigInteger getDocRecKey() {
        return docRecKey;
    }

    public void setDocRecKey(BigInteger docRecKey) {
        this.docRecKey = docRecKey;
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

    public BigInteger getSrcMasRecKey() {
        return srcMasRecKey;
    }

    public void setSrcMasRecKey(BigInteger srcMasRecKey) {
        this.srcMasRecKey = srcMasRecKey;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getTraceKey() {
        return traceKey;
    }

    public void setTraceKey(BigInteger traceKey) {
        this.traceKey = traceKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getWoRecKey() {
        return woRecKey;
    }

    public void setWoRecKey(BigInteger woRecKey) {
        this.woRecKey = woRecKey;
    }
}

/*
 * A serializable row holder with the same design as the larger bean: private fields carry @Column
 * names and lengths, start null, and are reached only through plain get/set pairs. Its key,
 * location, document, status, user, model and source columns use the same names and Java types as
 * that bean. Neither class extends the other, so copying between them goes field by field.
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
 * Serializable with a fixed serialVersionUID. Fields added later deserialize as null from older
 * streams.
 */
public class Enqsip implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "FROM_EPB_ID", length = 32)
    private String fromEpbId;
    /**
     * Both type columns are nullable Character values. Unboxing either one to char throws
     * NullPointerException when the row had no value.
     */
    @Column(name = "MOVE_TYPE")
    private Character moveType;
    @Column(name = "SALESMAS_LOC_ID", length = 8)
    private String salesmasLocId;
    @Column(name = "SIP_TYPE")
    private Character sipType;
    @Column(name = "TO_EPB_ID", length = 32)
    private String toEpbId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * The widest column here at 512. The length only shapes a generated schema; the setter accepts
     * any string.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;
    /**
     * BigInteger here while recKey is BigDecimal. Compare them with new
     * BigDecimal(srcRecKey).compareTo(recKey) rather than equals.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    /**
     * Required for reflection-based instantiation. All fields start null.
     */
    public Enqsip() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date itself, so mutating the result also changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getFromEpbId() {
        return fromEpbId;
    }

    public void setFromEpbId(String fromEpbId) {
        this.fromEpbId = fromEpbId;
    }

    public Character getMoveType() {
        return moveType;
    }

    public void setMoveType(Character moveType) {
        this.moveType = moveType;
    }

    public String getSalesmasLocId() {
        return salesmasLocId;
    }

    public void setSalesmasLocId(String salesmasLocId) {
        this.salesmasLocId = salesmasLocId;
    }

    public Character getSipType() {
        return sipType;
    }

    public void setSipType(Character sipType) {
        this.sipType = sipType;
    }

    public String getToEpbId() {
        return toEpbId;
    }

    public void setToEpbId(String toEpbId) {
        this.toEpbId = toEpbId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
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

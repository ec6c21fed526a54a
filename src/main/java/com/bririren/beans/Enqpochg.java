/*
 * Holds one row's values as a serializable bean, each field bound by a JPA @Column annotation to a
 * named column, with a plain getter and setter per field. Every accessor only reads or assigns its
 * own field, with no validation, trimming or defaulting. Any value a caller sets, including null,
 * comes back unchanged. Create it with the no-argument constructor and fill it through the setters
 * in any order.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqpochg implements Serializable {

    /**
     * Kept at 1, so Java serialization accepts streams written before or after a field change;
     * fields missing from the stream stay null and extra stream fields are ignored.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Row key held as BigDecimal, while srcLineRecKey is a BigInteger, so copying between them
     * needs an explicit conversion.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day along with the date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Boxed Character, so an unset flag stays null; unboxing to char needs a null check first.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    /**
     * Lengths are mapping metadata only; no setter checks them.
     */
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    /**
     * Leaves every field null, for frameworks that create beans by reflection and then call the
     * setters.
     */
    public Enqpochg() {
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to it show through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }
}

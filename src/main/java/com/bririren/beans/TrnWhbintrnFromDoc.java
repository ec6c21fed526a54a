/*
 * Holds one row of the listed columns as a plain serializable bean. Each private field carries a
 * @Column annotation naming its column and, for strings, a length, and each has a getter and
 * setter with no logic. Bean tools such as PropertyUtils and BeanUtils in Block therefore see one
 * property per field, listed in declaration order.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Serializable because Block writes every delivered row to its temp file with ObjectOutputStream,
 * so each field must be of a serializable type for that write to succeed.
 */
public class TrnWhbintrnFromDoc implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * When this is a block's row class, an inserted row gets a negative temporary key here:
     * applyTemporaryKeys passes a string such as "-3", and BeanUtils converts it to a BigDecimal
     * of -3.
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
     * Character columns carry no length, so Block.getColumnLengh yields -1 for this field, as it
     * does for the BigDecimal fields.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * No length is given here, so Block.getColumnLengh returns -1: a BigInteger only counts its
     * length when it differs from the annotation's default of 255.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * getColumnLengh reports 512 for this String field, finding it on the field annotation before
     * any getter is tried.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * Block.sameValue compares numbers by BigDecimal value, so writing 2.50 over 2.5 counts as no
     * change and runs no automator.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * The public no-argument constructor is what Block uses to create inserted rows, and what
     * BeanUtils.cloneBean relies on for copies.
     */
    public TrnWhbintrnFromDoc() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}

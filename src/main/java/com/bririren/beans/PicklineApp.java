/*
 * Holds one line row: stock, SKU, model, unit, store and warehouse ids, a line number, a remark, a
 * warehouse package id and key, and a set of single-character flags. The four batch flags and the
 * SRN, UOM and pick flags are independent; no method reads one to decide another, so any
 * combination can be stored. Nothing checks values, and each field stays null until its setter is
 * called.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class PicklineApp implements Serializable {

    /**
     * serialVersionUID is fixed so that serialized lines stay readable after fields are added;
     * absent fields come back null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Each *_CONT_FLG is a boxed Character that may be null, so code that unboxes it into a char
     * must check for null first or it will throw NullPointerException.
     */
    @Column(name = "BATCH1_CONT_FLG")
    private Character batch1ContFlg;
    @Column(name = "BATCH2_CONT_FLG")
    private Character batch2ContFlg;
    @Column(name = "BATCH3_CONT_FLG")
    private Character batch3ContFlg;
    @Column(name = "BATCH4_CONT_FLG")
    private Character batch4ContFlg;
    /**
     * LINE_NO is a BigDecimal, so ordering lines should use compareTo: 2 and 2.0 compare equal
     * there but not under equals, and a fractional number such as 1.5 can be stored.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "PICK_FLG")
    private Character pickFlg;
    /**
     * REMARK is declared 2000 characters wide, but setRemark stores a string of any length.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "SRN_CONT_FLG")
    private Character srnContFlg;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "UOM_CONT_FLG")
    private Character uomContFlg;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "WHPACKAGE_ID", length = 16)
    private String whpackageId;
    /**
     * WHPACKAGE_KEY is a BigInteger while REC_KEY is a BigDecimal, so comparing one with the other
     * needs a conversion first.
     */
    @Column(name = "WHPACKAGE_KEY")
    private BigInteger whpackageKey;

    public PicklineApp() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getBatch1ContFlg() {
        return batch1ContFlg;
    }

    public void setBatch1ContFlg(Character batch1ContFlg) {
        this.batch1ContFlg = batch1ContFlg;
    }

    public Character getBatch2ContFlg() {
        return batch2ContFlg;
    }

    public void setBatch2ContFlg(Character batch2ContFlg) {
        this.batch2ContFlg = batch2ContFlg;
    }

    public Character getBatch3ContFlg() {
        return batch3ContFlg;
    }

    public void setBatch3ContFlg(Character batch3ContFlg) {
        this.batch3ContFlg = batch3ContFlg;
    }

    public Character getBatch4ContFlg() {
        return batch4ContFlg;
    }

    public void setBatch4ContFlg(Character batch4ContFlg) {
        this.batch4ContFlg = batch4ContFlg;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * getPickFlg returns the boxed value, null included, so a test written as
     * Character.valueOf(c).equals(getPickFlg()) avoids unboxing a null.
     */
    public Character getPickFlg() {
        return pickFlg;
    }

    public void setPickFlg(Character pickFlg) {
        this.pickFlg = pickFlg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Character getSrnContFlg() {
        return srnContFlg;
    }

    public void setSrnContFlg(Character srnContFlg) {
        this.srnContFlg = srnContFlg;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Character getUomContFlg() {
        return uomContFlg;
    }

    public void setUomContFlg(Character uomContFlg) {
        this.uomContFlg = uomContFlg;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhpackageId() {
        return whpackageId;
    }

    public void setWhpackageId(String whpackageId) {
        this.whpackageId = whpackageId;
    }

    public BigInteger getWhpackageKey() {
        return whpackageKey;
    }

    public void setWhpackageKey(BigInteger whpackageKey) {
        this.whpackageKey = whpackageKey;
    }
}

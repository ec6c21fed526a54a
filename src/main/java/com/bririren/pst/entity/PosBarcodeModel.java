/*
 * Holds the four columns of one POS_BARCODE_MODEL row in fields bound by @Column name strings. The
 * accessors pass values through unchanged, and nothing here checks that barcodemodelId or name is
 * present or within its declared length.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_BARCODE_MODEL.
 */
@Table(name = "POS_BARCODE_MODEL")
public class PosBarcodeModel implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "BARCODEMODEL_ID", length = 64)
    private String barcodemodelId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PRN_TYPE", length = 256)
    private String prnType;

    /**
     * Every field, recKey included, is null after this constructor.
     */
    public PosBarcodeModel() {
    }

    /**
     * Sets only recKey, so barcodemodelId, name and prnType still read back as null until their
     * setters are called.
     */
    public PosBarcodeModel(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getBarcodemodelId() {
        return barcodemodelId;
    }

    public void setBarcodemodelId(String barcodemodelId) {
        this.barcodemodelId = barcodemodelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrnType() {
        return prnType;
    }

    public void setPrnType(String prnType) {
        this.prnType = prnType;
    }
}

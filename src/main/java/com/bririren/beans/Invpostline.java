/*
 * Extends the entity class com.bririren.pst.entity.Invpostline with further @Column-tagged String,
 * Character and BigInteger fields and their getters and setters, so one object carries the
 * inherited values as well as these. Nothing here overrides a method or computes anything. The
 * added fields start null and change only through their setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * The row of table INVPOSTLINE as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.Invpostline}, whose columns it inherits. The fields declared here are the further
 * columns of that table that callers of this class reach by name.
 */
public class Invpostline extends com.bririren.pst.entity.Invpostline implements Serializable {

    /**
     * This class has its own serialVersionUID, apart from any in the superclass; Java
     * serialization versions each class in the chain separately.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The added String fields have declared lengths of 8 to 128, and no setter enforces those
     * lengths.
     */
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    @Column(name = "INVTRNTYPE_ID", length = 32)
    private String invtrntypeId;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "TO_STORE_ID", length = 32)
    private String toStoreId;
    /**
     * trueFlg is a nullable Character, so comparing it with a char literal while it is unset
     * throws NullPointerException.
     */
    @Column(name = "TRUE_FLG")
    private Character trueFlg;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * srcRecKey is a BigInteger and so holds whole numbers only, with no scale to compare.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "LOC_ID", length = 8)
    private String locId;

    /**
     * Runs the superclass's no-argument constructor implicitly; the fields declared here start
     * null.
     */
    public Invpostline() {
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getInvtrntypeId() {
        return invtrntypeId;
    }

    public void setInvtrntypeId(String invtrntypeId) {
        this.invtrntypeId = invtrntypeId;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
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

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public String getToStoreId() {
        return toStoreId;
    }

    public void setToStoreId(String toStoreId) {
        this.toStoreId = toStoreId;
    }

    public Character getTrueFlg() {
        return trueFlg;
    }

    /**
     * Stores the flag as given; null is accepted and kept.
     */
    public void setTrueFlg(Character trueFlg) {
        this.trueFlg = trueFlg;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    /**
     * Stores the BigInteger reference as given; BigInteger is immutable, so sharing it with the
     * caller is harmless.
     */
    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getLocId() {
        return locId;
    }

    /**
     * LOC_ID is declared with length 8; setLocId stores any string, null included.
     */
    public void setLocId(String locId) {
        this.locId = locId;
    }
}

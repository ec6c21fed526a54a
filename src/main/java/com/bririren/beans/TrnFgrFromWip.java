/*
 * Holds one record's values as a serializable bean, each field bound to a database column by its
 * @Column name. It carries four numeric keys: REC_KEY as a BigDecimal, and LINE_REC_KEY,
 * MAS_REC_KEY and WO_REC_KEY as BigInteger. Alongside them sit a text document id, two store ids
 * and two quantities. Getters and setters pass values straight through, with no conversion,
 * checking, copying or cross-field logic, so no call order is needed. A new instance has every
 * field null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFgrFromWip implements Serializable {

    /**
     * The fixed id of 1 keeps older serialized forms readable after fields change. Fields missing
     * from the stream deserialize as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Only this key is a BigDecimal; the three other keys are BigInteger, so joining them in code
     * needs an explicit conversion such as toBigInteger(), which drops any fraction.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * A boxed Character, so null means no flag was set; auto-unboxing a null into a char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * MAS_REC_KEY is kept independently of LINE_REC_KEY and REC_KEY. Nothing here checks that the
     * keys belong together.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * OPEN_QTY and TRN_QTY are separate BigDecimal values that never update each other. Use
     * compareTo to compare them, since equals treats 3.0 and 3.00 as different.
     */
    @Column(name = "OPEN_QTY")
    private BigDecimal openQty;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "QTYAREA_ID", length = 32)
    private String qtyareaId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    /**
     * STORE_ID and TO_STORE_ID are never compared here. Setting both to the same id is accepted.
     */
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * A single-character store type, left null until set.
     */
    @Column(name = "STORE_TYPE")
    private Character storeType;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "TO_STORE_ID", length = 32)
    private String toStoreId;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * WO_DOC_ID is text of up to 64 characters, while WO_REC_KEY is numeric. Nothing keeps the two
     * consistent with each other.
     */
    @Column(name = "WO_DOC_ID", length = 64)
    private String woDocId;
    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;

    /**
     * The public no-argument constructor allows reflective creation of an empty bean that is then
     * filled through the setters.
     */
    public TrnFgrFromWip() {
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

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigDecimal getOpenQty() {
        return openQty;
    }

    /**
     * Accepts any BigDecimal, including null, zero or a negative value; no range check is made.
     */
    public void setOpenQty(BigDecimal openQty) {
        this.openQty = openQty;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getQtyareaId() {
        return qtyareaId;
    }

    public void setQtyareaId(String qtyareaId) {
        this.qtyareaId = qtyareaId;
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

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Character getStoreType() {
        return storeType;
    }

    public void setStoreType(Character storeType) {
        this.storeType = storeType;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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

    /**
     * Stores the target store id as given. The declared length of 32 is not enforced at this
     * point.
     */
    public void setToStoreId(String toStoreId) {
        this.toStoreId = toStoreId;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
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

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    /**
     * Returns the stored reference unchanged, or null if setWoRecKey was never called.
     */
    public BigInteger getWoRecKey() {
        return woRecKey;
    }

    public void setWoRecKey(BigInteger woRecKey) {
        this.woRecKey = woRecKey;
    }
}

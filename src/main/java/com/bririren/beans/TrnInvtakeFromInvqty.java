/*
 * Holds one row of values as a serializable bean, with a getter and setter per field and no
 * behaviour beyond storing and returning them. It has no LOC_ID, DOC_ID or USER_ID field, but
 * carries OPEN_QTY alongside TRN_QTY, SKU_ID and WO_DOC_ID.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * equals and hashCode are inherited from Object, so two beans with the same field values are not
 * equal.
 */
public class TrnInvtakeFromInvqty implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * LINE_REC_KEY is a BigInteger whereas REC_KEY is a BigDecimal; converting between them needs
     * toBigInteger or new BigDecimal(BigInteger).
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * OPEN_QTY and TRN_QTY are stored independently, and no method derives one from the other.
     * Both start null, so openQty.subtract(trnQty) throws NullPointerException until both are set.
     */
    @Column(name = "OPEN_QTY")
    private BigDecimal openQty;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * The five STKATTR columns carry no _ID suffix in this bean and are plain strings of up to 16
     * characters; the setters do not enforce that length.
     */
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
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "WO_DOC_ID", length = 64)
    private String woDocId;

    /**
     * Reflective creation needs this public no-argument constructor; all fields start null.
     */
    public TrnInvtakeFromInvqty() {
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

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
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

    public void setOpenQty(BigDecimal openQty) {
        this.openQty = openQty;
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

    /**
     * Stores the BigDecimal as given with its scale kept, so 5 and 5.00 stay distinct under
     * equals.
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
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
}

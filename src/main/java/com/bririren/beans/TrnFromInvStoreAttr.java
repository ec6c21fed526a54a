/*
 * Carries one record of stock-related values as plain Serializable fields, each tagged with a JPA
 * @Column that gives its column name and, for most strings, a maximum length. The class has no
 * @Entity, @Table or @Id, so those annotations take effect only for code that reads them. Values
 * enter and leave only through the no-argument constructor and the paired getters and setters.
 * Those accessors store and return references as given, with no checks, copying or conversion, so
 * any rule about lengths, nulls or quantities is kept by whoever fills the bean.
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
 * Serializable works here because every field type used (BigDecimal, BigInteger, String,
 * Character, Date) is itself serializable; a new field of a non-serializable type would make
 * serialization fail at runtime.
 */
public class TrnFromInvStoreAttr implements Serializable {

    /**
     * Fixed at 1, so Java serialization accepts older streams after fields are added or removed;
     * fields absent from such a stream come back null rather than causing an error.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal, while LINE_REC_KEY and MAS_REC_KEY below are BigInteger; moving a
     * value between them needs an explicit conversion, and toBigInteger drops any fractional part.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length of 8 is only a column declaration; setOrgId stores a longer string without
     * complaint.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A Character wrapper rather than char, so the flag is null until set and callers must handle
     * that before unboxing.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * TIMESTAMP keeps both the date and the time of day, so two values on the same day but at
     * different times stay distinct.
     */
    @Column(name = "BATCH_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date batchDate;
    /**
     * The four batch identifiers are independent columns with no link between them; BATCH_ID1 is
     * declared at 32 characters, the other three at 256.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;
    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;
    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;
    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    /**
     * DIFF_QTY, OPEN_QTY, STK_QTY, TOTAL_STK_QTY and TRN_QTY are all BigDecimal, and nothing in
     * this class derives one from another. For example, setting stkQty to 5 and trnQty to 2 leaves
     * diffQty untouched.
     */
    @Column(name = "DIFF_QTY")
    private BigDecimal diffQty;
    @Column(name = "IN_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date inDate;
    /**
     * LINE_REC_KEY and MAS_REC_KEY are separate keys; nothing here keeps them consistent with
     * REC_KEY.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "OPEN_QTY")
    private BigDecimal openQty;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "SRN_ID", length = 32)
    private String srnId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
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
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    /**
     * TO_STORE_ID and TOSTORE_ID map to two different fields; setting toStoreId leaves tostoreId
     * as it was, and the reverse holds too.
     */
    @Column(name = "TO_STORE_ID", length = 32)
    private String toStoreId;
    /**
     * No length is given, so the JPA default of 255 applies wherever a length is read from this
     * mapping.
     */
    @Column(name = "TOSTORE_ID")
    private String tostoreId;
    @Column(name = "TOTAL_STK_QTY")
    private BigDecimal totalStkQty;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "WO_DOC_ID", length = 64)
    private String woDocId;
    /**
     * Of TrnFromInvStoreAttr, TrnFromInvqty and TrnFromInvqtySum, only this class maps NAME.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * Leaves every field null, so each getter on a fresh instance returns null until its setter
     * has been called.
     */
    public TrnFromInvStoreAttr() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this bean.
     */
    public Date getBatchDate() {
        return batchDate;
    }

    /**
     * Keeps the caller's Date reference as it is; later changes the caller makes to that Date show
     * up here.
     */
    public void setBatchDate(Date batchDate) {
        this.batchDate = batchDate;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public BigDecimal getDiffQty() {
        return diffQty;
    }

    public void setDiffQty(BigDecimal diffQty) {
        this.diffQty = diffQty;
    }

    public Date getInDate() {
        return inDate;
    }

    public void setInDate(Date inDate) {
        this.inDate = inDate;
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

    public void setOpenQty(BigDecimal openQty) {
        this.openQty = openQty;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    /**
     * REMARK is declared at 2000 characters, but nothing here truncates or rejects a longer text.
     */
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

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public void setToStoreId(String toStoreId) {
        this.toStoreId = toStoreId;
    }

    public String getTostoreId() {
        return tostoreId;
    }

    public void setTostoreId(String tostoreId) {
        this.tostoreId = tostoreId;
    }

    public BigDecimal getTotalStkQty() {
        return totalStkQty;
    }

    public void setTotalStkQty(BigDecimal totalStkQty) {
        this.totalStkQty = totalStkQty;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * Zero, negative or null quantities are stored exactly as given, with no check on sign or
     * scale.
     */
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

    public String getName() {
        return name;
    }

    /**
     * Like every other setter it only assigns, so a null or empty name is kept unchanged.
     */
    public void setName(String name) {
        this.name = name;
    }
}

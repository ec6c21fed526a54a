/*
 * Holds one record of column values and exposes each through a plain getter and setter. The values
 * are a decimal record key, text codes, batch and attribute ids, several BigDecimal quantities,
 * BigInteger keys that point at other records, dates, and create and update user ids. Each @Column
 * annotation names the table column and, for text, its declared length. No method computes,
 * validates or links one field to another. Any consistency between quantities, keys or dates is
 * kept entirely by the code that fills and reads the object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Instances can be written with Java serialization, which covers every field here, including the
 * mutable Date objects. Because equals and hashCode are not overridden, two instances with the
 * same recKey are still separate entries in a HashSet or HashMap.
 */
public class Invqty implements Serializable {

    /**
     * The value is kept fixed, so previously serialized instances still deserialize after a field
     * is added, with the new field left null. Changing this number makes those older streams fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The own key is a BigDecimal while the keys that refer to other records are BigInteger, so
     * matching them needs a conversion. BigDecimal.equals also compares scale, so 5 and 5.0 are
     * not equal; compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The length values are column metadata only and the setters never check them, so this object
     * accepts a nine-character orgId even though the column is declared with length 8.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ASSORTMENT_ID", length = 32)
    private String assortmentId;

    /**
     * batchId1 is declared with length 32, while batchId2 to batchId4 allow 256. A 100-character
     * batch value that fits a later slot does not fit the first.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;

    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;

    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;

    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;

    /**
     * inDate and oriInDate are separate fields, and setting one never changes the other.
     */
    @Column(name = "IN_DATE")
    private Date inDate;

    @Column(name = "INV_LINE_KEY", length = 256)
    private String invLineKey;

    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;

    /**
     * openQty, openUomQty, stkQty, uomQty and uomRatio are stored independently. Calling setUomQty
     * leaves stkQty and openQty as they were, so a caller that changes one quantity must update
     * the related ones itself.
     */
    @Column(name = "OPEN_QTY")
    private BigDecimal openQty;

    @Column(name = "OPEN_UOM_QTY")
    private BigDecimal openUomQty;

    @Column(name = "ORI_IN_DATE")
    private Date oriInDate;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "QTYAREA_ID", length = 32)
    private String qtyareaId;

    @Column(name = "REF1", length = 512)
    private String ref1;

    @Column(name = "REF2", length = 512)
    private String ref2;

    @Column(name = "REF3", length = 512)
    private String ref3;

    @Column(name = "REF4", length = 512)
    private String ref4;

    /**
     * These BigInteger keys hold references to other records as plain numbers. Nothing here loads
     * or checks the record they point at, and null means no reference has been set.
     */
    @Column(name = "REF_INVQTY_REC_KEY")
    private BigInteger refInvqtyRecKey;

    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_LINE_BATCH_REC_KEY")
    private BigInteger srcLineBatchRecKey;

    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    /**
     * A boxed Character lets the flag stay null when unset. Unboxing a null value, for example in
     * a switch or in an == comparison with a char literal, throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * The five stkattr slots share a length of 16 and are independent of one another.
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

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "TO_STORE_ID", length = 32)
    private String toStoreId;

    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    @Column(name = "WO_DOC_ID", length = 32)
    private String woDocId;

    @Column(name = "WO_REC_KEY")
    private BigInteger woRecKey;

    /**
     * The create and last-update user ids and dates are plain fields with nothing to fill them
     * automatically, so whoever saves the object must set them.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null, the starting state for tools that create the object by reflection
     * and then call setters.
     */
    public Invqty() {
    }

    /**
     * Sets only the record key. Every quantity stays null, so calling getStkQty().add(x) right
     * after this constructor throws NullPointerException.
     */
    public Invqty(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAssortmentId() {
        return assortmentId;
    }

    public void setAssortmentId(String assortmentId) {
        this.assortmentId = assortmentId;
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

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result also
     * changes this record's inDate.
     */
    public Date getInDate() {
        return inDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date appear in
     * this object.
     */
    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }

    public String getInvLineKey() {
        return invLineKey;
    }

    public void setInvLineKey(String invLineKey) {
        this.invLineKey = invLineKey;
    }

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public BigDecimal getOpenQty() {
        return openQty;
    }

    public void setOpenQty(BigDecimal openQty) {
        this.openQty = openQty;
    }

    public BigDecimal getOpenUomQty() {
        return openUomQty;
    }

    public void setOpenUomQty(BigDecimal openUomQty) {
        this.openUomQty = openUomQty;
    }

    public Date getOriInDate() {
        return oriInDate;
    }

    public void setOriInDate(Date oriInDate) {
        this.oriInDate = oriInDate;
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

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public BigInteger getRefInvqtyRecKey() {
        return refInvqtyRecKey;
    }

    public void setRefInvqtyRecKey(BigInteger refInvqtyRecKey) {
        this.refInvqtyRecKey = refInvqtyRecKey;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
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

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineBatchRecKey() {
        return srcLineBatchRecKey;
    }

    public void setSrcLineBatchRecKey(BigInteger srcLineBatchRecKey) {
        this.srcLineBatchRecKey = srcLineBatchRecKey;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * BigDecimal is immutable, so callers cannot change this record through the returned value. A
     * result such as getStkQty().add(x) is a new object and takes effect only when passed to
     * setStkQty.
     */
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

    public String getToStoreId() {
        return toStoreId;
    }

    public void setToStoreId(String toStoreId) {
        this.toStoreId = toStoreId;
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

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    /**
     * Stores the ratio as given without rejecting zero or null, so code that divides by
     * getUomRatio() must handle both cases.
     */
    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public BigInteger getWoRecKey() {
        return woRecKey;
    }

    public void setWoRecKey(BigInteger woRecKey) {
        this.woRecKey = woRecKey;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Like getInDate, this returns the live Date held by the record.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Nothing compares this value with createDate, so a lastupdate earlier than the creation date
     * is accepted.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}

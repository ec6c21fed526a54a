/*
 * Holds one inventory-value line as plain fields, each tagged with @Column giving its column name
 * and, for text, a maximum length. Values go in and out only through paired getters and setters,
 * which store and return exactly what they are given, with no checks, copies or conversion. The
 * line refers to other records through the BigInteger keys mainRecKey, masRecKey, invvalRecKey and
 * srcRecKey, while its own recKey is a BigDecimal. Quantities, unit costs and values appear in
 * both plain and trn-prefixed forms, and nothing here derives one from another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Implements Serializable but defines neither equals nor hashCode, so two instances with the same
 * recKey are still different objects in a HashSet or as map keys.
 */
public class InvvaluelineFifo implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still reads data written before fields were added or
     * removed; fields absent from the stream come back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal, unlike the BigInteger keys below, so matching recKey against a mainRecKey or
     * masRecKey value needs a conversion such as new BigDecimal(key). BigDecimal.equals also
     * counts scale, so 5 and 5.0 are unequal, while compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * The lengths are metadata on the annotation only; setBatchId1 stores a 40-character string
     * unchanged, and any limit applies only where the column length is enforced outside this
     * class.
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
     * java.util.Date is mutable and getInDate hands back the stored reference, so calling setTime
     * on the result also changes this line's inDate; oriInDate behaves the same way.
     */
    @Column(name = "IN_DATE")
    private Date inDate;

    @Column(name = "INVVAL_REC_KEY")
    private BigInteger invvalRecKey;

    @Column(name = "NEW_UNIT_COST")
    private BigDecimal newUnitCost;

    /**
     * Boolean here while trnNewValue is BigDecimal, so it has three states: true, false, and null
     * until set.
     */
    @Column(name = "NEW_VALUE")
    private Boolean newValue;

    @Column(name = "OLD_UNIT_COST")
    private BigDecimal oldUnitCost;

    @Column(name = "ORI_IN_DATE")
    private Date oriInDate;

    @Column(name = "SKU_ID", length = 128)
    private String skuId;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "SRC_SRC_DOC_ID", length = 32)
    private String srcSrcDocId;

    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * stkQty, stkValue and the unit costs are stored independently; nothing here keeps stkValue
     * equal to stkQty times a unit cost, so a caller changing one must update the others itself.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;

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

    /**
     * Each trn-prefixed amount is a separate field from its plain counterpart (adjValue,
     * newUnitCost, oldUnitCost, stkValue); setting one never changes the other.
     */
    @Column(name = "TRN_ADJ_VALUE")
    private BigDecimal trnAdjValue;

    @Column(name = "TRN_NEW_UNIT_COST")
    private BigDecimal trnNewUnitCost;

    @Column(name = "TRN_NEW_VALUE")
    private BigDecimal trnNewValue;

    @Column(name = "TRN_OLD_UNIT_COST")
    private BigDecimal trnOldUnitCost;

    @Column(name = "TRN_STK_VALUE")
    private BigDecimal trnStkValue;

    @Column(name = "VALAREA_ID", length = 32)
    private String valareaId;
    /**
     * BigDecimal, so sort lines by lineNo with compareTo; equals treats 1 and 1.0 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ADJ_VALUE")
    private BigDecimal adjValue;

    /**
     * Leaves every field null, recKey included.
     */
    public InvvaluelineFifo() {
    }

    /**
     * Sets only recKey. Every other field, numeric ones included, stays null rather than zero, so
     * getStkQty().add(x) throws NullPointerException until setStkQty has been called.
     */
    public InvvaluelineFifo(BigDecimal recKey) {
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

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public Date getInDate() {
        return inDate;
    }

    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }

    public BigInteger getInvvalRecKey() {
        return invvalRecKey;
    }

    public void setInvvalRecKey(BigInteger invvalRecKey) {
        this.invvalRecKey = invvalRecKey;
    }

    public BigDecimal getNewUnitCost() {
        return newUnitCost;
    }

    public void setNewUnitCost(BigDecimal newUnitCost) {
        this.newUnitCost = newUnitCost;
    }

    /**
     * Returns the boxed Boolean; using it directly in an if before setNewValue has been called
     * unboxes null and throws NullPointerException.
     */
    public Boolean getNewValue() {
        return newValue;
    }

    public void setNewValue(Boolean newValue) {
        this.newValue = newValue;
    }

    public BigDecimal getOldUnitCost() {
        return oldUnitCost;
    }

    public void setOldUnitCost(BigDecimal oldUnitCost) {
        this.oldUnitCost = oldUnitCost;
    }

    public Date getOriInDate() {
        return oriInDate;
    }

    public void setOriInDate(Date oriInDate) {
        this.oriInDate = oriInDate;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcSrcDocId() {
        return srcSrcDocId;
    }

    public void setSrcSrcDocId(String srcSrcDocId) {
        this.srcSrcDocId = srcSrcDocId;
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

    /**
     * Returns the stored reference unchanged; because BigDecimal is immutable, the caller cannot
     * alter this line through it, unlike the Date getters.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getStkValue() {
        return stkValue;
    }

    public void setStkValue(BigDecimal stkValue) {
        this.stkValue = stkValue;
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

    public BigDecimal getTrnAdjValue() {
        return trnAdjValue;
    }

    public void setTrnAdjValue(BigDecimal trnAdjValue) {
        this.trnAdjValue = trnAdjValue;
    }

    public BigDecimal getTrnNewUnitCost() {
        return trnNewUnitCost;
    }

    public void setTrnNewUnitCost(BigDecimal trnNewUnitCost) {
        this.trnNewUnitCost = trnNewUnitCost;
    }

    public BigDecimal getTrnNewValue() {
        return trnNewValue;
    }

    public void setTrnNewValue(BigDecimal trnNewValue) {
        this.trnNewValue = trnNewValue;
    }

    public BigDecimal getTrnOldUnitCost() {
        return trnOldUnitCost;
    }

    public void setTrnOldUnitCost(BigDecimal trnOldUnitCost) {
        this.trnOldUnitCost = trnOldUnitCost;
    }

    /**
     * No rounding or scale is applied on get or set, so a value set as 10.500 comes back with
     * scale 3.
     */
    public BigDecimal getTrnStkValue() {
        return trnStkValue;
    }

    public void setTrnStkValue(BigDecimal trnStkValue) {
        this.trnStkValue = trnStkValue;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getAdjValue() {
        return adjValue;
    }

    public void setAdjValue(BigDecimal adjValue) {
        this.adjValue = adjValue;
    }
}

/*
 * Holds one line's keys and line number, identifying texts, quantities, costs and values in two
 * parallel groups (plain and trn-prefixed), pricing and weight fields, and audit fields, each
 * tagged with its column name and, for strings, its declared length. The class only stores and
 * returns values: no method computes a cost or value from another field, checks a length, or keeps
 * one field in step with another. Apart from uomQty, which starts at zero, every field starts
 * null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Invvalueline implements Serializable {

    /**
     * Fixed so serialized instances stay readable after fields are added; an added field reads
     * back with its default from an older stream.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal, and BigDecimal.equals compares scale too, so keys of 7 and 7.00
     * differ by equals but match by compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * mainRecKey and masRecKey are BigInteger while recKey is BigDecimal, so matching them against
     * a recKey needs a conversion such as recKey.toBigInteger().
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * adjValue, newValue, oldUnitCost, newUnitCost, stkValue and stdCost are stored independently:
     * setting stkQty to 10 and newUnitCost to 2.5 leaves newValue unchanged, so a total such as 25
     * has to be set explicitly if it is wanted.
     */
    @Column(name = "ADJ_VALUE")
    private BigDecimal adjValue;

    /**
     * The setters never check declared lengths: a 40-character value given to setBatchId1 is kept
     * even though BATCH_ID1 declares 32.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;

    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;

    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;

    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;

    @Column(name = "LINE_REF", length = 128)
    private String lineRef;

    /**
     * model, name, pluId, skuId and stkId are separate strings with nothing linking them inside
     * this class; changing one leaves the others as they were.
     */
    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "NEW_UNIT_COST")
    private BigDecimal newUnitCost;

    @Column(name = "NEW_VALUE")
    private BigDecimal newValue;

    @Column(name = "OLD_UNIT_COST")
    private BigDecimal oldUnitCost;

    @Column(name = "PLU_ID", length = 32)
    private String pluId;

    @Column(name = "REF1", length = 512)
    private String ref1;

    @Column(name = "REF2", length = 512)
    private String ref2;

    @Column(name = "REF3", length = 512)
    private String ref3;

    @Column(name = "REF4", length = 512)
    private String ref4;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SKU_ID", length = 128)
    private String skuId;

    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    @Column(name = "STD_COST")
    private BigDecimal stdCost;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * stkQty may be negative, zero or null; nothing here restricts its sign or scale.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;

    /**
     * Each stkattrN field pairs by name with a stkattrN_ID field, both declaring 16 characters;
     * the two halves are kept separately, so setting one does not update the other.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;

    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;

    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;

    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;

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
     * The trn-prefixed values mirror adjValue, newUnitCost, newValue, oldUnitCost and stkValue by
     * name but are separate fields; setting one side never changes the other.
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

    /**
     * uom and uomId are two separate strings of up to 16 characters; setting one does not fill the
     * other.
     */
    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * The audit fields get no default and no automatic update; the two Date fields are held by
     * reference, so changing a Date after passing it in or reading it out changes this line too.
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
     * uomQty is the only field given a starting value, so a new line reports BigDecimal.ZERO
     * instead of null; setUomQty(null) still replaces it with null, so readers cannot assume it is
     * non-null.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty = BigDecimal.ZERO;
    /**
     * netPrice, listPrice, discChr and discNum are held side by side, with nothing deriving
     * netPrice from listPrice and the discount fields; discChr is text and discNum is numeric, so
     * the two can disagree.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * unitWeight is a number and unitWeightUom its unit text of up to 32 characters; no unit
     * conversion happens here.
     */
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "UNIT_WEIGHT_UOM", length = 32)
    private String unitWeightUom;
    /**
     * uomRatio is not applied anywhere in this class: a line with uomQty 3 and uomRatio 12 still
     * returns whatever stkQty was set, not 36.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    /**
     * The public no-argument constructor lets reflection-based mappers create an empty line and
     * fill it through the setters.
     */
    public Invvalueline() {
    }

    /**
     * Sets only recKey; uomQty is still zero because field initializers run before the constructor
     * body.
     */
    public Invvalueline(BigDecimal recKey) {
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

    public String getLineRef() {
        return lineRef;
    }

    public void setLineRef(String lineRef) {
        this.lineRef = lineRef;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNewUnitCost() {
        return newUnitCost;
    }

    public void setNewUnitCost(BigDecimal newUnitCost) {
        this.newUnitCost = newUnitCost;
    }

    public BigDecimal getNewValue() {
        return newValue;
    }

    public void setNewValue(BigDecimal newValue) {
        this.newValue = newValue;
    }

    public BigDecimal getOldUnitCost() {
        return oldUnitCost;
    }

    public void setOldUnitCost(BigDecimal oldUnitCost) {
        this.oldUnitCost = oldUnitCost;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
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

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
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

    public BigDecimal getTrnStkValue() {
        return trnStkValue;
    }

    public void setTrnStkValue(BigDecimal trnStkValue) {
        this.trnStkValue = trnStkValue;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    /**
     * Returns null only after setUomQty(null), since the field initializer starts it at zero.
     */
    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    /**
     * Accepts zero or null without complaint; nothing in this class divides by the ratio.
     */
    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }
}

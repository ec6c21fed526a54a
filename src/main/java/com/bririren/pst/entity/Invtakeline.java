/*
 * Holds one line-level record and gives each value a plain getter and setter. The values are a
 * decimal record key and line number, BigInteger keys linking other records, ten analysis codes,
 * batch and stock-attribute codes with their ids, prices, and counted, difference, in-transit and
 * source quantities. Create and update audit fields are included. Each field has an @Column
 * annotation naming its column and, for text, its length. No method computes a difference, a value
 * or a total. Figures such as diffStkQty and diffStkValue hold whatever the caller set and agree
 * with the quantities only if the caller keeps them so.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Because equals and hashCode are not overridden, two lines are equal only when they are the same
 * object, even with matching recKey or lineNo. This matters when lines are put in sets or used as
 * map keys.
 */
public class Invtakeline implements Serializable {

    /**
     * The fixed value keeps older serialized lines readable after fields are added. Changing it
     * makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The own key is a BigDecimal, the link keys are BigInteger, and traceRecKey is a String, so
     * comparing any two of them needs an explicit conversion first.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * lineNo is a BigDecimal, so a value like 1.5 can be stored, and nothing here assigns or
     * orders line numbers. When sorting, compareTo treats 2 and 2.0 as equal, whereas equals does
     * not.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * The counted quantities are set independently of stkQty and uomQty, and nothing here
     * recalculates either pair.
     */
    @Column(name = "ACT_STK_QTY")
    private BigDecimal actStkQty;

    @Column(name = "ACT_UOM_QTY")
    private BigDecimal actUomQty;

    /**
     * The analysis ids are declared in text order, so anaId10 comes right after anaId1. Columns
     * are matched by the name in each annotation, not by declaration position, so reordering these
     * fields does not change which column each one maps to.
     */
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;

    @Column(name = "ANA_ID10", length = 32)
    private String anaId10;

    @Column(name = "ANA_ID2", length = 32)
    private String anaId2;

    @Column(name = "ANA_ID3", length = 32)
    private String anaId3;

    @Column(name = "ANA_ID4", length = 32)
    private String anaId4;

    @Column(name = "ANA_ID5", length = 32)
    private String anaId5;

    @Column(name = "ANA_ID6", length = 32)
    private String anaId6;

    @Column(name = "ANA_ID7", length = 32)
    private String anaId7;

    @Column(name = "ANA_ID8", length = 32)
    private String anaId8;

    @Column(name = "ANA_ID9", length = 32)
    private String anaId9;

    /**
     * batchId1 is limited to 32 characters while batchId2 to batchId4 allow 256. The setters
     * accept longer values without complaint.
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

    /**
     * costPrice, trnCostPrice and retailNetPrice are three separate prices. Nothing here converts
     * between them or multiplies them by a quantity.
     */
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * The three diff fields are stored values, not computed from actStkQty and stkQty. After a
     * counted quantity changes, they still hold the earlier figures until they are set again.
     */
    @Column(name = "DIFF_RETAIL_VALUE")
    private BigDecimal diffRetailValue;

    @Column(name = "DIFF_STK_QTY")
    private BigDecimal diffStkQty;

    @Column(name = "DIFF_STK_VALUE")
    private BigDecimal diffStkValue;

    /**
     * intransitQty is stored on its own and is not added to or subtracted from any other quantity
     * here.
     */
    @Column(name = "INTRANSIT_QTY")
    private BigDecimal intransitQty;

    @Column(name = "LINE_REF", length = 128)
    private String lineRef;

    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * oriRecKey and the src keys hold references to other records as plain numbers. Nothing here
     * resolves them, and null means no link has been set.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "PLU_ID", length = 32)
    private String pluId;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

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

    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;

    @Column(name = "SKU_ID", length = 128)
    private String skuId;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    /**
     * srcLocId allows only 8 characters, far fewer than srcDocId with 64.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * Each stkattr value is paired with an stkattr Id field, both of length 16. Setting stkattr1
     * leaves stkattr1Id unchanged, so the two can drift apart unless both are written.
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

    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;

    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    /**
     * None of the audit dates or user ids is filled automatically; the code that saves the line
     * must set them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * srcQty is kept apart from stkQty and uomQty, and none of them is derived from the others.
     */
    @Column(name = "SRC_QTY")
    private BigDecimal srcQty;

    /**
     * Unlike the BigInteger link keys, this one is text up to 256 characters. It cannot be
     * compared with srcRecKey without parsing.
     */
    @Column(name = "TRACE_REC_KEY", length = 256)
    private String traceRecKey;

    /**
     * Leaves every field null, the starting state for tools that build the line by reflection and
     * then call setters.
     */
    public Invtakeline() {
    }

    /**
     * Sets only the key, so every quantity and price stays null until set.
     */
    public Invtakeline(BigDecimal recKey) {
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

    /**
     * Returns the stored immutable BigDecimal, so callers cannot change the line number through
     * it.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getActStkQty() {
        return actStkQty;
    }

    public void setActStkQty(BigDecimal actStkQty) {
        this.actStkQty = actStkQty;
    }

    public BigDecimal getActUomQty() {
        return actUomQty;
    }

    public void setActUomQty(BigDecimal actUomQty) {
        this.actUomQty = actUomQty;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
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

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Returns null when the value was never set, so arithmetic on it needs a null check first.
     */
    public BigDecimal getDiffRetailValue() {
        return diffRetailValue;
    }

    public void setDiffRetailValue(BigDecimal diffRetailValue) {
        this.diffRetailValue = diffRetailValue;
    }

    public BigDecimal getDiffStkQty() {
        return diffStkQty;
    }

    public void setDiffStkQty(BigDecimal diffStkQty) {
        this.diffStkQty = diffStkQty;
    }

    public BigDecimal getDiffStkValue() {
        return diffStkValue;
    }

    public void setDiffStkValue(BigDecimal diffStkValue) {
        this.diffStkValue = diffStkValue;
    }

    public BigDecimal getIntransitQty() {
        return intransitQty;
    }

    public void setIntransitQty(BigDecimal intransitQty) {
        this.intransitQty = intransitQty;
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

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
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

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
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

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    /**
     * Stores the value as given; a negative, zero or null price is accepted.
     */
    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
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

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    /**
     * Returns the live Date object, so calling setTime on the result changes this line's
     * createDate too.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference rather than copying it.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Nothing compares this with createDate, so an earlier lastupdate is accepted.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public BigDecimal getSrcQty() {
        return srcQty;
    }

    public void setSrcQty(BigDecimal srcQty) {
        this.srcQty = srcQty;
    }

    /**
     * Returns null when no trace key has been set.
     */
    public String getTraceRecKey() {
        return traceRecKey;
    }

    /**
     * Accepts strings of any length here; the 256 limit is only declared on the column.
     */
    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }
}

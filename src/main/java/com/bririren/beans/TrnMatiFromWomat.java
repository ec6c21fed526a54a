/*
 * Holds one row of material data in memory as a mutable bean: quantities as BigDecimal, the row
 * keys recKey and lineRecKey, codes and texts as String, dates as java.util.Date and
 * single-character flags as Character. All behaviour is plain field access. Each setter stores its
 * argument as given and each getter returns the stored reference. Nothing is validated, derived or
 * kept consistent between fields. A caller can fill an instance through any of the constructors
 * and setters in any order, and it can read any field at any time, receiving null for whatever was
 * never set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * It implements Serializable but declares no serialVersionUID, so Java computes the stream
 * identifier from the class's structure. Adding, removing or retyping a field therefore makes
 * previously serialized instances fail to deserialize. No equals or hashCode is declared, so
 * instances compare by identity: two beans holding the same keys are unequal and count as distinct
 * entries in a HashSet.
 */
public class TrnMatiFromWomat implements Serializable{
    
    /**
     * The key is a BigDecimal, unlike lineRecKey and oriRecKey, which are BigInteger.
     * BigDecimal.equals also compares scale, so a recKey of 5 and one of 5.0 are not equal even
     * though compareTo returns 0. Callers matching keys should therefore use compareTo.
     */
    private BigDecimal recKey;

    /**
     * Together with recKey, this identifies the row, as the two-argument constructor shows.
     * Converting between this BigInteger and the BigDecimal recKey needs an explicit toBigInteger
     * or new BigDecimal call.
     */
    private BigInteger lineRecKey;

    /**
     * Like every quantity field below, this starts as null rather than zero. Arithmetic on it,
     * such as trnQty.add(x), throws NullPointerException until a value has been set.
     */
    private BigDecimal trnQty;

    private BigDecimal matNo;

    private String stkIdMat;

    private String name;

    private String model;

    private BigDecimal matQty;

    private BigDecimal balQty;

    private String stkattr1;

    private String stkattr2;

    private String stkattr3;

    private String stkattr4;

    private String stkattr5;

    /**
     * Flag fields are boxed Character and default to null. Assigning the getter's result to a
     * primitive char auto-unboxes it and throws NullPointerException when the flag was never set.
     */
    private Character lineType;

    private BigDecimal shrinkQty;

    private BigDecimal adjQty;

    private BigDecimal issueQty;

    private BigDecimal returnQty;

    private BigDecimal matirQty;

    private String storeId;

    /**
     * Date is mutable and is held by reference. A caller that changes the Date it passed in, or
     * the one it got back, also changes this bean's value.
     */
    private Date dueDate;

    private String ref1;

    private String ref2;

    private String ref3;

    private String ref4;

    private String remark;

    private String docId;

    private BigDecimal planQty;

    private String optId;

    private Date docDate;

    private String projId;

    private String suppId;

    private BigDecimal onhandQty;

    private String batchId1;

    private String batchId2;

    private String batchId3;

    private String batchId4;

    private String srnId;

    private String lineRef1;

    private String lineRef2;

    private String lineRef3;

    private String lineRef4;

    private String lineRemark;

    private String brandId;

    private String cat1Id;

    private String cat2Id;

    private String cat3Id;

    private String cat4Id;

    private String cat5Id;

    private String cat6Id;

    private String cat7Id;

    private String cat8Id;

    private Character bulkFlg;

    private String orgId;

    private String locId;

    private Character statusFlg;

    private BigInteger oriRecKey;

    private Character chkFlg;

    /**
     * All fields start as null, so this constructor suits frameworks that create the bean first
     * and then fill it through setters.
     */
    public TrnMatiFromWomat() {
    }

    /**
     * Sets only recKey. lineRecKey and every other field stay null.
     */
    public TrnMatiFromWomat(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Sets both row keys and leaves the rest null. Either argument may be null, since no check is
     * made.
     */
    public TrnMatiFromWomat(BigDecimal recKey, BigInteger lineRecKey) {
        this.recKey = recKey;
        this.lineRecKey = lineRecKey;
    }

    public BigDecimal getRecKey() {
        return this.recKey;
    }

    /**
     * Accepts any value, including null, a negative number or one with a fractional part. The key
     * is not immutable after construction.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getLineRecKey() {
        return this.lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public BigDecimal getTrnQty() {
        return this.trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public BigDecimal getMatNo() {
        return this.matNo;
    }

    public void setMatNo(BigDecimal matNo) {
        this.matNo = matNo;
    }

    public String getStkIdMat() {
        return this.stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigDecimal getMatQty() {
        return this.matQty;
    }

    public void setMatQty(BigDecimal matQty) {
        this.matQty = matQty;
    }

    /**
     * Returns exactly what was last set. Nothing here computes balQty from matQty, issueQty,
     * returnQty or the other quantities, so keeping them consistent is up to the caller.
     */
    public BigDecimal getBalQty() {
        return this.balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public String getStkattr1() {
        return this.stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return this.stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return this.stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return this.stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return this.stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public Character getLineType() {
        return this.lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getShrinkQty() {
        return this.shrinkQty;
    }

    public void setShrinkQty(BigDecimal shrinkQty) {
        this.shrinkQty = shrinkQty;
    }

    public BigDecimal getAdjQty() {
        return this.adjQty;
    }

    public void setAdjQty(BigDecimal adjQty) {
        this.adjQty = adjQty;
    }

    public BigDecimal getIssueQty() {
        return this.issueQty;
    }

    public void setIssueQty(BigDecimal issueQty) {
        this.issueQty = issueQty;
    }

    public BigDecimal getReturnQty() {
        return this.returnQty;
    }

    public void setReturnQty(BigDecimal returnQty) {
        this.returnQty = returnQty;
    }

    public BigDecimal getMatirQty() {
        return this.matirQty;
    }

    public void setMatirQty(BigDecimal matirQty) {
        this.matirQty = matirQty;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changing the result, for example with
     * setTime, alters this bean's due date.
     */
    public Date getDueDate() {
        return this.dueDate;
    }

    /**
     * Keeps the caller's Date object rather than a snapshot of it. If the caller later changes
     * that Date, this field changes too.
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getRef1() {
        return this.ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return this.ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return this.ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return this.ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDocId() {
        return this.docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public BigDecimal getPlanQty() {
        return this.planQty;
    }

    public void setPlanQty(BigDecimal planQty) {
        this.planQty = planQty;
    }

    public String getOptId() {
        return this.optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public Date getDocDate() {
        return this.docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getProjId() {
        return this.projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSuppId() {
        return this.suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public BigDecimal getOnhandQty() {
        return this.onhandQty;
    }

    public void setOnhandQty(BigDecimal onhandQty) {
        this.onhandQty = onhandQty;
    }

    public String getBatchId1() {
        return this.batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return this.batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return this.batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return this.batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return this.srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public String getLineRef1() {
        return this.lineRef1;
    }

    public void setLineRef1(String lineRef1) {
        this.lineRef1 = lineRef1;
    }

    public String getLineRef2() {
        return this.lineRef2;
    }

    public void setLineRef2(String lineRef2) {
        this.lineRef2 = lineRef2;
    }

    public String getLineRef3() {
        return this.lineRef3;
    }

    public void setLineRef3(String lineRef3) {
        this.lineRef3 = lineRef3;
    }

    public String getLineRef4() {
        return this.lineRef4;
    }

    public void setLineRef4(String lineRef4) {
        this.lineRef4 = lineRef4;
    }

    public String getLineRemark() {
        return this.lineRemark;
    }

    public void setLineRemark(String lineRemark) {
        this.lineRemark = lineRemark;
    }

    public String getBrandId() {
        return this.brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return this.cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return this.cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return this.cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return this.cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return this.cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return this.cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return this.cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return this.cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    /**
     * Returns null when unset. Compare it with equals, or unbox it only after a null check.
     */
    public Character getBulkFlg() {
        return this.bulkFlg;
    }

    public void setBulkFlg(Character bulkFlg) {
        this.bulkFlg = bulkFlg;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return this.locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getStatusFlg() {
        return this.statusFlg;
    }

    /**
     * Any Character is accepted. The bean defines no allowed set of status values.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigInteger getOriRecKey() {
        return this.oriRecKey;
    }

    /**
     * Stored as BigInteger like lineRecKey, not as BigDecimal like recKey, so comparing it with
     * recKey needs a type conversion.
     */
    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public Character getChkFlg() {
        return this.chkFlg;
    }

    /**
     * Last accessor pair. As with the other flags, null clears the value, and no other field
     * reacts to the change.
     */
    public void setChkFlg(Character chkFlg) {
        this.chkFlg = chkFlg;
    }

    
    
}

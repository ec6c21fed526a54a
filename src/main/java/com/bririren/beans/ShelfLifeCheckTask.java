/*
 * Carries one task record identified by recKey for stkId at orgId and locId, with production,
 * warranty and expiry data, a source document reference and who created and inspected it. Every
 * field is a reference or boxed type with no initializer, so a new instance returns null from each
 * getter until its setter runs. Getters and setters only read and replace fields; nothing here
 * derives one field from another or checks any value.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class ShelfLifeCheckTask implements Serializable {
    /**
     * recKey is a BigDecimal while srcRecKey and srcLineRecKey are BigInteger; new
     * BigDecimal(5).equals(BigInteger.valueOf(5)) is false, so matching a key against a source key
     * needs a conversion first.
     */
    private BigDecimal recKey;
    private String orgId;
    private String locId;
    /**
     * java.util.Date is mutable and the getters and setters pass the same object in and out, so
     * calling setTime on a Date after setTaskDate, or on the result of getTaskDate, changes this
     * task's value too.
     */
    private Date taskDate;
    private String stkId;
    private String uomId;
    private Date productionDate;
    /**
     * warrantyDuration is stored apart from productionDate and expireDate; the class does not
     * compute expireDate from them, so keeping the three consistent is left to the caller.
     */
    private Integer warrantyDuration;
    private Date expireDate;
    /**
     * Short holds at most 32767 and may be null; unboxing a null daysToExpire or daysNoAction into
     * a short throws NullPointerException.
     */
    private Short daysToExpire;
    private Short daysNoAction;
    private String suppId;
    private String storeId;
    private String srcCode;
    private String srcLocId;
    private BigInteger srcRecKey;
    private BigInteger srcLineRecKey;
    private String srcDocId;
    /**
     * srcQty is accepted as given, including zero, negative or null.
     */
    private BigDecimal srcQty;
    private Date createDate;
    private String createUserId;
    private String remark;
    /**
     * inspectionDate and inspectionUserId are not set at creation by either constructor and stay
     * null until their setters run.
     */
    private Date inspectionDate;
    private String inspectionUserId;

    /**
     * Leaves all fields null, recKey included.
     */
    public ShelfLifeCheckTask() {
    }

    /**
     * Sets only recKey; every other getter still returns null.
     */
    public ShelfLifeCheckTask(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Date getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(Date taskDate) {
        this.taskDate = taskDate;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Date getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(Date productionDate) {
        this.productionDate = productionDate;
    }

    public Integer getWarrantyDuration() {
        return warrantyDuration;
    }

    public void setWarrantyDuration(Integer warrantyDuration) {
        this.warrantyDuration = warrantyDuration;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Short getDaysToExpire() {
        return daysToExpire;
    }

    public void setDaysToExpire(Short daysToExpire) {
        this.daysToExpire = daysToExpire;
    }

    public Short getDaysNoAction() {
        return daysNoAction;
    }

    public void setDaysNoAction(Short daysNoAction) {
        this.daysNoAction = daysNoAction;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigDecimal getSrcQty() {
        return srcQty;
    }

    public void setSrcQty(BigDecimal srcQty) {
        this.srcQty = srcQty;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(Date inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getInspectionUserId() {
        return inspectionUserId;
    }

    public void setInspectionUserId(String inspectionUserId) {
        this.inspectionUserId = inspectionUserId;
    }
}

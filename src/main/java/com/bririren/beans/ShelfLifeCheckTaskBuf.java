/*
 * Carries one row with the same record, organisation, location, source, stock, store,
 * supplier-category and unit ids as ShelfLifeBuf. It adds a source line key and a task timestamp,
 * and has no status flag or supplier id. Values enter and leave only through the getters and
 * setters, with no validation, so any length or null rule lives with the code that fills the bean.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class ShelfLifeCheckTaskBuf implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * SRC_LINE_REC_KEY and SRC_REC_KEY are both BigInteger, so they compare with equals directly,
     * unlike REC_KEY, which is a BigDecimal and whose equals also weighs scale.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    /**
     * TIMESTAMP keeps the time of day as well as the date, so a task at 14:30 and one at midnight
     * on the same day are unequal under Date.equals.
     */
    @Column(name = "TASK_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date taskDate;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    public ShelfLifeCheckTaskBuf() {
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this bean's
     * taskDate too.
     */
    public Date getTaskDate() {
        return taskDate;
    }

    /**
     * Stores the caller's Date reference as given; later changes the caller makes to that object
     * show up here.
     */
    public void setTaskDate(Date taskDate) {
        this.taskDate = taskDate;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}

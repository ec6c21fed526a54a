/*
 * Holds one record of stock quantities and values for a stkId and storeId, with the store's name,
 * type and position and the fields userId and viewByOthers, all as @Column-tagged plain fields. It
 * shares most quantity fields with InvStoreAttrMatrix. It adds locId, position, storeName,
 * storeType, userId and viewByOthers, and lacks recKey, onhandQty and the five stkattr strings.
 * Nothing is computed or checked here, and all fields start null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class InvStoreAttrSum implements Serializable {

    /**
     * The fixed version id 1L lets older serialized forms load after fields change, with new
     * fields left null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * LOC_ID, like ORG_ID, is declared with length 8; setLocId stores a string of any length.
     */
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "ATD_QTY")
    private BigDecimal atdQty;
    @Column(name = "ATP_QTY")
    private BigDecimal atpQty;
    @Column(name = "BO_QTY")
    private BigDecimal boQty;
    @Column(name = "GR_ALLOCATE_QTY")
    private BigDecimal grAllocateQty;
    @Column(name = "IQC_QTY")
    private BigDecimal iqcQty;
    @Column(name = "LOCATE_QTY")
    private BigDecimal locateQty;
    @Column(name = "PICK_QTY")
    private BigDecimal pickQty;
    @Column(name = "PO_ALLOCATE_QTY")
    private BigDecimal poAllocateQty;
    @Column(name = "PO_QTY")
    private BigDecimal poQty;
    /**
     * POSITION is free text of up to 256 characters, not a number, so sorting by getPosition in
     * String order puts "10" before "9".
     */
    @Column(name = "POSITION", length = 256)
    private String position;
    @Column(name = "PR_QTY")
    private BigDecimal prQty;
    @Column(name = "RES_QTY")
    private BigDecimal resQty;
    @Column(name = "RESDO_QTY")
    private BigDecimal resdoQty;
    @Column(name = "SS_ALLOCATE_QTY")
    private BigDecimal ssAllocateQty;
    @Column(name = "SS_QTY")
    private BigDecimal ssQty;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * STORE_NAME declares no length, unlike the other string columns here, so JPA's default of 255
     * applies to any schema generated from it.
     */
    @Column(name = "STORE_NAME")
    private String storeName;
    /**
     * storeType is a Character that may be null. Comparing it with == against a char literal
     * unboxes it and throws NullPointerException when it is unset, so check for null first.
     */
    @Column(name = "STORE_TYPE")
    private Character storeType;
    @Column(name = "TOTAL_IN_QTY")
    private BigDecimal totalInQty;
    @Column(name = "TOTAL_OTHERIN_QTY")
    private BigDecimal totalOtherinQty;
    @Column(name = "TOTAL_OTHEROUT_QTY")
    private BigDecimal totalOtheroutQty;
    @Column(name = "TOTAL_SELL_QTY")
    private BigDecimal totalSellQty;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "TRN_STK_VALUE")
    private BigDecimal trnStkValue;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * viewByOthers is also a nullable Character, so it needs the same null check as storeType
     * before any comparison with a char.
     */
    @Column(name = "VIEW_BY_OTHERS")
    private Character viewByOthers;
    @Column(name = "WO_QTY")
    private BigDecimal woQty;

    /**
     * Leaves every field null; callers must set each figure they need before reading it.
     */
    public InvStoreAttrSum() {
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

    /**
     * Returns null until setAtdQty has run. Summing this figure across records must therefore
     * treat null as BigDecimal.ZERO.
     */
    public BigDecimal getAtdQty() {
        return atdQty;
    }

    public void setAtdQty(BigDecimal atdQty) {
        this.atdQty = atdQty;
    }

    public BigDecimal getAtpQty() {
        return atpQty;
    }

    public void setAtpQty(BigDecimal atpQty) {
        this.atpQty = atpQty;
    }

    public BigDecimal getBoQty() {
        return boQty;
    }

    public void setBoQty(BigDecimal boQty) {
        this.boQty = boQty;
    }

    public BigDecimal getGrAllocateQty() {
        return grAllocateQty;
    }

    public void setGrAllocateQty(BigDecimal grAllocateQty) {
        this.grAllocateQty = grAllocateQty;
    }

    public BigDecimal getIqcQty() {
        return iqcQty;
    }

    public void setIqcQty(BigDecimal iqcQty) {
        this.iqcQty = iqcQty;
    }

    public BigDecimal getLocateQty() {
        return locateQty;
    }

    public void setLocateQty(BigDecimal locateQty) {
        this.locateQty = locateQty;
    }

    public BigDecimal getPickQty() {
        return pickQty;
    }

    public void setPickQty(BigDecimal pickQty) {
        this.pickQty = pickQty;
    }

    public BigDecimal getPoAllocateQty() {
        return poAllocateQty;
    }

    public void setPoAllocateQty(BigDecimal poAllocateQty) {
        this.poAllocateQty = poAllocateQty;
    }

    public BigDecimal getPoQty() {
        return poQty;
    }

    public void setPoQty(BigDecimal poQty) {
        this.poQty = poQty;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public BigDecimal getPrQty() {
        return prQty;
    }

    public void setPrQty(BigDecimal prQty) {
        this.prQty = prQty;
    }

    public BigDecimal getResQty() {
        return resQty;
    }

    public void setResQty(BigDecimal resQty) {
        this.resQty = resQty;
    }

    public BigDecimal getResdoQty() {
        return resdoQty;
    }

    public void setResdoQty(BigDecimal resdoQty) {
        this.resdoQty = resdoQty;
    }

    public BigDecimal getSsAllocateQty() {
        return ssAllocateQty;
    }

    public void setSsAllocateQty(BigDecimal ssAllocateQty) {
        this.ssAllocateQty = ssAllocateQty;
    }

    public BigDecimal getSsQty() {
        return ssQty;
    }

    public void setSsQty(BigDecimal ssQty) {
        this.ssQty = ssQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * stkQty and stkValue are stored side by side, and no unit cost is derived here. Dividing
     * value by quantity must guard against a null or zero stkQty, because BigDecimal.divide throws
     * ArithmeticException on zero.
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Character getStoreType() {
        return storeType;
    }

    public void setStoreType(Character storeType) {
        this.storeType = storeType;
    }

    public BigDecimal getTotalInQty() {
        return totalInQty;
    }

    public void setTotalInQty(BigDecimal totalInQty) {
        this.totalInQty = totalInQty;
    }

    public BigDecimal getTotalOtherinQty() {
        return totalOtherinQty;
    }

    public void setTotalOtherinQty(BigDecimal totalOtherinQty) {
        this.totalOtherinQty = totalOtherinQty;
    }

    public BigDecimal getTotalOtheroutQty() {
        return totalOtheroutQty;
    }

    public void setTotalOtheroutQty(BigDecimal totalOtheroutQty) {
        this.totalOtheroutQty = totalOtheroutQty;
    }

    public BigDecimal getTotalSellQty() {
        return totalSellQty;
    }

    public void setTotalSellQty(BigDecimal totalSellQty) {
        this.totalSellQty = totalSellQty;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public BigDecimal getTrnStkValue() {
        return trnStkValue;
    }

    public void setTrnStkValue(BigDecimal trnStkValue) {
        this.trnStkValue = trnStkValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the raw Character, or null when it has not been set; no default flag is supplied.
     */
    public Character getViewByOthers() {
        return viewByOthers;
    }

    public void setViewByOthers(Character viewByOthers) {
        this.viewByOthers = viewByOthers;
    }

    public BigDecimal getWoQty() {
        return woQty;
    }

    /**
     * Stores the argument as given, null included, with no rounding and no change of scale.
     */
    public void setWoQty(BigDecimal woQty) {
        this.woQty = woQty;
    }
}

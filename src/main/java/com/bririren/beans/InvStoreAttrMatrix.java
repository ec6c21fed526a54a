/*
 * Holds one record of stock quantities and values, together with its stkId, storeId and five
 * stkattr strings, as plain fields that each carry a javax.persistence @Column. No method computes
 * anything, and the quantity fields are independent of one another. No setter keeps a total or
 * balance in step with another field, so a caller that changes one figure must update any related
 * figure itself. Every field starts null, and the BigDecimal quantities are not defaulted to zero.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class InvStoreAttrMatrix implements Serializable {

    /**
     * The version id is fixed at 1L, so streams written before a field change still deserialize,
     * with absent fields left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal; use compareTo to match keys, because equals treats 7 and 7.00 as
     * different values.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * From here on the quantity fields are BigDecimal and null until set. Adding them with add
     * throws NullPointerException on a null, so replace null with BigDecimal.ZERO first: 3 plus
     * null fails, while 3 plus ZERO gives 3.
     */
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
    /**
     * ONHAND_QTY exists in this class but not in InvStoreAttrSum, so copying a matrix record into
     * a sum record leaves this figure with no destination.
     */
    @Column(name = "ONHAND_QTY")
    private BigDecimal onhandQty;
    @Column(name = "PICK_QTY")
    private BigDecimal pickQty;
    @Column(name = "PO_ALLOCATE_QTY")
    private BigDecimal poAllocateQty;
    @Column(name = "PO_QTY")
    private BigDecimal poQty;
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
    /**
     * Only the column length 32 is declared; setStkId stores a string of any length, and nothing
     * in this class checks it.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * STK_VALUE and TRN_STK_VALUE are amounts kept apart from STK_QTY and TRN_QTY, and no method
     * derives one from the other.
     */
    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;
    /**
     * The five attribute strings each have a declared length of 16. They are separate fields
     * rather than an array, so code that handles all attributes must call each getter by name.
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
    /**
     * The four TOTAL_ fields are stored figures, not sums worked out here, and nothing recomputes
     * them when another quantity changes.
     */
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
    @Column(name = "WO_QTY")
    private BigDecimal woQty;

    /**
     * Leaves every field null, so a new instance reports no quantities at all rather than zero
     * quantities.
     */
    public InvStoreAttrMatrix() {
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

    /**
     * Getters return the stored BigDecimal itself. BigDecimal is immutable, so a caller cannot
     * alter this bean through the returned value.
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

    public BigDecimal getOnhandQty() {
        return onhandQty;
    }

    public void setOnhandQty(BigDecimal onhandQty) {
        this.onhandQty = onhandQty;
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

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    /**
     * BigDecimal keeps the scale it was given, so a stkValue of 12.50 prints as 12.50, not 12.5,
     * even though compareTo finds the two equal.
     */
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

    /**
     * STORE_ID is declared with length 32, and this getter returns whatever setStoreId last
     * stored.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    /**
     * Returns the stored total as it was set; it is not derived from totalInQty or the other
     * TOTAL_ fields.
     */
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

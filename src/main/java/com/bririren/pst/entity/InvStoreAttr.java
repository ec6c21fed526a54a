/*
 * Holds one row of per-store, per-stock figures: a block of BigDecimal quantities and ratios,
 * first and last in and sell dates, five short attribute strings, stock level thresholds and
 * create and update audit fields. Every member is a field with a plain getter and setter, so no
 * total, level or date is worked out here. Each setter replaces one value on its own, leaving
 * every related figure as it was. Numbers are BigDecimal and flags are boxed, so any of them can
 * be null until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so two instances with the same recKey count as different
 * objects, and both are kept when added to a HashSet or used as HashMap keys.
 */
public class InvStoreAttr implements Serializable {

    /**
     * With the id fixed at 1, adding a field still lets older serialized instances load; the added
     * field is simply null after reading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Compare keys with compareTo rather than equals, since equals on BigDecimal is false for 7
     * and 7.00.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * The time stamp is held as a String of up to 64 characters, not a Date, and nothing here
     * parses or formats it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Every quantity field from here on starts null, so arithmetic such as getAtdQty().add(x)
     * throws NullPointerException on a row whose value was never set. BigDecimal is immutable, so
     * a caller changing a quantity has to call the setter with the new result; add alone does not
     * change the stored value.
     */
    @Column(name = "ATD_QTY")
    private BigDecimal atdQty;

    @Column(name = "ATP_QTY")
    private BigDecimal atpQty;

    @Column(name = "BO_QTY")
    private BigDecimal boQty;

    /**
     * Date fields are mutable java.util.Date objects; the getter returns the stored object itself
     * and the setter keeps the caller's object, so a later setTime on either one changes this row.
     */
    @Column(name = "FIRST_IN_DATE")
    private Date firstInDate;

    @Column(name = "FIRST_IN_QTY")
    private BigDecimal firstInQty;

    @Column(name = "FIRST_SELL_DATE")
    private Date firstSellDate;

    @Column(name = "FIRST_SELL_QTY")
    private BigDecimal firstSellQty;

    @Column(name = "GR_ALLOCATE_QTY")
    private BigDecimal grAllocateQty;

    @Column(name = "IQC_QTY")
    private BigDecimal iqcQty;

    @Column(name = "LAST_IN_DATE")
    private Date lastInDate;

    @Column(name = "LAST_IN_QTY")
    private BigDecimal lastInQty;

    @Column(name = "LAST_SELL_DATE")
    private Date lastSellDate;

    @Column(name = "LAST_SELL_QTY")
    private BigDecimal lastSellQty;

    @Column(name = "LOCATE_QTY")
    private BigDecimal locateQty;

    @Column(name = "PICK_QTY")
    private BigDecimal pickQty;

    @Column(name = "PO_ALLOCATE_QTY")
    private BigDecimal poAllocateQty;

    @Column(name = "PO_QTY")
    private BigDecimal poQty;

    @Column(name = "POSITION", length = 256)
    private String position;

    @Column(name = "PR_QTY")
    private BigDecimal prQty;

    @Column(name = "RES_QTY")
    private BigDecimal resQty;

    @Column(name = "RESDO_QTY")
    private BigDecimal resdoQty;

    /**
     * sellRatio and wsRatio are BigDecimal, so dividing to produce or apply them without a
     * MathContext or rounding mode throws ArithmeticException when the result does not terminate,
     * as 1 divided by 3 does.
     */
    @Column(name = "SELL_RATIO")
    private BigDecimal sellRatio;

    @Column(name = "SS_ALLOCATE_QTY")
    private BigDecimal ssAllocateQty;

    @Column(name = "SS_QTY")
    private BigDecimal ssQty;

    /**
     * statusFlg is boxed and may be null, which makes unboxing it to a char throw
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * Each of the five attribute strings is declared with length 16, but the setters accept any
     * length; a 20-character value is kept whole in the object.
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

    /**
     * storeId and stkId together with orgId are all plain strings with no checks, so an empty or
     * null id is stored as given.
     */
    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    /**
     * The total fields are stored independently of the first and last in and sell quantities;
     * setting totalInQty after a receipt does not update lastInQty or firstInQty, and callers must
     * keep them in step themselves.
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

    @Column(name = "WO_QTY")
    private BigDecimal woQty;

    @Column(name = "WS_RATIO")
    private BigDecimal wsRatio;
    /**
     * No ordering between minStkLevel, maxStkLevel and reorderLevel is enforced; a row with min 50
     * and max 10 is accepted by these setters unchanged.
     */
    @Column(name = "MIN_STK_LEVEL")
    private BigDecimal minStkLevel;
    @Column(name = "MAX_STK_LEVEL")
    private BigDecimal maxStkLevel;
    @Column(name = "REORDER_LEVEL")
    private BigDecimal reorderLevel;

    /**
     * The audit fields are filled only through their setters; nothing in this class stamps
     * createDate or lastupdate when a row is built or changed.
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
     * minOrderQty and minTrigerQty are independent of the stock levels above and have no default,
     * so they read as null on a new instance.
     */
    @Column(name = "MIN_ORDER_QTY")
    private BigDecimal minOrderQty;

    @Column(name = "MIN_TRIGER_QTY")
    private BigDecimal minTrigerQty;

    /**
     * Leaves every field null, including recKey.
     */
    public InvStoreAttr() {
    }

    /**
     * Sets only the key; each quantity, date and id remains null until set.
     */
    public InvStoreAttr(BigDecimal recKey) {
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

    /**
     * Hands back the stored Date itself, not a copy.
     */
    public Date getFirstInDate() {
        return firstInDate;
    }

    /**
     * Keeps a reference to the passed Date, so a caller reusing that object for another row
     * changes this one too.
     */
    public void setFirstInDate(Date firstInDate) {
        this.firstInDate = firstInDate;
    }

    public BigDecimal getFirstInQty() {
        return firstInQty;
    }

    public void setFirstInQty(BigDecimal firstInQty) {
        this.firstInQty = firstInQty;
    }

    public Date getFirstSellDate() {
        return firstSellDate;
    }

    public void setFirstSellDate(Date firstSellDate) {
        this.firstSellDate = firstSellDate;
    }

    public BigDecimal getFirstSellQty() {
        return firstSellQty;
    }

    public void setFirstSellQty(BigDecimal firstSellQty) {
        this.firstSellQty = firstSellQty;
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

    public Date getLastInDate() {
        return lastInDate;
    }

    public void setLastInDate(Date lastInDate) {
        this.lastInDate = lastInDate;
    }

    public BigDecimal getLastInQty() {
        return lastInQty;
    }

    public void setLastInQty(BigDecimal lastInQty) {
        this.lastInQty = lastInQty;
    }

    public Date getLastSellDate() {
        return lastSellDate;
    }

    public void setLastSellDate(Date lastSellDate) {
        this.lastSellDate = lastSellDate;
    }

    public BigDecimal getLastSellQty() {
        return lastSellQty;
    }

    public void setLastSellQty(BigDecimal lastSellQty) {
        this.lastSellQty = lastSellQty;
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

    /**
     * position is a free string of up to 256 characters in the column definition; the getter
     * returns it as set.
     */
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

    public BigDecimal getSellRatio() {
        return sellRatio;
    }

    public void setSellRatio(BigDecimal sellRatio) {
        this.sellRatio = sellRatio;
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

    /**
     * May return null, so compare with Character.valueOf or equals rather than unboxing with ==.
     */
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

    public BigDecimal getWoQty() {
        return woQty;
    }

    public void setWoQty(BigDecimal woQty) {
        this.woQty = woQty;
    }

    public BigDecimal getWsRatio() {
        return wsRatio;
    }

    public void setWsRatio(BigDecimal wsRatio) {
        this.wsRatio = wsRatio;
    }

    /**
     * Returns the stored threshold as is; comparing it with stkQty needs compareTo, and both may
     * be null.
     */
    public BigDecimal getMinStkLevel() {
        return minStkLevel;
    }

    public void setMinStkLevel(BigDecimal minStkLevel) {
        this.minStkLevel = minStkLevel;
    }

    public BigDecimal getMaxStkLevel() {
        return maxStkLevel;
    }

    public void setMaxStkLevel(BigDecimal maxStkLevel) {
        this.maxStkLevel = maxStkLevel;
    }

    public BigDecimal getReorderLevel() {
        return reorderLevel;
    }

    public void setReorderLevel(BigDecimal reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the stored Date object, so changing it alters this row's create date.
     */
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
     * Returns the stored Date object; callers that only read it should copy it before modifying.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public BigDecimal getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    /**
     * Reads the minTrigerQty field exactly as set, null if never set.
     */
    public BigDecimal getMinTrigerQty() {
        return minTrigerQty;
    }

    public void setMinTrigerQty(BigDecimal minTrigerQty) {
        this.minTrigerQty = minTrigerQty;
    }
}

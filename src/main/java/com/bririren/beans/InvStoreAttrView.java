/*
 * Holds one row of stock-per-store data in plain mutable fields, each mapped field annotated with
 * the database column it corresponds to, and exposes every mapped field through a getter and
 * setter pair that only reads or assigns that one field. Values enter through the setters, or
 * through whatever reads the column annotations, and leave through the getters. No method reads or
 * changes any field but its own, so calls can come in any order and there is no derived state to
 * keep in step. The class itself carries no entity or table annotation; only its fields carry
 * mappings. Numeric values come as String, BigInteger or BigDecimal depending on the field, so
 * callers must check each field's type before combining values.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Default Java serialization writes every instance field, and each field type used here (String,
 * BigInteger, BigDecimal, Date, Character) is itself Serializable, so an instance serializes
 * without custom code. The class does not override equals, hashCode or toString, so two instances
 * with identical field values are not equal, hash differently in a HashSet, and print as the class
 * name plus a hash code rather than their contents.
 */
public class InvStoreAttrView implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * an InvalidClassException. Adding or removing fields while keeping it at 1L lets old streams
     * still load, with any new fields left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Nothing in this class assigns or checks recKey, so it stays null until a setter or the
     * mapper fills it, and two instances may carry the same value.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * With no length attribute on the String columns here, JPA's default length of 255 applies
     * only if the schema is generated from these annotations; the setters impose no length limit
     * of their own.
     */
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * The eight category IDs are separate fields with separate accessors rather than an array, so
     * there is no loop or index over them; adding a ninth level means a new field, a new
     * annotation and two new accessors.
     */
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "CAT4_ID")
    private String cat4Id;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "CAT6_ID")
    private String cat6Id;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "CAT8_ID")
    private String cat8Id;
    /**
     * The accessors for zoneId and the three store category fields sit near the end of the class,
     * after getRptExgRate, not beside the other identifier accessors.
     */
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "STORECAT1_ID")
    private String storecat1Id;
    @Column(name = "STORECAT2_ID")
    private String storecat2Id;
    @Column(name = "STORECAT3_ID")
    private String storecat3Id;
    /**
     * These prices are BigInteger, which has no scale, so they can hold only whole numbers; a
     * value such as 12.50 cannot be carried in these fields.
     */
    @Column(name = "LIST_PRICE")
    private BigInteger listPrice;
    @Column(name = "NET_PRICE")
    private BigInteger netPrice;
    @Column(name = "RETAIL_LIST_PRICE")
    private BigInteger retailListPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigInteger retailNetPrice;
    /**
     * Two attribute ID fields sit beside five attribute value fields; no code here pairs an ID
     * with a value or checks that they agree.
     */
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    /**
     * These quantities are held as text, so callers must parse them before doing arithmetic.
     * Comparing them as strings is lexical: "10" sorts before "9".
     */
    @Column(name = "STK_QTY")
    private String stkQty;
    /**
     * BigDecimal equals() compares scale as well as value, so 1.0 and 1.00 are not equal. Use
     * compareTo() when testing these amounts for equality.
     */
    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;
    /**
     * unitCost is a BigInteger while stkValue is a BigDecimal, and nothing here ties them
     * together. A caller multiplying them must convert first, for example new BigDecimal(unitCost)
     * times a parsed stkQty: a unit cost of 12 and a quantity text of "3" give 36.
     */
    @Column(name = "UNIT_COST")
    private BigInteger unitCost;
    @Column(name = "TRN_STK_VALUE")
    private BigDecimal trnStkValue;
    /**
     * unitTrnCost, like unitCost, is whole-number only, while its companion trnStkValue above is a
     * BigDecimal and can hold fractions.
     */
    @Column(name = "UNIT_TRN_COST")
    private BigInteger unitTrnCost;
    /**
     * Parsing any of these quantity strings with new BigDecimal(text) throws NumberFormatException
     * for text that is not a number, such as "abc", and NullPointerException when the field is
     * null, so each parse needs a guard.
     */
    @Column(name = "ATP_QTY")
    private String atpQty;
    @Column(name = "ATD_QTY")
    private String atdQty;
    @Column(name = "PO_QTY")
    private String poQty;
    @Column(name = "PR_QTY")
    private String prQty;
    @Column(name = "WO_QTY")
    private String woQty;
    @Column(name = "TRN_QTY")
    private String trnQty;
    @Column(name = "RES_QTY")
    private String resQty;
    @Column(name = "RESDO_QTY")
    private String resdoQty;
    @Column(name = "LOCATE_QTY")
    private String locateQty;
    @Column(name = "BO_QTY")
    private String boQty;
    @Column(name = "IQC_QTY")
    private String iqcQty;
    /**
     * TIMESTAMP keeps both the date and the time of day. Switching to TemporalType.DATE would drop
     * the time part on load and store, and removing the annotation leaves a java.util.Date field
     * without the temporal type that JPA requires for it.
     */
    @Column(name = "FIRST_IN_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date firstInDate;
    /**
     * The in and sell quantities are BigDecimal, unlike stkQty and the other quantities above,
     * which are strings, so the two groups cannot be added without converting one side.
     */
    @Column(name = "FIRST_IN_QTY")
    private BigDecimal firstInQty;
    /**
     * Nothing in this class checks that lastInDate is on or after firstInDate; any pair of dates,
     * or nulls, is accepted.
     */
    @Column(name = "LAST_IN_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastInDate;
    @Column(name = "LAST_IN_QTY")
    private BigDecimal lastInQty;
    /**
     * totalInQty is stored as given and is not computed from the first and last in quantities, so
     * it can disagree with them.
     */
    @Column(name = "TOTAL_IN_QTY")
    private BigDecimal totalInQty;
    @Column(name = "FIRST_SELL_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date firstSellDate;
    @Column(name = "FIRST_SELL_QTY")
    private BigDecimal firstSellQty;
    @Column(name = "LAST_SELL_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastSellDate;
    @Column(name = "LAST_SELL_QTY")
    private BigDecimal lastSellQty;
    @Column(name = "TOTAL_SELL_QTY")
    private BigDecimal totalSellQty;
    /**
     * The other-in and other-out totals are independent fields; a net movement figure has to be
     * computed by the caller, for example 40 in minus 15 out gives 25.
     */
    @Column(name = "TOTAL_OTHERIN_QTY")
    private BigDecimal totalOtherinQty;
    @Column(name = "TOTAL_OTHEROUT_QTY")
    private BigDecimal totalOtheroutQty;
    /**
     * If a caller derives a ratio with BigDecimal.divide, a scale and rounding mode are needed for
     * results that do not terminate: 1 divided by 3 with no MathContext throws
     * ArithmeticException.
     */
    @Column(name = "WS_RATIO")
    private BigDecimal wsRatio;
    @Column(name = "SELL_RATIO")
    private BigDecimal sellRatio;
    /**
     * No check keeps minStkLevel at or below maxStkLevel, or reorderLevel between them; the
     * setters accept any value, including negatives and null.
     */
    @Column(name = "MIN_STK_LEVEL")
    private BigDecimal minStkLevel;
    @Column(name = "MAX_STK_LEVEL")
    private BigDecimal maxStkLevel;
    @Column(name = "REORDER_LEVEL")
    private BigDecimal reorderLevel;
    @Column(name = "MIN_ORDER_QTY")
    private BigDecimal minOrderQty;
    @Column(name = "MIN_TRIGER_QTY")
    private BigDecimal minTrigerQty;
    /**
     * POSITION is mapped as free text and is not tied to any other field here.
     */
    @Column(name = "POSITION")
    private String position;
    /**
     * noMoveDay is a BigInteger, so a count of days carries no fractional part.
     */
    @Column(name = "NO_MOVE_DAY")
    private BigInteger noMoveDay;
    /**
     * The flags use the Character wrapper so a NULL column reads as null. A primitive char could
     * not hold that value.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * takeId and takeEmpId are plain strings with no link to other fields in this class.
     */
    @Column(name = "TAKE_ID")
    private String takeId;
    @Column(name = "TAKE_EMP_ID")
    private String takeEmpId;
    @Column(name = "UPDATE_FLG")
    private Character updateFlg;
    /**
     * Like the prices, this rate is a BigInteger, so it can hold only whole numbers.
     */
    @Column(name = "RPT_EXG_RATE")
    private BigInteger rptExgRate;
    /**
     * The length attribute describes the column for schema generation only; the setters do not
     * check it, so a 600-character string is stored here unchanged and only the database or
     * provider can reject it.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * REF5 is declared with length 256 while its neighbours REF4 and REF6 use 512.
     */
    @Column(name = "REF5", length = 256)
    private String ref5;
    @Column(name = "REF6", length = 512)
    private String ref6;
    @Column(name = "REF7", length = 512)
    private String ref7;
    @Column(name = "REF8", length = 512)
    private String ref8;
    /**
     * From REF9 through REF32 every reference column is declared with length 256.
     */
    @Column(name = "REF9", length = 256)
    private String ref9;
    @Column(name = "REF10", length = 256)
    private String ref10;
    @Column(name = "REF11", length = 256)
    private String ref11;
    @Column(name = "REF12", length = 256)
    private String ref12;
    @Column(name = "REF13", length = 256)
    private String ref13;
    @Column(name = "REF14", length = 256)
    private String ref14;
    @Column(name = "REF15", length = 256)
    private String ref15;
    @Column(name = "REF16", length = 256)
    private String ref16;
    @Column(name = "REF17", length = 256)
    private String ref17;
    @Column(name = "REF18", length = 256)
    private String ref18;
    @Column(name = "REF19", length = 256)
    private String ref19;
    @Column(name = "REF20", length = 256)
    private String ref20;
    @Column(name = "REF21", length = 256)
    private String ref21;
    @Column(name = "REF22", length = 256)
    private String ref22;
    @Column(name = "REF23", length = 256)
    private String ref23;
    @Column(name = "REF24", length = 256)
    private String ref24;
    @Column(name = "REF25", length = 256)
    private String ref25;
    @Column(name = "REF26", length = 256)
    private String ref26;
    @Column(name = "REF27", length = 256)
    private String ref27;
    @Column(name = "REF28", length = 256)
    private String ref28;
    @Column(name = "REF29", length = 256)
    private String ref29;
    @Column(name = "REF30", length = 256)
    private String ref30;
    @Column(name = "REF31", length = 256)
    private String ref31;
    @Column(name = "REF32", length = 256)
    private String ref32;

    /**
     * This constructor is written out so that adding another constructor does not remove the
     * no-argument form that bean-style mappers use to create instances.
     */
    public InvStoreAttrView() {
    }

    /**
     * All accessors store and return the field reference as it is, with no copying and no null
     * check.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        // String, BigInteger, BigDecimal and Character are immutable, so sharing the reference
        // with the caller cannot change this bean's value; only the Date fields can be changed
        // from outside this way.
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        // The identifier is stored exactly as passed, with no trimming or case change, so "A1" and
        // "a1" stay distinct values.
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public BigInteger getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigInteger listPrice) {
        this.listPrice = listPrice;
    }

    public BigInteger getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigInteger netPrice) {
        this.netPrice = netPrice;
    }

    public BigInteger getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigInteger retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public BigInteger getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigInteger retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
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

    public String getStkQty() {
        return stkQty;
    }

    public void setStkQty(String stkQty) {
        // The text is kept as passed, with no parse or trim, so a value with spaces such as " 5"
        // is stored with those spaces.
        this.stkQty = stkQty;
    }

    public BigDecimal getStkValue() {
        return stkValue;
    }

    public void setStkValue(BigDecimal stkValue) {
        // The BigDecimal keeps the scale it arrives with, so setting 1.0 and later reading it back
        // gives 1.0, not 1.00.
        this.stkValue = stkValue;
    }

    public BigInteger getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigInteger unitCost) {
        this.unitCost = unitCost;
    }

    public BigDecimal getTrnStkValue() {
        return trnStkValue;
    }

    public void setTrnStkValue(BigDecimal trnStkValue) {
        this.trnStkValue = trnStkValue;
    }

    public BigInteger getUnitTrnCost() {
        return unitTrnCost;
    }

    public void setUnitTrnCost(BigInteger unitTrnCost) {
        this.unitTrnCost = unitTrnCost;
    }

    public String getAtpQty() {
        return atpQty;
    }

    public void setAtpQty(String atpQty) {
        this.atpQty = atpQty;
    }

    public String getAtdQty() {
        return atdQty;
    }

    public void setAtdQty(String atdQty) {
        this.atdQty = atdQty;
    }

    public String getPoQty() {
        return poQty;
    }

    public void setPoQty(String poQty) {
        this.poQty = poQty;
    }

    public String getPrQty() {
        return prQty;
    }

    public void setPrQty(String prQty) {
        this.prQty = prQty;
    }

    public String getWoQty() {
        return woQty;
    }

    public void setWoQty(String woQty) {
        this.woQty = woQty;
    }

    public String getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(String trnQty) {
        this.trnQty = trnQty;
    }

    public String getResQty() {
        return resQty;
    }

    public void setResQty(String resQty) {
        this.resQty = resQty;
    }

    public String getResdoQty() {
        return resdoQty;
    }

    public void setResdoQty(String resdoQty) {
        this.resdoQty = resdoQty;
    }

    public String getLocateQty() {
        return locateQty;
    }

    public void setLocateQty(String locateQty) {
        this.locateQty = locateQty;
    }

    public String getBoQty() {
        return boQty;
    }

    public void setBoQty(String boQty) {
        this.boQty = boQty;
    }

    public String getIqcQty() {
        return iqcQty;
    }

    public void setIqcQty(String iqcQty) {
        this.iqcQty = iqcQty;
    }

    /**
     * java.util.Date is mutable and is returned without a copy, so a caller that changes the
     * returned object also changes this bean. The other Date getters behave the same way.
     */
    public Date getFirstInDate() {
        return firstInDate;
    }

    /**
     * The caller's Date is kept as it is, so changing it later also changes this bean.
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

    public Date getLastInDate() {
        return lastInDate;
    }

    public void setLastInDate(Date lastInDate) {
        // A null argument is stored as null, and getLastInDate then returns null.
        this.lastInDate = lastInDate;
    }

    public BigDecimal getLastInQty() {
        return lastInQty;
    }

    public void setLastInQty(BigDecimal lastInQty) {
        this.lastInQty = lastInQty;
    }

    public BigDecimal getTotalInQty() {
        return totalInQty;
    }

    public void setTotalInQty(BigDecimal totalInQty) {
        this.totalInQty = totalInQty;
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

    public Date getLastSellDate() {
        // A caller that needs a copy independent of this bean can build one with new
        // Date(getLastSellDate().getTime()) after checking for null.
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

    public BigDecimal getTotalSellQty() {
        return totalSellQty;
    }

    public void setTotalSellQty(BigDecimal totalSellQty) {
        // totalSellQty is stored as given and is not recomputed from the first and last sell
        // quantities.
        this.totalSellQty = totalSellQty;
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

    public BigDecimal getWsRatio() {
        return wsRatio;
    }

    public void setWsRatio(BigDecimal wsRatio) {
        this.wsRatio = wsRatio;
    }

    public BigDecimal getSellRatio() {
        return sellRatio;
    }

    public void setSellRatio(BigDecimal sellRatio) {
        this.sellRatio = sellRatio;
    }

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
        // The reorder level is stored as given; no check compares it with the minimum or maximum
        // stock levels.
        this.reorderLevel = reorderLevel;
    }

    public BigDecimal getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public BigDecimal getMinTrigerQty() {
        return minTrigerQty;
    }

    public void setMinTrigerQty(BigDecimal minTrigerQty) {
        this.minTrigerQty = minTrigerQty;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public BigInteger getNoMoveDay() {
        return noMoveDay;
    }

    public void setNoMoveDay(BigInteger noMoveDay) {
        this.noMoveDay = noMoveDay;
    }

    /**
     * Returns null when the column held no value, so unboxing this result to a char without a
     * check throws a NullPointerException.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        // Any char is accepted here, including values no other code recognises; passing a char
        // literal such as 'Y' autoboxes it to a Character.
        this.statusFlg = statusFlg;
    }

    public String getTakeId() {
        return takeId;
    }

    public void setTakeId(String takeId) {
        this.takeId = takeId;
    }

    public String getTakeEmpId() {
        return takeEmpId;
    }

    public void setTakeEmpId(String takeEmpId) {
        this.takeEmpId = takeEmpId;
    }

    /**
     * Returns null when the column held no value, so unboxing this result to a char without a
     * check throws a NullPointerException.
     */
    public Character getUpdateFlg() {
        // Character.valueOf caches only values up to 127, so comparing two flags with == can
        // appear to work for those and fail for others; equals() compares the values themselves.
        return updateFlg;
    }

    public void setUpdateFlg(Character updateFlg) {
        this.updateFlg = updateFlg;
    }

    public BigInteger getRptExgRate() {
        return rptExgRate;
    }

    public void setRptExgRate(BigInteger rptExgRate) {
        // The rate is stored as a whole number, so a rate that needs a fractional part cannot be
        // represented here.
        this.rptExgRate = rptExgRate;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * The three store category accessors follow the same pattern as the cat accessors, one field
     * each with no indexing.
     */
    public String getStorecat1Id() {
        return storecat1Id;
    }

    public void setStorecat1Id(String storecat1Id) {
        this.storecat1Id = storecat1Id;
    }

    public String getStorecat2Id() {
        return storecat2Id;
    }

    public void setStorecat2Id(String storecat2Id) {
        this.storecat2Id = storecat2Id;
    }

    public String getStorecat3Id() {
        return storecat3Id;
    }

    public void setStorecat3Id(String storecat3Id) {
        this.storecat3Id = storecat3Id;
    }

    /**
     * Each ref accessor reads or writes only its own field; the declared length on the column is
     * not checked here.
     */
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

    public String getRef5() {
        return ref5;
    }

    public void setRef5(String ref5) {
        this.ref5 = ref5;
    }

    public String getRef6() {
        return ref6;
    }

    public void setRef6(String ref6) {
        this.ref6 = ref6;
    }

    public String getRef7() {
        return ref7;
    }

    public void setRef7(String ref7) {
        this.ref7 = ref7;
    }

    public String getRef8() {
        return ref8;
    }

    public void setRef8(String ref8) {
        this.ref8 = ref8;
    }

    public String getRef9() {
        return ref9;
    }

    public void setRef9(String ref9) {
        this.ref9 = ref9;
    }

    public String getRef10() {
        return ref10;
    }

    public void setRef10(String ref10) {
        this.ref10 = ref10;
    }

    public String getRef11() {
        return ref11;
    }

    public void setRef11(String ref11) {
        this.ref11 = ref11;
    }

    public String getRef12() {
        return ref12;
    }

    public void setRef12(String ref12) {
        this.ref12 = ref12;
    }

    public String getRef13() {
        return ref13;
    }

    public void setRef13(String ref13) {
        this.ref13 = ref13;
    }

    public String getRef14() {
        return ref14;
    }

    public void setRef14(String ref14) {
        this.ref14 = ref14;
    }

    public String getRef15() {
        return ref15;
    }

    public void setRef15(String ref15) {
        this.ref15 = ref15;
    }

    public String getRef16() {
        return ref16;
    }

    public void setRef16(String ref16) {
        this.ref16 = ref16;
    }

    public String getRef17() {
        return ref17;
    }

    public void setRef17(String ref17) {
        this.ref17 = ref17;
    }

    public String getRef18() {
        return ref18;
    }

    public void setRef18(String ref18) {
        this.ref18 = ref18;
    }

    public String getRef19() {
        return ref19;
    }

    public void setRef19(String ref19) {
        this.ref19 = ref19;
    }

    public String getRef20() {
        return ref20;
    }

    public void setRef20(String ref20) {
        this.ref20 = ref20;
    }

    public String getRef21() {
        return ref21;
    }

    public void setRef21(String ref21) {
        this.ref21 = ref21;
    }

    public String getRef22() {
        return ref22;
    }

    public void setRef22(String ref22) {
        this.ref22 = ref22;
    }

    public String getRef23() {
        return ref23;
    }

    public void setRef23(String ref23) {
        this.ref23 = ref23;
    }

    public String getRef24() {
        return ref24;
    }

    public void setRef24(String ref24) {
        this.ref24 = ref24;
    }

    public String getRef25() {
        return ref25;
    }

    public void setRef25(String ref25) {
        this.ref25 = ref25;
    }

    public String getRef26() {
        return ref26;
    }

    public void setRef26(String ref26) {
        this.ref26 = ref26;
    }

    public String getRef27() {
        return ref27;
    }

    public void setRef27(String ref27) {
        this.ref27 = ref27;
    }

    public String getRef28() {
        return ref28;
    }

    public void setRef28(String ref28) {
        this.ref28 = ref28;
    }

    public String getRef29() {
        return ref29;
    }

    public void setRef29(String ref29) {
        this.ref29 = ref29;
    }

    public String getRef30() {
        return ref30;
    }

    public void setRef30(String ref30) {
        this.ref30 = ref30;
    }

    public String getRef31() {
        return ref31;
    }

    public void setRef31(String ref31) {
        this.ref31 = ref31;
    }

    public String getRef32() {
        return ref32;
    }

    public void setRef32(String ref32) {
        // ref32 is the last mapped field; a new field needs its own annotation and accessors added
        // to the class, because nothing here iterates over the fields.
        this.ref32 = ref32;
    }
}

/*
 * Carries one row of per-store stock and valuation figures: organisation, location, store,
 * warehouse and stock identifiers, two sets of eight category codes, a quantity, several costs and
 * prices, and flags. Each instance field is a nullable object, tied to a column by @Column and
 * read and written through a plain getter and setter, and no method derives one figure from
 * another. Callers that need figures to agree, such as a value against quantity times cost, must
 * set each one themselves.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Storesum implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after compatible field changes;
     * without it Java derives the value from the class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is BigDecimal, so compare keys with compareTo or convert first; equals treats 12 and
     * 12.0 as different and never matches a BigInteger.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * The Character flags statusFlg, costType, source and viewByOthers may be null; unboxing a
     * null into char throws NullPointerException, and == on two Character objects is only
     * dependable for values below 128, so test with equals.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * cat1Id to cat8Id have column length 16 while the storecat fields have length 32; the two
     * sets are independent and each setter changes only its own field.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    @Column(name = "COST_TYPE")
    private Character costType;
    /**
     * lastCalUnitCost and lastCalValue are stored as given; nothing here recomputes them when
     * stkQty or the other costs change.
     */
    @Column(name = "LAST_CAL_UNIT_COST")
    private BigDecimal lastCalUnitCost;
    @Column(name = "LAST_CAL_VALUE")
    private BigDecimal lastCalValue;
    @Column(name = "LAST_UNIT_COST")
    private BigDecimal lastUnitCost;
    /**
     * The four price fields are independent: setting listPrice leaves netPrice, retailListPrice
     * and retailNetPrice unchanged, so a list price of 10.00 with a net price of 12.00 is accepted
     * as is.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "SOURCE")
    private Character source;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    /**
     * stkId is a String, so matching it against stock ids held elsewhere uses equals and is
     * case-sensitive.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * stkQty and stkValue are separate: with stkQty 3 and unitCost 2.50 the object still returns
     * whatever stkValue was last set, not 7.50.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "STK_VALUE")
    private BigDecimal stkValue;
    /**
     * The column length of 32 is not enforced by setStoreId; a longer string is held unchanged.
     */
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * storeStkValue and trnStkValue are further stored values with no link to stkValue.
     */
    @Column(name = "STORE_STK_VALUE")
    private BigDecimal storeStkValue;
    @Column(name = "STORECAT1_ID", length = 32)
    private String storecat1Id;
    @Column(name = "STORECAT2_ID", length = 32)
    private String storecat2Id;
    @Column(name = "STORECAT3_ID", length = 32)
    private String storecat3Id;
    @Column(name = "STORECAT4_ID", length = 32)
    private String storecat4Id;
    @Column(name = "STORECAT5_ID", length = 32)
    private String storecat5Id;
    @Column(name = "STORECAT6_ID", length = 32)
    private String storecat6Id;
    @Column(name = "STORECAT7_ID", length = 32)
    private String storecat7Id;
    @Column(name = "STORECAT8_ID", length = 32)
    private String storecat8Id;
    @Column(name = "TRN_STK_VALUE")
    private BigDecimal trnStkValue;
    /**
     * type is a String of up to 32 characters in its column, unlike costType, which is a single
     * Character.
     */
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "UNIT_COST")
    private BigDecimal unitCost;
    @Column(name = "UNIT_TRN_COST")
    private BigDecimal unitTrnCost;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VALAREA_ID", length = 32)
    private String valareaId;
    @Column(name = "VIEW_BY_OTHERS")
    private Character viewByOthers;
    @Column(name = "WH_ID", length = 32)
    private String whId;

    /**
     * Leaves every field null, so each getter returns null until its setter is called.
     */
    public Storesum() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Stores any Character, including null; no set of allowed codes is enforced here.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public Character getCostType() {
        return costType;
    }

    public void setCostType(Character costType) {
        this.costType = costType;
    }

    public BigDecimal getLastCalUnitCost() {
        return lastCalUnitCost;
    }

    public void setLastCalUnitCost(BigDecimal lastCalUnitCost) {
        this.lastCalUnitCost = lastCalUnitCost;
    }

    public BigDecimal getLastCalValue() {
        return lastCalValue;
    }

    public void setLastCalValue(BigDecimal lastCalValue) {
        this.lastCalValue = lastCalValue;
    }

    public BigDecimal getLastUnitCost() {
        return lastUnitCost;
    }

    public void setLastUnitCost(BigDecimal lastUnitCost) {
        this.lastUnitCost = lastUnitCost;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    /**
     * Any scale or sign is kept; a negative net price is stored without complaint.
     */
    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public Character getSource() {
        return source;
    }

    public void setSource(Character source) {
        this.source = source;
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

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot change the
     * held quantity through it.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Accepts null and any scale; 5 and 5.000 are both kept exactly as passed.
     */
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

    public BigDecimal getStoreStkValue() {
        return storeStkValue;
    }

    public void setStoreStkValue(BigDecimal storeStkValue) {
        this.storeStkValue = storeStkValue;
    }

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

    public String getStorecat4Id() {
        return storecat4Id;
    }

    public void setStorecat4Id(String storecat4Id) {
        this.storecat4Id = storecat4Id;
    }

    public String getStorecat5Id() {
        return storecat5Id;
    }

    public void setStorecat5Id(String storecat5Id) {
        this.storecat5Id = storecat5Id;
    }

    public String getStorecat6Id() {
        return storecat6Id;
    }

    public void setStorecat6Id(String storecat6Id) {
        this.storecat6Id = storecat6Id;
    }

    public String getStorecat7Id() {
        return storecat7Id;
    }

    public void setStorecat7Id(String storecat7Id) {
        this.storecat7Id = storecat7Id;
    }

    public String getStorecat8Id() {
        return storecat8Id;
    }

    public void setStorecat8Id(String storecat8Id) {
        this.storecat8Id = storecat8Id;
    }

    public BigDecimal getTrnStkValue() {
        return trnStkValue;
    }

    public void setTrnStkValue(BigDecimal trnStkValue) {
        this.trnStkValue = trnStkValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * unitCost, unitTrnCost, lastUnitCost and stdCost are four separate figures; reading one never
     * falls back to another when it is null.
     */
    public BigDecimal getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    public BigDecimal getUnitTrnCost() {
        return unitTrnCost;
    }

    public void setUnitTrnCost(BigDecimal unitTrnCost) {
        this.unitTrnCost = unitTrnCost;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public Character getViewByOthers() {
        return viewByOthers;
    }

    /**
     * Stores the flag unchecked; any character, or null, is accepted.
     */
    public void setViewByOthers(Character viewByOthers) {
        this.viewByOthers = viewByOthers;
    }

    public String getWhId() {
        return whId;
    }

    /**
     * whId is set independently of storeId and locId; no setter here checks that they belong
     * together.
     */
    public void setWhId(String whId) {
        this.whId = whId;
    }
}

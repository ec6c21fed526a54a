/*
 * Holds one row of stock movement totals as plain values, and has no logic of its own. Most of the
 * row is pairs of BigDecimal fields, a quantity and a value for each kind of movement, alongside
 * opening and closing stock figures and grouping keys such as categories, brand and store. Each
 * field has a public getter and setter that only reads or writes it, and @Column gives the
 * matching column name. The setters keep no relationship between the fields. A closing quantity is
 * not computed from the opening quantity and the movements here, so whatever fills the bean must
 * supply consistent numbers.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class TempInvSump3 implements Serializable {

    /**
     * Fixed at 1L, so serialized instances stay readable across compatible field additions; new
     * fields come back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The key is a BigDecimal, and BigDecimal.equals also compares scale. A key of 5 and one of
     * 5.0 are not equal under equals, although compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "ADJ_VALUE")
    private BigDecimal adjValue;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * The field name starts with a lowercase letter followed by an uppercase one. The accessors
     * are therefore named getcStkQty and setcStkQty, not getCStkQty, which is what keeps the
     * JavaBeans property name equal to the field name.
     */
    @Column(name = "C_STK_QTY")
    private BigDecimal cStkQty;
    @Column(name = "C_STK_VALUE")
    private BigDecimal cStkValue;
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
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
    /**
     * Each movement is stored as a separate quantity and value pair. Neither setter touches the
     * other, so updating doQty leaves doValue as it was, and a unit value must be computed by the
     * caller, e.g. 120.00 / 8 = 15.00.
     */
    @Column(name = "DO_QTY")
    private BigDecimal doQty;
    @Column(name = "DO_VALUE")
    private BigDecimal doValue;
    @Column(name = "GR_QTY")
    private BigDecimal grQty;
    @Column(name = "GR_VALUE")
    private BigDecimal grValue;
    @Column(name = "IINVTIN_VALUE")
    private BigDecimal iinvtinValue;
    @Column(name = "INVIN_QTY")
    private BigDecimal invinQty;
    @Column(name = "INVIN_VALUE")
    private BigDecimal invinValue;
    @Column(name = "INVOUT_QTY")
    private BigDecimal invoutQty;
    @Column(name = "INVOUT_VALUE")
    private BigDecimal invoutValue;
    /**
     * The quantity for this movement is invtinQty, but its value counterpart is the field
     * iinvtinValue, mapped to the column IINVTIN_VALUE. Code that looks the pair up by name must
     * use iinvtinValue, because no invtinValue property exists.
     */
    @Column(name = "INVTIN_QTY")
    private BigDecimal invtinQty;
    @Column(name = "INVTOUT_QTY")
    private BigDecimal invtoutQty;
    @Column(name = "INVTOUT_VALUE")
    private BigDecimal invtoutValue;
    /**
     * Same naming rule as cStkQty. The single lowercase letter before Stk keeps the property name
     * oStkQty under the getoStkQty accessor.
     */
    @Column(name = "O_STK_QTY")
    private BigDecimal oStkQty;
    @Column(name = "O_STK_VALUE")
    private BigDecimal oStkValue;
    @Column(name = "POSIN_QTY")
    private BigDecimal posinQty;
    @Column(name = "POSIN_VALUE")
    private BigDecimal posinValue;
    @Column(name = "POSOUT_QTY")
    private BigDecimal posoutQty;
    @Column(name = "POSOUT_VALUE")
    private BigDecimal posoutValue;
    @Column(name = "RNC_QTY")
    private BigDecimal rncQty;
    @Column(name = "RNC_VALUE")
    private BigDecimal rncValue;
    @Column(name = "RNS_QTY")
    private BigDecimal rnsQty;
    @Column(name = "RNS_VALUE")
    private BigDecimal rnsValue;
    /**
     * Unlike the period fields below, the site number is an Integer, so the two kinds cannot be
     * assigned to each other without conversion.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * A Character wrapper: null when unset, and unboxing a null one into a char throws
     * NullPointerException.
     */
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TAKE_QTY")
    private BigDecimal takeQty;
    @Column(name = "TAKE_VALUE")
    private BigDecimal takeValue;
    @Column(name = "VALAREA_ID", length = 32)
    private String valareaId;
    /**
     * The four period and year bounds are Short wrappers, limited to -32768 through 32767. A
     * four-digit year fits, but arithmetic on them promotes to int, so storing a result back needs
     * a cast, e.g. (short) (fyear + 1).
     */
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "TO_PERIOD")
    private Short toPeriod;
    @Column(name = "TO_YEAR")
    private Short toYear;

    /**
     * Leaves every field null, including all quantities. Summing fields straight from a fresh bean
     * throws NullPointerException unless the caller first replaces nulls with BigDecimal.ZERO.
     */
    public TempInvSump3() {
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

    public BigDecimal getAdjValue() {
        return adjValue;
    }

    public void setAdjValue(BigDecimal adjValue) {
        this.adjValue = adjValue;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Lowercase c after get: Introspector derives the property name cStkQty from this accessor.
     * Renaming it to getCStkQty would give the property CStkQty, because two leading capitals are
     * left unchanged, and the property would no longer match the field.
     */
    public BigDecimal getcStkQty() {
        return cStkQty;
    }

    public void setcStkQty(BigDecimal cStkQty) {
        this.cStkQty = cStkQty;
    }

    public BigDecimal getcStkValue() {
        return cStkValue;
    }

    public void setcStkValue(BigDecimal cStkValue) {
        this.cStkValue = cStkValue;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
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

    public BigDecimal getDoQty() {
        return doQty;
    }

    public void setDoQty(BigDecimal doQty) {
        this.doQty = doQty;
    }

    public BigDecimal getDoValue() {
        return doValue;
    }

    public void setDoValue(BigDecimal doValue) {
        this.doValue = doValue;
    }

    public BigDecimal getGrQty() {
        return grQty;
    }

    public void setGrQty(BigDecimal grQty) {
        this.grQty = grQty;
    }

    public BigDecimal getGrValue() {
        return grValue;
    }

    public void setGrValue(BigDecimal grValue) {
        this.grValue = grValue;
    }

    /**
     * The accessor keeps the double i of the field name, so the bean property is iinvtinValue.
     */
    public BigDecimal getIinvtinValue() {
        return iinvtinValue;
    }

    public void setIinvtinValue(BigDecimal iinvtinValue) {
        this.iinvtinValue = iinvtinValue;
    }

    public BigDecimal getInvinQty() {
        return invinQty;
    }

    public void setInvinQty(BigDecimal invinQty) {
        this.invinQty = invinQty;
    }

    public BigDecimal getInvinValue() {
        return invinValue;
    }

    public void setInvinValue(BigDecimal invinValue) {
        this.invinValue = invinValue;
    }

    public BigDecimal getInvoutQty() {
        return invoutQty;
    }

    public void setInvoutQty(BigDecimal invoutQty) {
        this.invoutQty = invoutQty;
    }

    public BigDecimal getInvoutValue() {
        return invoutValue;
    }

    public void setInvoutValue(BigDecimal invoutValue) {
        this.invoutValue = invoutValue;
    }

    public BigDecimal getInvtinQty() {
        return invtinQty;
    }

    public void setInvtinQty(BigDecimal invtinQty) {
        this.invtinQty = invtinQty;
    }

    public BigDecimal getInvtoutQty() {
        return invtoutQty;
    }

    public void setInvtoutQty(BigDecimal invtoutQty) {
        this.invtoutQty = invtoutQty;
    }

    public BigDecimal getInvtoutValue() {
        return invtoutValue;
    }

    public void setInvtoutValue(BigDecimal invtoutValue) {
        this.invtoutValue = invtoutValue;
    }

    /**
     * Lowercase o after get for the same JavaBeans naming reason as getcStkQty.
     */
    public BigDecimal getoStkQty() {
        return oStkQty;
    }

    public void setoStkQty(BigDecimal oStkQty) {
        this.oStkQty = oStkQty;
    }

    public BigDecimal getoStkValue() {
        return oStkValue;
    }

    public void setoStkValue(BigDecimal oStkValue) {
        this.oStkValue = oStkValue;
    }

    public BigDecimal getPosinQty() {
        return posinQty;
    }

    public void setPosinQty(BigDecimal posinQty) {
        this.posinQty = posinQty;
    }

    public BigDecimal getPosinValue() {
        return posinValue;
    }

    public void setPosinValue(BigDecimal posinValue) {
        this.posinValue = posinValue;
    }

    public BigDecimal getPosoutQty() {
        return posoutQty;
    }

    public void setPosoutQty(BigDecimal posoutQty) {
        this.posoutQty = posoutQty;
    }

    public BigDecimal getPosoutValue() {
        return posoutValue;
    }

    public void setPosoutValue(BigDecimal posoutValue) {
        this.posoutValue = posoutValue;
    }

    public BigDecimal getRncQty() {
        return rncQty;
    }

    public void setRncQty(BigDecimal rncQty) {
        this.rncQty = rncQty;
    }

    public BigDecimal getRncValue() {
        return rncValue;
    }

    public void setRncValue(BigDecimal rncValue) {
        this.rncValue = rncValue;
    }

    public BigDecimal getRnsQty() {
        return rnsQty;
    }

    public void setRnsQty(BigDecimal rnsQty) {
        this.rnsQty = rnsQty;
    }

    public BigDecimal getRnsValue() {
        return rnsValue;
    }

    public void setRnsValue(BigDecimal rnsValue) {
        this.rnsValue = rnsValue;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getTakeQty() {
        return takeQty;
    }

    public void setTakeQty(BigDecimal takeQty) {
        this.takeQty = takeQty;
    }

    public BigDecimal getTakeValue() {
        return takeValue;
    }

    public void setTakeValue(BigDecimal takeValue) {
        this.takeValue = takeValue;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    /**
     * Returns the Short wrapper, which may be null. Comparing two of these with == compares
     * references, and it only happens to work for the cached range -128 to 127, so use equals or
     * compare the shortValue results.
     */
    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getToPeriod() {
        return toPeriod;
    }

    public void setToPeriod(Short toPeriod) {
        this.toPeriod = toPeriod;
    }

    public Short getToYear() {
        return toYear;
    }

    public void setToYear(Short toYear) {
        this.toYear = toYear;
    }
}

/*
 * Holds one SKU row: code, description, category and department, several prices and a discount,
 * PRO_ and SKU_EDATE1/SKU_ETIME1 date and time values, SKU_QOH, SKU_ROL and SKU_ROQ, a tax code
 * and several text flags. Only PRO_PRICE, SKU_DISC, SKU_PRICE and SKU_PRICE1 are BigDecimal. Every
 * other column, including AVGCOST and COSTPRICE, is held as text. No @Column here gives a length,
 * so generated schema would use the JPA default of 255 for each String column. Accessors store and
 * return values without parsing or checks.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Cysku implements Serializable {

    /**
     * Stays 1L across field changes, so older serialized forms still deserialize, and new fields
     * come back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * AVGCOST and COSTPRICE are Strings. Arithmetic needs something like new
     * BigDecimal(getAvgcost()), which throws NumberFormatException for non-numeric text and
     * NullPointerException when the field is null.
     */
    @Column(name = "AVGCOST")
    private String avgcost;
    @Column(name = "COSTPRICE")
    private String costprice;
    /**
     * ITEM_ATTRIB1 to ITEM_ATTRIB4 are four separate columns with their own accessors; there is no
     * indexed access.
     */
    @Column(name = "ITEM_ATTRIB1")
    private String itemAttrib1;
    @Column(name = "ITEM_ATTRIB2")
    private String itemAttrib2;
    @Column(name = "ITEM_ATTRIB3")
    private String itemAttrib3;
    @Column(name = "ITEM_ATTRIB4")
    private String itemAttrib4;
    /**
     * KIT, OPEN_ITEM and USE_STOCK are held as text rather than Boolean or Character, so callers
     * compare the stored strings. This class applies no fixed set of allowed values.
     */
    @Column(name = "KIT")
    private String kit;
    @Column(name = "MIN_AGE")
    private String minAge;
    @Column(name = "OPEN_ITEM")
    private String openItem;
    /**
     * The PRO_ from and to values are split into separate date and time text columns. Nothing here
     * parses, combines or orders them, so any check that a moment falls between them is done by
     * callers on these raw strings.
     */
    @Column(name = "PRO_FRDATE")
    private String proFrdate;
    @Column(name = "PRO_FRTIME")
    private String proFrtime;
    /**
     * PRO_PRICE is a BigDecimal separate from SKU_PRICE and SKU_PRICE1. This class does not choose
     * between them, so which price applies is decided outside it.
     */
    @Column(name = "PRO_PRICE")
    private BigDecimal proPrice;
    @Column(name = "PRO_TODATE")
    private String proTodate;
    @Column(name = "PRO_TOTIME")
    private String proTotime;
    @Column(name = "REMARKS")
    private String remarks;
    @Column(name = "RENTAL_DEPT")
    private String rentalDept;
    @Column(name = "SKU_CATG")
    private String skuCatg;
    @Column(name = "SKU_CODE")
    private String skuCode;
    @Column(name = "SKU_DEPT")
    private String skuDept;
    @Column(name = "SKU_DESC")
    private String skuDesc;
    /**
     * SKU_DISC is a BigDecimal. Compare it with compareTo, since equals counts scale and treats 10
     * and 10.00 as different.
     */
    @Column(name = "SKU_DISC")
    private BigDecimal skuDisc;
    /**
     * SKU_EDATE1 and SKU_ETIME1 form another date and time pair kept as raw text, with no parsing
     * here.
     */
    @Column(name = "SKU_EDATE1")
    private String skuEdate1;
    @Column(name = "SKU_ETIME1")
    private String skuEtime1;
    @Column(name = "SKU_PRICE")
    private BigDecimal skuPrice;
    @Column(name = "SKU_PRICE1")
    private BigDecimal skuPrice1;
    /**
     * SKU_PRICE_HALO and SKU_PRICE_LALO are text even though the nearby price columns are
     * BigDecimal, so reading them as numbers needs explicit parsing.
     */
    @Column(name = "SKU_PRICE_HALO")
    private String skuPriceHalo;
    @Column(name = "SKU_PRICE_LALO")
    private String skuPriceLalo;
    /**
     * SKU_QOH, SKU_ROL and SKU_ROQ are Strings. Comparing them as text orders them lexically, so
     * "9" sorts after "10" unless they are parsed first.
     */
    @Column(name = "SKU_QOH")
    private String skuQoh;
    @Column(name = "SKU_ROL")
    private String skuRol;
    @Column(name = "SKU_ROQ")
    private String skuRoq;
    @Column(name = "TAX_CODE")
    private String taxCode;
    @Column(name = "USE_STOCK")
    private String useStock;

    public Cysku() {
    }

    public String getAvgcost() {
        return avgcost;
    }

    public void setAvgcost(String avgcost) {
        this.avgcost = avgcost;
    }

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }

    public String getItemAttrib1() {
        return itemAttrib1;
    }

    public void setItemAttrib1(String itemAttrib1) {
        this.itemAttrib1 = itemAttrib1;
    }

    public String getItemAttrib2() {
        return itemAttrib2;
    }

    public void setItemAttrib2(String itemAttrib2) {
        this.itemAttrib2 = itemAttrib2;
    }

    public String getItemAttrib3() {
        return itemAttrib3;
    }

    public void setItemAttrib3(String itemAttrib3) {
        this.itemAttrib3 = itemAttrib3;
    }

    public String getItemAttrib4() {
        return itemAttrib4;
    }

    public void setItemAttrib4(String itemAttrib4) {
        this.itemAttrib4 = itemAttrib4;
    }

    public String getKit() {
        return kit;
    }

    public void setKit(String kit) {
        this.kit = kit;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getOpenItem() {
        return openItem;
    }

    public void setOpenItem(String openItem) {
        this.openItem = openItem;
    }

    public String getProFrdate() {
        return proFrdate;
    }

    public void setProFrdate(String proFrdate) {
        this.proFrdate = proFrdate;
    }

    public String getProFrtime() {
        return proFrtime;
    }

    public void setProFrtime(String proFrtime) {
        this.proFrtime = proFrtime;
    }

    public BigDecimal getProPrice() {
        return proPrice;
    }

    public void setProPrice(BigDecimal proPrice) {
        this.proPrice = proPrice;
    }

    public String getProTodate() {
        return proTodate;
    }

    public void setProTodate(String proTodate) {
        this.proTodate = proTodate;
    }

    public String getProTotime() {
        return proTotime;
    }

    public void setProTotime(String proTotime) {
        this.proTotime = proTotime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRentalDept() {
        return rentalDept;
    }

    public void setRentalDept(String rentalDept) {
        this.rentalDept = rentalDept;
    }

    public String getSkuCatg() {
        return skuCatg;
    }

    public void setSkuCatg(String skuCatg) {
        this.skuCatg = skuCatg;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuDept() {
        return skuDept;
    }

    public void setSkuDept(String skuDept) {
        this.skuDept = skuDept;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public BigDecimal getSkuDisc() {
        return skuDisc;
    }

    public void setSkuDisc(BigDecimal skuDisc) {
        this.skuDisc = skuDisc;
    }

    public String getSkuEdate1() {
        return skuEdate1;
    }

    public void setSkuEdate1(String skuEdate1) {
        this.skuEdate1 = skuEdate1;
    }

    public String getSkuEtime1() {
        return skuEtime1;
    }

    public void setSkuEtime1(String skuEtime1) {
        this.skuEtime1 = skuEtime1;
    }

    public BigDecimal getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(BigDecimal skuPrice) {
        this.skuPrice = skuPrice;
    }

    public BigDecimal getSkuPrice1() {
        return skuPrice1;
    }

    public void setSkuPrice1(BigDecimal skuPrice1) {
        this.skuPrice1 = skuPrice1;
    }

    public String getSkuPriceHalo() {
        return skuPriceHalo;
    }

    public void setSkuPriceHalo(String skuPriceHalo) {
        this.skuPriceHalo = skuPriceHalo;
    }

    public String getSkuPriceLalo() {
        return skuPriceLalo;
    }

    public void setSkuPriceLalo(String skuPriceLalo) {
        this.skuPriceLalo = skuPriceLalo;
    }

    public String getSkuQoh() {
        return skuQoh;
    }

    public void setSkuQoh(String skuQoh) {
        this.skuQoh = skuQoh;
    }

    public String getSkuRol() {
        return skuRol;
    }

    public void setSkuRol(String skuRol) {
        this.skuRol = skuRol;
    }

    public String getSkuRoq() {
        return skuRoq;
    }

    public void setSkuRoq(String skuRoq) {
        this.skuRoq = skuRoq;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getUseStock() {
        return useStock;
    }

    public void setUseStock(String useStock) {
        this.useStock = useStock;
    }
}

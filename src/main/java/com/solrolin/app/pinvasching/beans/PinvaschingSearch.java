/*
 * Holds a set of lookup values: one Date and twenty String fields. The strings cover the stock id,
 * store and to-store ids, store type and to-store type ids, a brand, eight category levels, three
 * store category levels, a source code, a location and a document id. Each getter returns exactly
 * what its setter last stored, with no trimming, checks or defaults. An unset field therefore
 * stays null, and any code reading these values must decide for itself what a null means.
 */
package com.solrolin.app.pinvasching.beans;

import java.util.Date;

public class PinvaschingSearch {

    /**
     * java.util.Date is mutable and kept by reference, so altering the passed Date after
     * setDocDate also changes the result of getDocDate.
     */
    private Date docDate;
    private String stkId;
    private String storeId;
    /**
     * Separate from storeId; setting either leaves the other unchanged, so both can hold values at
     * once.
     */
    private String toStoreId;
    private String storetypeId;
    private String toStoretypeId;
    private String brandId;
    /**
     * The eight category ids are separate fields, not a list, and each is set and read on its own.
     * A further level would need a new field and its own getter and setter.
     */
    private String cat1Id;
    private String cat2Id;
    private String cat3Id;
    private String cat4Id;
    private String cat5Id;
    private String cat6Id;
    private String cat7Id;
    private String cat8Id;
    /**
     * Stored as given; this class places no limit on its length or content.
     */
    private String srcCode;
    private String locId;
    private String docId;
    /**
     * The three store category ids follow the same pattern as the category fields and are
     * independent of storetypeId.
     */
    private String storecat1Id;
    private String storecat2Id;
    private String storecat3Id;
    
    /**
     * Leaves all twenty-one fields null. Keeping this constructor explicit preserves a no-argument
     * constructor if other constructors are added.
     */
    public PinvaschingSearch() {
    }


    public Date getDocDate() {
        return docDate;
    }


    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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


    public String getToStoreId() {
        return toStoreId;
    }


    public void setToStoreId(String toStoreId) {
        this.toStoreId = toStoreId;
    }


    public String getStoretypeId() {
        return storetypeId;
    }


    public void setStoretypeId(String storetypeId) {
        this.storetypeId = storetypeId;
    }


    public String getToStoretypeId() {
        return toStoretypeId;
    }


    public void setToStoretypeId(String toStoretypeId) {
        this.toStoretypeId = toStoretypeId;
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


    public String getSrcCode() {
        return srcCode;
    }


    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }


    public String getLocId() {
        return locId;
    }


    public void setLocId(String locId) {
        this.locId = locId;
    }


    public String getDocId() {
        return docId;
    }


    public void setDocId(String docId) {
        this.docId = docId;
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

}

/*
 * Holds one line of values: two store ids, a BigDecimal quantity, a sku id, a stock id and five
 * stock attribute strings. Each getter returns exactly what its setter last stored. There are no
 * checks or derived values, so every field stays null until it is set, and whatever a caller
 * passes, including null, is kept unchanged.
 */
package com.solrolin.app.pinvasching.beans;

import java.math.BigDecimal;

public class AssignLine {

    private String storeId1;
    private String storeId2;
    /**
     * Null until set. BigDecimal.equals counts scale, so 1.0 and 1.00 are different under equals,
     * while compareTo returns 0 for them.
     */
    private BigDecimal trnQty;
    private String skuId;
    private String stkId;
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;

    
    /**
     * Leaves every field null. Declaring this constructor keeps a public no-argument constructor
     * available even if other constructors are added later.
     */
    public AssignLine() {
    }


    public String getStoreId1() {
        return storeId1;
    }


    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }


    public String getStoreId2() {
        return storeId2;
    }


    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }


    public BigDecimal getTrnQty() {
        return trnQty;
    }


    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }


    public String getSkuId() {
        return skuId;
    }


    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }


    public String getStkId() {
        return stkId;
    }


    public void setStkId(String stkId) {
        this.stkId = stkId;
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
}

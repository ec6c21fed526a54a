/*
 * Holds one row keyed by org, store, stock id and five stock attributes, with twelve numbered
 * BigDecimal out fields plus separate in and out quantities. Each setter only stores its field and
 * each getter only returns it. No method sums, compares or fills any value, so all totals come
 * from outside and every unset field is null.
 */
package com.solrolin.app.pinvasching.beans;

import java.math.BigDecimal;

public class SaleThrough {

    private String orgId;
    private String storeId;
    private String stkId;
    /**
     * The five attribute strings are kept as given, without trimming. Two instances holding the
     * same strings still differ under equals, which stays Object identity here.
     */
    private String stkattr1;
    private String stkattr2;
    private String stkattr3;
    private String stkattr4;
    private String stkattr5;
    /**
     * Twelve separate numbered fields rather than an array, so code that walks them has to call
     * getOut1 through getOut12 one by one. A null among them makes BigDecimal.add throw a
     * NullPointerException, for example an out1 of 4 plus a null out2.
     */
    private BigDecimal out1;
    private BigDecimal out2;
    private BigDecimal out3;
    private BigDecimal out4;
    private BigDecimal out5;
    private BigDecimal out6;
    private BigDecimal out7;
    private BigDecimal out8;
    private BigDecimal out9;
    private BigDecimal out10;
    private BigDecimal out11;
    private BigDecimal out12;
    /**
     * Set independently of outQty and the out fields; nothing here relates them.
     */
    private BigDecimal inQty;
    /**
     * Not derived from out1 through out12. If out1 is 4, out2 is 6 and the rest are zero, outQty
     * still holds only what setOutQty was given, which need not be 10.
     */
    private BigDecimal outQty;
    
    /**
     * Creates an instance with every field null; no field gets a zero default.
     */
    public SaleThrough() {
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


    public BigDecimal getOut1() {
        return out1;
    }


    public void setOut1(BigDecimal out1) {
        this.out1 = out1;
    }


    public BigDecimal getOut2() {
        return out2;
    }


    public void setOut2(BigDecimal out2) {
        this.out2 = out2;
    }


    public BigDecimal getOut3() {
        return out3;
    }


    public void setOut3(BigDecimal out3) {
        this.out3 = out3;
    }


    public BigDecimal getOut4() {
        return out4;
    }


    public void setOut4(BigDecimal out4) {
        this.out4 = out4;
    }


    public BigDecimal getOut5() {
        return out5;
    }


    public void setOut5(BigDecimal out5) {
        this.out5 = out5;
    }


    public BigDecimal getOut6() {
        return out6;
    }


    public void setOut6(BigDecimal out6) {
        this.out6 = out6;
    }


    public BigDecimal getOut7() {
        return out7;
    }


    public void setOut7(BigDecimal out7) {
        this.out7 = out7;
    }


    public BigDecimal getOut8() {
        return out8;
    }


    public void setOut8(BigDecimal out8) {
        this.out8 = out8;
    }


    public BigDecimal getOut9() {
        return out9;
    }


    public void setOut9(BigDecimal out9) {
        this.out9 = out9;
    }


    public BigDecimal getOut10() {
        return out10;
    }


    public void setOut10(BigDecimal out10) {
        this.out10 = out10;
    }


    public BigDecimal getOut11() {
        return out11;
    }


    public void setOut11(BigDecimal out11) {
        this.out11 = out11;
    }


    public BigDecimal getOut12() {
        return out12;
    }


    public void setOut12(BigDecimal out12) {
        this.out12 = out12;
    }


    public BigDecimal getInQty() {
        return inQty;
    }


    public void setInQty(BigDecimal inQty) {
        this.inQty = inQty;
    }


    public BigDecimal getOutQty() {
        return outQty;
    }


    public void setOutQty(BigDecimal outQty) {
        this.outQty = outQty;
    }
}

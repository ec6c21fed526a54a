/*
 * Holds one sale line as plain values: line number, item and PLU codes, stock name, brand and
 * first category, quantity, list and net price, line and header discount, and amount. Accessors
 * store and return values unchanged and no value is computed from the others, so whatever relation
 * amount has to price and quantity is up to the caller.
 */
package com.bririren.epbcrm.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One sale line as the loyalty service (transaction upload) takes it.
 */
public class PoslineMemberson implements Serializable {

    /**
     * Fixed at 1 so adding fields leaves older serialized lines readable, with the new fields
     * null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Line number is a BigDecimal, not an int, so 1 and 1.0 are unequal under equals; compare with
     * compareTo.
     */
    private BigDecimal lineNo;
    private String itemCode;
    private String stkName;
    private String pluId;
    private String brandId;
    private String cat1Id;
    private String cat1Name;
    /**
     * Quantity and all money values are BigDecimal and null until set; BigDecimal is immutable, so
     * a value passed to a setter cannot change afterward.
     */
    private BigDecimal stkqty;
    private BigDecimal listPrice;
    private BigDecimal netPrice;
    private BigDecimal discountAmt;
    /**
     * discountHdr sits beside the line's own discountAmt; the bean adds neither into amount.
     */
    private BigDecimal discountHdr;
    private BigDecimal amount;

    public PoslineMemberson() {
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    public String getCat1Name() {
        return cat1Name;
    }

    public void setCat1Name(String cat1Name) {
        this.cat1Name = cat1Name;
    }

    public BigDecimal getStkqty() {
        return stkqty;
    }

    public void setStkqty(BigDecimal stkqty) {
        this.stkqty = stkqty;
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

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(BigDecimal discountAmt) {
        this.discountAmt = discountAmt;
    }

    public BigDecimal getDiscountHdr() {
        return discountHdr;
    }

    public void setDiscountHdr(BigDecimal discountHdr) {
        this.discountHdr = discountHdr;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}

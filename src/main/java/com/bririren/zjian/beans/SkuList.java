/*
 * Serializable holder of one sale line's fields, with plain getters and setters and no checks.
 */
package com.bririren.zjian.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One sale line as the member service checks coupons against it.
 */
public class SkuList implements Serializable {

    /**
     * Declared explicitly, so compatible changes keep serialized lines readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A BigDecimal, not a primitive, so the line number may be null while unset.
     */
    private BigDecimal lineNo;
    private String skuNo;
    private String skuName;
    private String lineType;
    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal; use compareTo when
     * comparing prices or amounts.
     */
    private BigDecimal salePrice;
    private BigDecimal saleAmt;

    public SkuList() {
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(BigDecimal saleAmt) {
        this.saleAmt = saleAmt;
    }
}

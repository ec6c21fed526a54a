/*
 * Holds one unit-of-measure row for a stock id: unit codes and names, a sort number and a
 * conversion ratio, each mapped to a column by @Column. The class only stores and returns these
 * values.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class UomView implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * Ordering by sortNum should use compareTo, which ignores scale. BigDecimal.equals treats 1
     * and 1.0 as different.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * No length is given for this column. A JPA provider that generates the schema would use the
     * JPA default length of 255.
     */
    @Column(name = "UOM_ID_NAME")
    private String uomIdName;
    @Column(name = "UOM_NAME")
    private String uomName;
    /**
     * BigDecimal keeps fractional ratios exact. BigDecimal.divide without a scale or MathContext
     * throws ArithmeticException on a non-terminating result such as 1 divided by 3.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    public UomView() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUomIdName() {
        return uomIdName;
    }

    public void setUomIdName(String uomIdName) {
        this.uomIdName = uomIdName;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }
}

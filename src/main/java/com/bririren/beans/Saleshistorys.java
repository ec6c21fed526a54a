/*
 * Unlike the REC_KEY beans beside it, this bean has no single key field. Code that matches rows
 * must compare several fields, such as orgId, storeId, stkId and the two dates. The three
 * quantities and the dates are stored as given, and nothing between them is computed or checked.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * The sales history of an item and its attributes in a store, per period (the application server fills SALESHISTORYS).
 */
public class Saleshistorys implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * The five attribute slots are separate fields with a length mark of 16 each. A slot that is
     * never set stays null rather than empty.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    /**
     * SEG_NO is a BigDecimal, so compare values with compareTo: 2 and 2.0 are equal by compareTo
     * but not by equals.
     */
    @Column(name = "SEG_NO")
    private BigDecimal segNo;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * dateFrom and dateTo are mutable java.util.Date objects, stored and returned by reference.
     * Changing a Date after passing it in, or one obtained from a getter, changes the bean.
     * Nothing checks that dateFrom is not after dateTo.
     */
    @Column(name = "DATE_FROM")
    private Date dateFrom;
    @Column(name = "DATE_TO")
    private Date dateTo;
    @Column(name = "SALES_QTY")
    private BigDecimal salesQty;
    @Column(name = "RETURN_QTY")
    private BigDecimal returnQty;
    /**
     * NET_QTY is not derived here. After setSalesQty(10) and setReturnQty(2), getNetQty still
     * returns whatever was passed to setNetQty, or null if that was never called.
     */
    @Column(name = "NET_QTY")
    private BigDecimal netQty;

    public Saleshistorys() {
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

    public BigDecimal getSegNo() {
        return segNo;
    }

    public void setSegNo(BigDecimal segNo) {
        this.segNo = segNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public BigDecimal getSalesQty() {
        return salesQty;
    }

    public void setSalesQty(BigDecimal salesQty) {
        this.salesQty = salesQty;
    }

    public BigDecimal getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(BigDecimal returnQty) {
        this.returnQty = returnQty;
    }

    public BigDecimal getNetQty() {
        return netQty;
    }

    public void setNetQty(BigDecimal netQty) {
        this.netQty = netQty;
    }
}

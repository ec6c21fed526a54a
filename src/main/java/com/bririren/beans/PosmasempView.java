/*
 * Holds one point-of-sale header row as a mutable, serializable bean, joining employee, category,
 * shop and VIP columns with sales, return, deposit and tax totals. Each private field carries a
 * JPA @Column that gives its source column name and, for most text fields, a declared length. The
 * class has no @Entity or @Table annotation, so these annotations only name columns. Values go in
 * through the no-argument constructor and the setters and come out through the matching getters,
 * with no validation, defaulting or derived value in between. Every field starts as null and stays
 * null until its setter is called.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class PosmasempView implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still reads a stream written before fields were added or
     * removed; fields absent from the stream come back null instead of failing the read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigDecimal here, while Posmasv maps the same column to BigInteger. Copying a
     * key between the two needs a conversion, and toBigInteger() silently drops any fraction.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Length values are mapping metadata only. The setters below never check them, so a
     * 12-character ORG_ID is stored as given.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * A boxed Character, so a missing flag is null. Unboxing it into a char or a switch without a
     * null check throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Amounts are BigDecimal. Compare them with compareTo rather than equals, because equals also
     * compares scale, so 1.0 and 1.00 are not equal.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    /**
     * CAT1_ID through CAT8_ID are eight parallel 16-character slots. No ordering or fill rule is
     * enforced, so any of them may be null on its own.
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
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * A single EMP_ID of up to 32 characters, where Posmasv carries two 64-character employee
     * slots.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "LUMPSUM_DISC")
    private BigDecimal lumpsumDisc;
    @Column(name = "MAS_NO")
    private BigDecimal masNo;
    /**
     * NET_SALES is held as text of up to 256 characters, while NET_SALES_EX_TAX beside it is a
     * BigDecimal. Arithmetic on it first needs a parse, such as new BigDecimal("12.50"), which
     * throws NumberFormatException on non-numeric text.
     */
    @Column(name = "NET_SALES", length = 256)
    private String netSales;
    @Column(name = "NET_SALES_EX_TAX")
    private BigDecimal netSalesExTax;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    /**
     * No length attribute, so the JPA default of 255 applies to this column name.
     */
    @Column(name = "RECEIPT")
    private String receipt;
    /**
     * At 2000 characters, the longest declared text column in this bean.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOPTYPE_ID", length = 32)
    private String shoptypeId;
    @Column(name = "TOTAL_DEPOSIT")
    private BigDecimal totalDeposit;
    @Column(name = "TOTAL_DEPOSIT_NET")
    private BigDecimal totalDepositNet;
    @Column(name = "TOTAL_DEPOSIT_TAX")
    private BigDecimal totalDepositTax;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_NET_TAX")
    private BigDecimal totalNetTax;
    @Column(name = "TOTAL_REFUND")
    private BigDecimal totalRefund;
    @Column(name = "TOTAL_RETURN")
    private BigDecimal totalReturn;
    @Column(name = "TOTAL_RETURN_EX_TAX")
    private BigDecimal totalReturnExTax;
    @Column(name = "TOTAL_RETURN_TAX")
    private BigDecimal totalReturnTax;
    @Column(name = "TOTAL_SALES")
    private BigDecimal totalSales;
    @Column(name = "TOTAL_SALES_EX_TAX")
    private BigDecimal totalSalesExTax;
    @Column(name = "TOTAL_SALES_TAX")
    private BigDecimal totalSalesTax;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "TRANS_FLG")
    private Character transFlg;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    /**
     * Phone text of up to 256 characters, with no format check anywhere in this class.
     */
    @Column(name = "VIP_PHONE1", length = 256)
    private String vipPhone1;
    @Column(name = "VIP_POINT_COEF")
    private BigDecimal vipPointCoef;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * DOC_ID has no length here, while Posmasv declares 64 for the same column.
     */
    @Column(name = "DOC_ID")
    private String docId;

    /**
     * The no-argument constructor lets reflection-based mappers create the bean before calling
     * setters. Nothing is initialised, so every getter returns null until its setter runs.
     */
    public PosmasempView() {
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

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getLumpsumDisc() {
        return lumpsumDisc;
    }

    public void setLumpsumDisc(BigDecimal lumpsumDisc) {
        this.lumpsumDisc = lumpsumDisc;
    }

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
    }

    /**
     * Returns the raw text exactly as set. No numeric conversion happens here.
     */
    public String getNetSales() {
        return netSales;
    }

    public void setNetSales(String netSales) {
        this.netSales = netSales;
    }

    public BigDecimal getNetSalesExTax() {
        return netSalesExTax;
    }

    public void setNetSalesExTax(BigDecimal netSalesExTax) {
        this.netSalesExTax = netSalesExTax;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }

    public BigDecimal getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(BigDecimal totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public BigDecimal getTotalDepositNet() {
        return totalDepositNet;
    }

    public void setTotalDepositNet(BigDecimal totalDepositNet) {
        this.totalDepositNet = totalDepositNet;
    }

    public BigDecimal getTotalDepositTax() {
        return totalDepositTax;
    }

    public void setTotalDepositTax(BigDecimal totalDepositTax) {
        this.totalDepositTax = totalDepositTax;
    }

    public BigDecimal getTotalDisc() {
        return totalDisc;
    }

    public void setTotalDisc(BigDecimal totalDisc) {
        this.totalDisc = totalDisc;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalNetTax() {
        return totalNetTax;
    }

    public void setTotalNetTax(BigDecimal totalNetTax) {
        this.totalNetTax = totalNetTax;
    }

    public BigDecimal getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(BigDecimal totalRefund) {
        this.totalRefund = totalRefund;
    }

    public BigDecimal getTotalReturn() {
        return totalReturn;
    }

    public void setTotalReturn(BigDecimal totalReturn) {
        this.totalReturn = totalReturn;
    }

    public BigDecimal getTotalReturnExTax() {
        return totalReturnExTax;
    }

    public void setTotalReturnExTax(BigDecimal totalReturnExTax) {
        this.totalReturnExTax = totalReturnExTax;
    }

    public BigDecimal getTotalReturnTax() {
        return totalReturnTax;
    }

    public void setTotalReturnTax(BigDecimal totalReturnTax) {
        this.totalReturnTax = totalReturnTax;
    }

    public BigDecimal getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(BigDecimal totalSales) {
        this.totalSales = totalSales;
    }

    public BigDecimal getTotalSalesExTax() {
        return totalSalesExTax;
    }

    public void setTotalSalesExTax(BigDecimal totalSalesExTax) {
        this.totalSalesExTax = totalSalesExTax;
    }

    public BigDecimal getTotalSalesTax() {
        return totalSalesTax;
    }

    public void setTotalSalesTax(BigDecimal totalSalesTax) {
        this.totalSalesTax = totalSalesTax;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * May return null. A caller comparing it with a char literal auto-unboxes and throws
     * NullPointerException in that case.
     */
    public Character getTransFlg() {
        return transFlg;
    }

    public void setTransFlg(Character transFlg) {
        this.transFlg = transFlg;
    }

    /**
     * Same null rule as transFlg. The value is a single character with no set of allowed values
     * checked here.
     */
    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipPhone1() {
        return vipPhone1;
    }

    public void setVipPhone1(String vipPhone1) {
        this.vipPhone1 = vipPhone1;
    }

    /**
     * Returned as stored. No scaling or rounding is applied to the coefficient in this class.
     */
    public BigDecimal getVipPointCoef() {
        return vipPointCoef;
    }

    public void setVipPointCoef(BigDecimal vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Returns the same Date object the setter stored, not a copy. A caller that calls setTime on
     * it changes this bean's value too.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that Date show through
     * getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    /**
     * Accepts any string or null. No length is declared for DOC_ID here, so nothing limits it.
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }
}

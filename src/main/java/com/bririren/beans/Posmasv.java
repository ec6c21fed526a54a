/*
 * Carries one point-of-sale header row with the widest column set of the three beans: document
 * identity and dates, location and region codes, e-invoice codes, payment, rounding and change
 * amounts, quantity and point totals, and last-update audit fields. Data enters only through the
 * no-argument constructor and setters and leaves through getters. No method computes, validates or
 * links one field to another, so totals such as totalSales and totalSalesExTax are only as
 * consistent as whatever set them. Every field is a nullable wrapper or reference type and starts
 * as null. The three date fields are marked @Temporal(TIMESTAMP), unlike the date in the two view
 * beans.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Posmasv implements Serializable {

    /**
     * Kept at 1L, so serialized forms written before a field change still deserialize; new fields
     * read back as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger holds whole numbers only, while the view beans map REC_KEY to BigDecimal. Moving
     * a key from them uses toBigInteger(), which drops a fraction, or toBigIntegerExact(), which
     * throws ArithmeticException when one exists. The reverse direction uses new
     * BigDecimal(recKey).
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * DOC_ID is given a length of 64 here, while PosmasempView declares none for it.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP maps the field to date plus time of day, so a document stamped 14:35 keeps 14:35
     * rather than being cut to midnight as TemporalType.DATE would do.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A boxed Character, so it is null when absent and throws NullPointerException if unboxed
     * unchecked.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    /**
     * Nothing here derives change from receive, receivable or payMoney. For example, receive 100
     * and receivable 80 do not set change to 20; it holds only what its setter was given.
     */
    @Column(name = "CHANGE")
    private BigDecimal change;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * No length attribute, so the JPA default of 255 applies. The same holds for DAYSEG_ID,
     * POS_SOURCE_ID, RECEIPT, VIP_EMP_ID and VIP_SHOP_ID.
     */
    @Column(name = "COLLECTION_SHOP_ID")
    private String collectionShopId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DAYSEG_ID")
    private String daysegId;
    /**
     * EINV_CODE1 to EINV_CODE3 and EINV_TYPE are independent 256-character strings. None is
     * required when another is set.
     */
    @Column(name = "EINV_CODE1", length = 256)
    private String einvCode1;
    @Column(name = "EINV_CODE2", length = 256)
    private String einvCode2;
    @Column(name = "EINV_CODE3", length = 256)
    private String einvCode3;
    @Column(name = "EINV_TYPE", length = 256)
    private String einvType;
    /**
     * Two employee slots of 64 characters each, set and read separately with no rule tying EMP_ID2
     * to EMP_ID1.
     */
    @Column(name = "EMP_ID1", length = 64)
    private String empId1;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    /**
     * Also TIMESTAMP, so the time of the last change is kept along with its date. The class never
     * sets it itself; it stays null unless setLastupdate is called.
     */
    @Column(name = "LASTUPDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * An Integer rather than an int, so an absent count is null, not 0. Using it in int arithmetic
     * without a check throws NullPointerException.
     */
    @Column(name = "LINE_COUNT")
    private Integer lineCount;
    @Column(name = "MAS_NO")
    private BigDecimal masNo;
    /**
     * Text of up to 256 characters beside the BigDecimal NET_SALES_EX_TAX. It needs parsing before
     * any sum, and non-numeric text then fails with NumberFormatException.
     */
    @Column(name = "NET_SALES", length = 256)
    private String netSales;
    @Column(name = "NET_SALES_EX_TAX")
    private BigDecimal netSalesExTax;
    @Column(name = "PAY_GROUP_ID", length = 64)
    private String payGroupId;
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "POS_SOURCE_ID")
    private String posSourceId;
    @Column(name = "RECEIPT")
    private String receipt;
    @Column(name = "RECEIVABLE")
    private BigDecimal receivable;
    @Column(name = "RECEIVE")
    private BigDecimal receive;
    /**
     * The reference document date is TIMESTAMP like DOC_DATE. It pairs with refDocId only by
     * convention; nothing checks that both are set together.
     */
    @Column(name = "REF_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDocDate;
    @Column(name = "REF_DOC_ID", length = 64)
    private String refDocId;
    @Column(name = "REF_NO", length = 256)
    private String refNo;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    /**
     * Held as given. No rounding of other totals is performed using it here.
     */
    @Column(name = "ROUND_AMT")
    private BigDecimal roundAmt;
    /**
     * SHOP_CAT1_ID to SHOP_CAT8_ID carry no length, unlike the 16-character CAT slots in
     * PosmasempView, and each may be null independently.
     */
    @Column(name = "SHOP_CAT1_ID")
    private String shopCat1Id;
    @Column(name = "SHOP_CAT2_ID")
    private String shopCat2Id;
    @Column(name = "SHOP_CAT3_ID")
    private String shopCat3Id;
    @Column(name = "SHOP_CAT4_ID")
    private String shopCat4Id;
    @Column(name = "SHOP_CAT5_ID")
    private String shopCat5Id;
    @Column(name = "SHOP_CAT6_ID")
    private String shopCat6Id;
    @Column(name = "SHOP_CAT7_ID")
    private String shopCat7Id;
    @Column(name = "SHOP_CAT8_ID")
    private String shopCat8Id;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOPTYPE_ID", length = 32)
    private String shoptypeId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;
    @Column(name = "TOTAL_DEPOSIT")
    private BigDecimal totalDeposit;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_NET_TAX")
    private BigDecimal totalNetTax;
    /**
     * Held as a String while totalPrepayQty beside it is a BigDecimal. The field name follows the
     * column TOTAL_PREPAY_AMOUT, and renaming the getter and setter changes the bean property name
     * that reflection-based tools look up.
     */
    @Column(name = "TOTAL_PREPAY_AMOUT")
    private String totalPrepayAmout;
    @Column(name = "TOTAL_PREPAY_QTY")
    private BigDecimal totalPrepayQty;
    @Column(name = "TOTAL_PTS")
    private BigDecimal totalPts;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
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
    /**
     * TYPE is a 32-character string, separate from the single-Character transType below.
     */
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "VIP_EMP_ID")
    private String vipEmpId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "VIP_SHOP_ID")
    private String vipShopId;
    /**
     * A nullable Character like the other flags. No allowed values are checked here.
     */
    @Column(name = "ZEROTAX_FLG")
    private Character zerotaxFlg;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * Reflection-based mappers need this no-argument constructor to create an empty bean before
     * filling it through setters.
     */
    public Posmasv() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date reference itself, so mutating the result changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date without copying, so the caller and the bean share one mutable
     * object.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public BigDecimal getChange() {
        return change;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCollectionShopId() {
        return collectionShopId;
    }

    public void setCollectionShopId(String collectionShopId) {
        this.collectionShopId = collectionShopId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDaysegId() {
        return daysegId;
    }

    public void setDaysegId(String daysegId) {
        this.daysegId = daysegId;
    }

    public String getEinvCode1() {
        return einvCode1;
    }

    public void setEinvCode1(String einvCode1) {
        this.einvCode1 = einvCode1;
    }

    public String getEinvCode2() {
        return einvCode2;
    }

    public void setEinvCode2(String einvCode2) {
        this.einvCode2 = einvCode2;
    }

    public String getEinvCode3() {
        return einvCode3;
    }

    public void setEinvCode3(String einvCode3) {
        this.einvCode3 = einvCode3;
    }

    public String getEinvType() {
        return einvType;
    }

    public void setEinvType(String einvType) {
        this.einvType = einvType;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    /**
     * Same shared-reference rule as getDocDate: the returned Date is the stored instance.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * May return null. Prefer a null check over direct unboxing when summing line counts.
     */
    public Integer getLineCount() {
        return lineCount;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
    }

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

    public String getPayGroupId() {
        return payGroupId;
    }

    public void setPayGroupId(String payGroupId) {
        this.payGroupId = payGroupId;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getPosSourceId() {
        return posSourceId;
    }

    public void setPosSourceId(String posSourceId) {
        this.posSourceId = posSourceId;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public BigDecimal getReceivable() {
        return receivable;
    }

    public void setReceivable(BigDecimal receivable) {
        this.receivable = receivable;
    }

    public BigDecimal getReceive() {
        return receive;
    }

    public void setReceive(BigDecimal receive) {
        this.receive = receive;
    }

    /**
     * Returns the stored reference, so a caller's setTime on it alters the bean.
     */
    public Date getRefDocDate() {
        return refDocDate;
    }

    public void setRefDocDate(Date refDocDate) {
        this.refDocDate = refDocDate;
    }

    public String getRefDocId() {
        return refDocId;
    }

    public void setRefDocId(String refDocId) {
        this.refDocId = refDocId;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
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

    public BigDecimal getRoundAmt() {
        return roundAmt;
    }

    public void setRoundAmt(BigDecimal roundAmt) {
        this.roundAmt = roundAmt;
    }

    public String getShopCat1Id() {
        return shopCat1Id;
    }

    public void setShopCat1Id(String shopCat1Id) {
        this.shopCat1Id = shopCat1Id;
    }

    public String getShopCat2Id() {
        return shopCat2Id;
    }

    public void setShopCat2Id(String shopCat2Id) {
        this.shopCat2Id = shopCat2Id;
    }

    public String getShopCat3Id() {
        return shopCat3Id;
    }

    public void setShopCat3Id(String shopCat3Id) {
        this.shopCat3Id = shopCat3Id;
    }

    public String getShopCat4Id() {
        return shopCat4Id;
    }

    public void setShopCat4Id(String shopCat4Id) {
        this.shopCat4Id = shopCat4Id;
    }

    public String getShopCat5Id() {
        return shopCat5Id;
    }

    public void setShopCat5Id(String shopCat5Id) {
        this.shopCat5Id = shopCat5Id;
    }

    public String getShopCat6Id() {
        return shopCat6Id;
    }

    public void setShopCat6Id(String shopCat6Id) {
        this.shopCat6Id = shopCat6Id;
    }

    public String getShopCat7Id() {
        return shopCat7Id;
    }

    public void setShopCat7Id(String shopCat7Id) {
        this.shopCat7Id = shopCat7Id;
    }

    public String getShopCat8Id() {
        return shopCat8Id;
    }

    public void setShopCat8Id(String shopCat8Id) {
        this.shopCat8Id = shopCat8Id;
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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public BigDecimal getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(BigDecimal totalDeposit) {
        this.totalDeposit = totalDeposit;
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

    /**
     * Returns the text exactly as set. A value like "12.50" stays a String until the caller
     * converts it.
     */
    public String getTotalPrepayAmout() {
        return totalPrepayAmout;
    }

    /**
     * Accepts any text, including non-numeric text and null. No parsing or length check happens
     * here.
     */
    public void setTotalPrepayAmout(String totalPrepayAmout) {
        this.totalPrepayAmout = totalPrepayAmout;
    }

    public BigDecimal getTotalPrepayQty() {
        return totalPrepayQty;
    }

    public void setTotalPrepayQty(BigDecimal totalPrepayQty) {
        this.totalPrepayQty = totalPrepayQty;
    }

    public BigDecimal getTotalPts() {
        return totalPts;
    }

    public void setTotalPts(BigDecimal totalPts) {
        this.totalPts = totalPts;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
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
     * May be null. Comparing it with == against a char literal unboxes it and throws in that case.
     */
    public Character getTransFlg() {
        return transFlg;
    }

    public void setTransFlg(Character transFlg) {
        this.transFlg = transFlg;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVipEmpId() {
        return vipEmpId;
    }

    public void setVipEmpId(String vipEmpId) {
        this.vipEmpId = vipEmpId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipShopId() {
        return vipShopId;
    }

    public void setVipShopId(String vipShopId) {
        this.vipShopId = vipShopId;
    }

    /**
     * Returns null when the flag was never set. Callers must decide how null counts, since no
     * default is applied here.
     */
    public Character getZerotaxFlg() {
        return zerotaxFlg;
    }

    public void setZerotaxFlg(Character zerotaxFlg) {
        this.zerotaxFlg = zerotaxFlg;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Accepts any string or null. The 32-character length on ZONE_ID is not enforced by this
     * setter.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}

/*
 * Holds one wide record as a serializable bean: document header, delivery details and status,
 * money totals, tax, cost and profit figures, audit stamps and member details. Every column is a
 * private field with an @Column mapping and a getter and setter that store and return the value
 * unchanged. Nothing is derived. Totals, margins and rates are independent fields, so a caller
 * that changes one must set any related ones itself. Fields are null until set, no call order is
 * required, and instances share no state.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class EcordermasView implements Serializable {

    /**
     * With this many fields, any one may be added or dropped while this stays 1L. Java
     * serialization then leaves fields absent from the stream as null, so older and newer copies
     * can still read each other.
     */
    private static final long serialVersionUID = 1L;
    /**
     * new BigDecimal("100") and new BigDecimal("100.00") differ under equals() and hashCode().
     * Using recKey as a map key can therefore miss a lookup that compareTo would match.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * docDate keeps the time of day. Grouping by calendar day needs the caller to truncate it,
     * because nothing here does.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * statusFlg, daycloseFlg, invoiceFlg, printFlg and taxFlg are Character wrappers. Unboxing any
     * of them while it is null, as in printFlg == 'x', throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * currId and currRate are stored apart. setCurrId alone leaves the previous currRate in place,
     * since nothing here looks up or checks a rate.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DAYCLOSE_FLG")
    private Character daycloseFlg;
    /**
     * dcityId, dcountryId, dstateId, dzoneId and dlyZoneId are separate strings with no
     * cross-check, so a stored city id need not belong to the stored state or country.
     */
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    /**
     * deliveryStatus and paymentStatus are free strings of up to 256 characters, not
     * single-character codes like statusFlg. Comparisons with equals() are exact and
     * case-sensitive, so "A" and "a" differ.
     */
    @Column(name = "DELIVERY_STATUS", length = 256)
    private String deliveryStatus;
    @Column(name = "DELIVERY_TYPE")
    private Character deliveryType;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DLY_ZONE_ID", length = 32)
    private String dlyZoneId;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "EC_ID", length = 32)
    private String ecId;
    /**
     * eclogId and eclogName, like ecshopId and ecshopName, are independent fields. Changing an id
     * never refreshes the matching name.
     */
    @Column(name = "ECLOG_ID", length = 32)
    private String eclogId;
    @Column(name = "ECSHOP_ID", length = 32)
    private String ecshopId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * endDispatchUserId and dispatchUserId are separate 32-character ids; setting one never
     * touches the other.
     */
    @Column(name = "END_DISPATCH_USER_ID", length = 32)
    private String endDispatchUserId;
    @Column(name = "INVOICE_FLG")
    private Character invoiceFlg;
    @Column(name = "ORDER_TYPE", length = 256)
    private String orderType;
    @Column(name = "PAY_GROUP_ID", length = 64)
    private String payGroupId;
    @Column(name = "PAYMENT_STATUS", length = 256)
    private String paymentStatus;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    /**
     * The three sales category ids are independent slots, so salescat2Id may be set while
     * salescat1Id is still null.
     */
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TIMEFRAME", length = 256)
    private String timeframe;
    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    /**
     * The home-prefixed amounts are separate from beforeDisc, totalDisc, totalNet and totalTax,
     * and nothing here multiplies by currRate. With currRate 2 and totalNet 50, homeTotalNet is
     * whatever was last set, not 100.
     */
    @Column(name = "HOME_BEFORE_DISC")
    private BigDecimal homeBeforeDisc;
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    @Column(name = "HOME_TOTAL_DISC")
    private BigDecimal homeTotalDisc;
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    /**
     * As a BigDecimal, totalQty holds fractional quantities such as 1.5 exactly. It is not summed
     * from any line data in this class.
     */
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    /**
     * totalVolumn and totalWeight store a bare number with no unit attached, so every caller has
     * to use the same unit.
     */
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    /**
     * Reading copyCounts as a count needs a conversion. intValueExact() throws ArithmeticException
     * for 2.5, while intValue() quietly yields 2.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * timeStamp is a String, not a Date, so ordering two values compares characters. "9" sorts
     * after "10" unless the stored text has a fixed width.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ADDITIONAL_AMOUNT")
    private BigDecimal additionalAmount;
    @Column(name = "AMT_SPELL", length = 256)
    private String amtSpell;
    /**
     * beforeDisc, totalDisc, lumpsumDisc and discountAmount are stored as given. With beforeDisc
     * 100 and totalDisc 15, the bean does not produce totalNet 85; the caller sets each one.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "DADDRESS1", length = 256)
    private String daddress1;
    @Column(name = "DELIVERY_NO", length = 128)
    private String deliveryNo;
    /**
     * discChr is text and discNum is a number. Nothing keeps them in step, so one can change while
     * the other still holds an earlier discount.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DISCOUNT_AMOUNT")
    private BigDecimal discountAmount;
    @Column(name = "DISPATCH_DATE")
    private Date dispatchDate;
    @Column(name = "DISPATCH_USER_ID", length = 32)
    private String dispatchUserId;
    /**
     * dlyAddrKey is text of up to 256 characters, unlike the numeric recKey, so it matches with
     * equals() rather than numerically.
     */
    @Column(name = "DLY_ADDR_KEY", length = 256)
    private String dlyAddrKey;
    /**
     * As a String, dpostalcode keeps leading zeros: "01234" stays five characters, where a numeric
     * field would become 1234.
     */
    @Column(name = "DPOSTALCODE", length = 256)
    private String dpostalcode;
    @Column(name = "ECLOG_NAME", length = 256)
    private String eclogName;
    @Column(name = "ECSHOP_NAME", length = 256)
    private String ecshopName;
    /**
     * evoucherGain and qcashGain are plain BigDecimals, and no setter checks their sign, so
     * negative values are stored as given.
     */
    @Column(name = "EVOUCHER_GAIN")
    private BigDecimal evoucherGain;
    @Column(name = "FREIGHT_AMOUNT")
    private BigDecimal freightAmount;
    @Column(name = "GOODS_AMOUNT")
    private BigDecimal goodsAmount;
    /**
     * grantTotal is stored, not summed. With goodsAmount 80, freightAmount 10 and discountAmount
     * 5, it holds whatever setGrantTotal last received, not 85.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    /**
     * grossMargin is text while grossTrnMargin is a BigDecimal. Arithmetic on grossMargin needs
     * parsing first, e.g. new BigDecimal(value), which throws NumberFormatException on non-numeric
     * text or null.
     */
    @Column(name = "GROSS_MARGIN", length = 256)
    private String grossMargin;
    @Column(name = "GROSS_TRN_MARGIN")
    private BigDecimal grossTrnMargin;
    @Column(name = "LUMPSUM_DISC")
    private BigDecimal lumpsumDisc;
    /**
     * The four order*Time fields are Strings of up to 256 characters and are never parsed here.
     * Turning one into a Date needs a format the caller knows, and a null stays null.
     */
    @Column(name = "ORDER_CHECK_TIME", length = 256)
    private String orderCheckTime;
    @Column(name = "ORDER_CREATE_TIME", length = 256)
    private String orderCreateTime;
    /**
     * orderNo, saleNo, deliveryNo and docId are distinct identifiers, and the bean does not check
     * uniqueness, so two instances may carry the same orderNo.
     */
    @Column(name = "ORDER_NO", length = 128)
    private String orderNo;
    @Column(name = "ORDER_PAY_TIME", length = 256)
    private String orderPayTime;
    @Column(name = "ORDER_SHIP_TIME", length = 256)
    private String orderShipTime;
    /**
     * dlyDate, dispatchDate, pickDate and pickedDate are independent Date references. No order
     * between them is enforced, so pickedDate may come before pickDate.
     */
    @Column(name = "PICK_DATE")
    private Date pickDate;
    @Column(name = "PICK_USER_ID", length = 32)
    private String pickUserId;
    @Column(name = "PICKED_DATE")
    private Date pickedDate;
    @Column(name = "PM_ID", length = 32)
    private String pmId;
    @Column(name = "QCASH_GAIN")
    private BigDecimal qcashGain;
    /**
     * The column allows 2000 characters, but the setter accepts any length, including the empty
     * string and null.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SALE_AMOUNT")
    private BigDecimal saleAmount;
    @Column(name = "SALE_NO", length = 128)
    private String saleNo;
    @Column(name = "SOURCE_ID", length = 32)
    private String sourceId;
    /**
     * taxFlg, taxId and taxRate sit in separate fields, and totalTax is not computed from taxRate.
     * For totalNet 100 and taxRate 5, totalTax stays whatever was last set.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    /**
     * totalProfit is not computed as totalNet minus totalCost. For totalNet 120 and totalCost 90,
     * the bean returns whatever setTotalProfit stored, which need not be 30. The Trn-prefixed
     * cost, profit and margin fields are a separate set held the same way.
     */
    @Column(name = "TOTAL_COST")
    private BigDecimal totalCost;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_PROFIT")
    private BigDecimal totalProfit;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "TOTAL_TRN_COST")
    private BigDecimal totalTrnCost;
    @Column(name = "TOTAL_TRN_PROFIT")
    private BigDecimal totalTrnProfit;
    @Column(name = "VIP_NAME", length = 256)
    private String vipName;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * custId is limited to 16 characters in the column and vipId to 64. Nothing checks that the
     * two refer to the same customer record.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CARD_NO", length = 256)
    private String cardNo;
    /**
     * dobDay, dobMonth and dobYear are three separate Strings, not one Date. Nothing rejects day
     * "31" with month "2", and combining them needs parsing by the caller.
     */
    @Column(name = "DOB_DAY", length = 256)
    private String dobDay;
    @Column(name = "DOB_MONTH", length = 256)
    private String dobMonth;
    @Column(name = "DOB_YEAR", length = 256)
    private String dobYear;
    /**
     * emailAddr takes up to 4000 characters in the column, and the bean does not check its format.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;
    /**
     * expireDate and validDate are independent. Nothing here ensures validDate comes before
     * expireDate or compares either with the current time.
     */
    @Column(name = "EXPIRE_DATE")
    private Date expireDate;
    /**
     * gender may be null, and a switch on getGender() throws NullPointerException when it is.
     */
    @Column(name = "GENDER")
    private Character gender;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "SELF2_ID", length = 64)
    private String self2Id;
    @Column(name = "VALID_DATE")
    private Date validDate;
    /**
     * vipPhone1 and vipPhone2 are free text of up to 256 characters, and either may be null
     * independently of the other.
     */
    @Column(name = "VIP_PHONE1", length = 256)
    private String vipPhone1;
    @Column(name = "VIP_PHONE2", length = 256)
    private String vipPhone2;

    /**
     * The public no-argument constructor lets reflective tools, such as JPA providers or bean
     * mappers, create an empty instance before filling it through setters or fields.
     */
    public EcordermasView() {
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * The stored Date is the caller's own object, and neither accessor copies it. A later setTime
     * on that object therefore changes what getDocDate returns.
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

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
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

    public Character getDaycloseFlg() {
        return daycloseFlg;
    }

    public void setDaycloseFlg(Character daycloseFlg) {
        this.daycloseFlg = daycloseFlg;
    }

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public Character getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Character deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDlyZoneId() {
        return dlyZoneId;
    }

    public void setDlyZoneId(String dlyZoneId) {
        this.dlyZoneId = dlyZoneId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getEcId() {
        return ecId;
    }

    public void setEcId(String ecId) {
        this.ecId = ecId;
    }

    public String getEclogId() {
        return eclogId;
    }

    public void setEclogId(String eclogId) {
        this.eclogId = eclogId;
    }

    public String getEcshopId() {
        return ecshopId;
    }

    public void setEcshopId(String ecshopId) {
        this.ecshopId = ecshopId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEndDispatchUserId() {
        return endDispatchUserId;
    }

    public void setEndDispatchUserId(String endDispatchUserId) {
        this.endDispatchUserId = endDispatchUserId;
    }

    public Character getInvoiceFlg() {
        return invoiceFlg;
    }

    public void setInvoiceFlg(Character invoiceFlg) {
        this.invoiceFlg = invoiceFlg;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayGroupId() {
        return payGroupId;
    }

    public void setPayGroupId(String payGroupId) {
        this.payGroupId = payGroupId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public BigDecimal getHomeBeforeDisc() {
        return homeBeforeDisc;
    }

    public void setHomeBeforeDisc(BigDecimal homeBeforeDisc) {
        this.homeBeforeDisc = homeBeforeDisc;
    }

    public BigDecimal getHomeGrandTotal() {
        return homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
    }

    public BigDecimal getHomeTotalDisc() {
        return homeTotalDisc;
    }

    public void setHomeTotalDisc(BigDecimal homeTotalDisc) {
        this.homeTotalDisc = homeTotalDisc;
    }

    public BigDecimal getHomeTotalNet() {
        return homeTotalNet;
    }

    public void setHomeTotalNet(BigDecimal homeTotalNet) {
        this.homeTotalNet = homeTotalNet;
    }

    public BigDecimal getHomeTotalTax() {
        return homeTotalTax;
    }

    public void setHomeTotalTax(BigDecimal homeTotalTax) {
        this.homeTotalTax = homeTotalTax;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalRetail() {
        return totalRetail;
    }

    public void setTotalRetail(BigDecimal totalRetail) {
        this.totalRetail = totalRetail;
    }

    public BigDecimal getTotalVolumn() {
        return totalVolumn;
    }

    public void setTotalVolumn(BigDecimal totalVolumn) {
        this.totalVolumn = totalVolumn;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigDecimal getAdditionalAmount() {
        return additionalAmount;
    }

    public void setAdditionalAmount(BigDecimal additionalAmount) {
        this.additionalAmount = additionalAmount;
    }

    public String getAmtSpell() {
        return amtSpell;
    }

    public void setAmtSpell(String amtSpell) {
        this.amtSpell = amtSpell;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getDaddress1() {
        return daddress1;
    }

    public void setDaddress1(String daddress1) {
        this.daddress1 = daddress1;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Date getDispatchDate() {
        return dispatchDate;
    }

    public void setDispatchDate(Date dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public String getDispatchUserId() {
        return dispatchUserId;
    }

    public void setDispatchUserId(String dispatchUserId) {
        this.dispatchUserId = dispatchUserId;
    }

    public String getDlyAddrKey() {
        return dlyAddrKey;
    }

    public void setDlyAddrKey(String dlyAddrKey) {
        this.dlyAddrKey = dlyAddrKey;
    }

    public String getDpostalcode() {
        return dpostalcode;
    }

    public void setDpostalcode(String dpostalcode) {
        this.dpostalcode = dpostalcode;
    }

    public String getEclogName() {
        return eclogName;
    }

    public void setEclogName(String eclogName) {
        this.eclogName = eclogName;
    }

    public String getEcshopName() {
        return ecshopName;
    }

    public void setEcshopName(String ecshopName) {
        this.ecshopName = ecshopName;
    }

    public BigDecimal getEvoucherGain() {
        return evoucherGain;
    }

    public void setEvoucherGain(BigDecimal evoucherGain) {
        this.evoucherGain = evoucherGain;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public String getGrossMargin() {
        return grossMargin;
    }

    public void setGrossMargin(String grossMargin) {
        this.grossMargin = grossMargin;
    }

    public BigDecimal getGrossTrnMargin() {
        return grossTrnMargin;
    }

    public void setGrossTrnMargin(BigDecimal grossTrnMargin) {
        this.grossTrnMargin = grossTrnMargin;
    }

    public BigDecimal getLumpsumDisc() {
        return lumpsumDisc;
    }

    public void setLumpsumDisc(BigDecimal lumpsumDisc) {
        this.lumpsumDisc = lumpsumDisc;
    }

    public String getOrderCheckTime() {
        return orderCheckTime;
    }

    public void setOrderCheckTime(String orderCheckTime) {
        this.orderCheckTime = orderCheckTime;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getOrderShipTime() {
        return orderShipTime;
    }

    public void setOrderShipTime(String orderShipTime) {
        this.orderShipTime = orderShipTime;
    }

    public Date getPickDate() {
        return pickDate;
    }

    public void setPickDate(Date pickDate) {
        this.pickDate = pickDate;
    }

    public String getPickUserId() {
        return pickUserId;
    }

    public void setPickUserId(String pickUserId) {
        this.pickUserId = pickUserId;
    }

    public Date getPickedDate() {
        return pickedDate;
    }

    public void setPickedDate(Date pickedDate) {
        this.pickedDate = pickedDate;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public BigDecimal getQcashGain() {
        return qcashGain;
    }

    public void setQcashGain(BigDecimal qcashGain) {
        this.qcashGain = qcashGain;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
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

    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public BigDecimal getTotalTrnCost() {
        return totalTrnCost;
    }

    public void setTotalTrnCost(BigDecimal totalTrnCost) {
        this.totalTrnCost = totalTrnCost;
    }

    public BigDecimal getTotalTrnProfit() {
        return totalTrnProfit;
    }

    public void setTotalTrnProfit(BigDecimal totalTrnProfit) {
        this.totalTrnProfit = totalTrnProfit;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * No setter stamps the current time or user. An instance changed through other setters keeps
     * its old lastupdate and lastupdateUserId until these are set explicitly, and createDate and
     * createUserId behave the same way.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDobDay() {
        return dobDay;
    }

    public void setDobDay(String dobDay) {
        this.dobDay = dobDay;
    }

    public String getDobMonth() {
        return dobMonth;
    }

    public void setDobMonth(String dobMonth) {
        this.dobMonth = dobMonth;
    }

    public String getDobYear() {
        return dobYear;
    }

    public void setDobYear(String dobYear) {
        this.dobYear = dobYear;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    /**
     * setName replaces the previous value with any String, including null or an empty one. There
     * is no trimming, so " ab " keeps its spaces.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getSelf2Id() {
        return self2Id;
    }

    public void setSelf2Id(String self2Id) {
        this.self2Id = self2Id;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public String getVipPhone1() {
        return vipPhone1;
    }

    public void setVipPhone1(String vipPhone1) {
        this.vipPhone1 = vipPhone1;
    }

    public String getVipPhone2() {
        return vipPhone2;
    }

    public void setVipPhone2(String vipPhone2) {
        this.vipPhone2 = vipPhone2;
    }
}

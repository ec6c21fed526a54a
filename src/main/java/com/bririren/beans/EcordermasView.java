package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class EcordermasView implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DAYCLOSE_FLG")
    private Character daycloseFlg;
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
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
    @Column(name = "ECLOG_ID", length = 32)
    private String eclogId;
    @Column(name = "ECSHOP_ID", length = 32)
    private String ecshopId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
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
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;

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
}

/*
 * Carries one record's values as a flat bean: identity and document fields first, then a long run
 * of String and Character code columns, then BigDecimal amounts, each tied to a column by its
 * @Column name. Data moves in and out only through the getter/setter pairs, which store and return
 * exactly what they receive, with no defaulting, trimming, rounding or cross-field checks. A
 * freshly built instance has every field null, so readers must treat each value as optional. The
 * declared lengths size the columns for schema generation; nothing in the bean enforces them.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Only the fields carry persistence annotations; the class names no table and marks no identifier
 * field.
 */
public class Enqecorder implements Serializable {

    /**
     * Fixed at 1L, so Java serialization treats streams written before and after a field change as
     * the same class. Fields absent from an older stream come back null, and stream fields the
     * class no longer has are dropped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Stored as BigDecimal, so two keys with equal value but different scale, such as 1001 and
     * 1001.0, are unequal under equals. Compare keys with compareTo, which returns 0 for that
     * pair.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * Length 64 only sizes the column. setDocId accepts a longer string unchanged, and any
     * rejection or truncation happens later at the database.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day as well as the date, so values that differ only in time of
     * day stay distinct.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Single-character flags such as this one use the wrapper type, so an unset flag is null, and
     * assigning it to a char unboxes it and throws NullPointerException. No set of allowed letters
     * is checked here.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "B2B_FLG")
    private Character b2bFlg;
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    /**
     * Length 256 here and on the other free-text columns below (DELIVERY_STATUS, ORDER_TYPE,
     * PAYMENT_STATUS, TIMEFRAME, UNIT_WEIGHT_UOM) is far wider than the 8 to 64 used for id
     * columns.
     */
    @Column(name = "CASHCARRY", length = 256)
    private String cashcarry;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * Same column name and length 16 as custId in Enqdrn, so a value copied between the two beans
     * fits both column definitions.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DAYCLOSE_FLG")
    private Character daycloseFlg;
    /**
     * dcityId, dcountryId, dstateId and dzoneId are all length 32 and independent; no field here
     * checks that they agree with one another.
     */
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
    @Column(name = "DISC_ID", length = 32)
    private String discId;
    @Column(name = "DLY_ZONE_ID", length = 32)
    private String dlyZoneId;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DTL_STATUS_FLG")
    private Character dtlStatusFlg;
    /**
     * No length is given, so JPA's default of 255 applies to this column in a generated schema,
     * wider than the 32 declared for STORE_ID.
     */
    @Column(name = "DTL_STORE_ID")
    private String dtlStoreId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    /**
     * ecId, eclogId and ecshopId are three separate length-32 columns; the bean never fills one
     * from another.
     */
    @Column(name = "EC_ID", length = 32)
    private String ecId;
    @Column(name = "ECLOG_ID", length = 32)
    private String eclogId;
    @Column(name = "ECSHOP_ID", length = 32)
    private String ecshopId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "INVOICE_FLG")
    private Character invoiceFlg;
    @Column(name = "IQC_ID", length = 32)
    private String iqcId;
    /**
     * Same single-character column as lineType in the other beans of this package. Nothing here
     * ties its value to the amount fields.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "MC_ID", length = 64)
    private String mcId;
    @Column(name = "ORDER_TYPE", length = 256)
    private String orderType;
    @Column(name = "PAY_GROUP_ID", length = 64)
    private String payGroupId;
    /**
     * Status values such as paymentStatus and deliveryStatus are free String columns of length
     * 256, unlike the one-character flag fields, so any text is accepted.
     */
    @Column(name = "PAYMENT_STATUS", length = 256)
    private String paymentStatus;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * A separate column from STK_ID; setting one never updates the other.
     */
    @Column(name = "REF_STK_ID", length = 32)
    private String refStkId;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    @Column(name = "ROUTE_ID", length = 32)
    private String routeId;
    /**
     * shopId allows 64 characters, twice the 32 of ecshopId, so a value copied from shopId into
     * ecshopId may exceed that column.
     */
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    /**
     * skuId and model are both declared at 128, the widest code columns after name.
     */
    @Column(name = "SKU_ID", length = 128)
    private String skuId;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    /**
     * srcLocId shares length 8 with locId, so a location code copied from locId fits without
     * truncation.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * Typed BigInteger while recKey is BigDecimal, so linking the two needs a conversion. new
     * BigDecimal(srcRecKey) keeps the exact value, whereas recKey.toBigInteger() drops any
     * fraction, turning 12.7 into 12.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Attributes 1 and 2 have one column each, while 3 to 5 each pair a value column with an _ID
     * column. All are length 16 and set independently.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TIMEFRAME", length = 256)
    private String timeframe;
    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    /**
     * uom and uomId are two independent length-16 columns; the bean keeps no rule that one matches
     * the other.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * The widest declared column in the bean, at 512 characters.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * The amounts from here to the end are BigDecimal with no precision or scale declared, so a
     * generated schema uses the provider's defaults, and the setters keep whatever scale the
     * caller passes in.
     */
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    /**
     * discChr is a String with JPA's default length 255 and sits beside the numeric discNum. The
     * two are stored separately and never parsed into each other.
     */
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    /**
     * The line totals and lineTax are separate fields with no derivation between them. Calling
     * setLineTax leaves lineTotalWithTax unchanged, so a caller changing one amount must set every
     * related total itself.
     */
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * margin and trnMargin, like costPrice and trnCostPrice, are separate pairs of fields; the
     * bean computes neither from the prices.
     */
    @Column(name = "MARGIN")
    private BigDecimal margin;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    /**
     * Quantity is BigDecimal, so fractional quantities such as 2.5 are kept exactly rather than
     * rounded.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "TRN_MARGIN")
    private BigDecimal trnMargin;
    /**
     * The numeric unitWeight and its text unit unitWeightUom are kept in separate fields; changing
     * one does not convert the other.
     */
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    /**
     * The spelling volumn is used in the field, the column name and the accessors alike. Changing
     * any of them changes the mapped column or the public method names callers use.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;

    /**
     * The public no-argument constructor lets reflective mappers and serializers create an empty
     * instance and then call setters; every field starts null.
     */
    public Enqecorder() {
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

    /**
     * Returns the stored Date itself, not a copy, so a caller that calls setTime on it changes
     * this bean's docDate too.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps a reference to the caller's Date, so later changes the caller makes to that object
     * show through getDocDate.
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

    public Character getB2bFlg() {
        return b2bFlg;
    }

    public void setB2bFlg(Character b2bFlg) {
        this.b2bFlg = b2bFlg;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCashcarry() {
        return cashcarry;
    }

    public void setCashcarry(String cashcarry) {
        this.cashcarry = cashcarry;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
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

    public Character getDtlStatusFlg() {
        return dtlStatusFlg;
    }

    public void setDtlStatusFlg(Character dtlStatusFlg) {
        this.dtlStatusFlg = dtlStatusFlg;
    }

    public String getDtlStoreId() {
        return dtlStoreId;
    }

    public void setDtlStoreId(String dtlStoreId) {
        this.dtlStoreId = dtlStoreId;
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

    public Character getInvoiceFlg() {
        return invoiceFlg;
    }

    public void setInvoiceFlg(Character invoiceFlg) {
        this.invoiceFlg = invoiceFlg;
    }

    public String getIqcId() {
        return iqcId;
    }

    public void setIqcId(String iqcId) {
        this.iqcId = iqcId;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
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

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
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

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    /**
     * Returns null until set. Callers combining it with getRecKey must first convert between
     * BigInteger and BigDecimal.
     */
    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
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

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * BigDecimal is immutable, so returning the stored reference cannot let a caller change this
     * field's value in place.
     */
    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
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

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    /**
     * May return null for an unset amount, so getLineTotal().add(x) throws NullPointerException
     * unless a value was set first.
     */
    public BigDecimal getLineTotal() {
        return lineTotal;
    }

    public void setLineTotal(BigDecimal lineTotal) {
        this.lineTotal = lineTotal;
    }

    public BigDecimal getLineTotalAftdisc() {
        return lineTotalAftdisc;
    }

    public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
        this.lineTotalAftdisc = lineTotalAftdisc;
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getLineTotalWithTax() {
        return lineTotalWithTax;
    }

    public void setLineTotalWithTax(BigDecimal lineTotalWithTax) {
        this.lineTotalWithTax = lineTotalWithTax;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMargin() {
        return margin;
    }

    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public BigDecimal getTrnMargin() {
        return trnMargin;
    }

    public void setTrnMargin(BigDecimal trnMargin) {
        this.trnMargin = trnMargin;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    /**
     * Stores the value as given, including null or a negative amount; no range is enforced.
     */
    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }
}

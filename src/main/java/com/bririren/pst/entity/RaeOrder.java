/*
 * Holds one RAE_ORDER row as a mutable bean, each field bound to a column through
 * javax.persistence @Column. No field depends on another: every setter stores its argument as
 * given, and every getter hands back the stored reference, so the state is exactly what callers
 * last set. All fields are reference types and start null, except recKey when the one-argument
 * constructor is used. Equality comes from Object, so two instances carrying the same recKey are
 * unequal unless they are the same object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RAE_ORDER.
 */
@Table(name = "RAE_ORDER")
public class RaeOrder implements Serializable {

    /**
     * Kept as BigDecimal, so equals also compares scale: new BigDecimal("5") and new
     * BigDecimal("5.0") are not equal, while compareTo returns 0 for them. Keys compared with
     * compareTo therefore match regardless of scale.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length of 8 on ORG_ID and LOC_ID is column metadata only. setOrgId and setLocId store
     * longer strings without complaint, so any length limit is left to the database or to callers.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * LINE_NO is a BigDecimal, so a fractional value such as 1.5 can be held. Ordering lines by
     * lineNo has to use compareTo, since 1 and 1.0 differ under equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * A boxed Character rather than char, so an unset flag is null, and unboxing it into a char
     * throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ADDRESS_LINE1", length = 256)
    private String addressLine1;
    @Column(name = "ADDRESS_LINE2", length = 256)
    private String addressLine2;
    @Column(name = "ALTERNATE_DEVICE_ID", length = 64)
    private String alternateDeviceId;
    @Column(name = "APPCARE_API_TYPE", length = 256)
    private String appcareApiType;
    /**
     * APPCARE_SALE_DATE and DATE_OF_PURCHASE are text, unlike CREATE_DATE and LASTUPDATE, which
     * are Date. These values are neither parsed nor checked as dates here, and they sort as
     * strings, where "9" comes after "10".
     */
    @Column(name = "APPCARE_SALE_DATE", length = 256)
    private String appcareSaleDate;
    @Column(name = "CANCELLATION_DESC", length = 256)
    private String cancellationDesc;
    @Column(name = "CANCELLATION_REASON_CODE", length = 256)
    private String cancellationReasonCode;
    @Column(name = "CITY", length = 256)
    private String city;
    @Column(name = "COMPANY_NAME", length = 256)
    private String companyName;
    @Column(name = "COUNTRY", length = 256)
    private String country;
    /**
     * A Short holds only -32768 to 32767. A caller narrowing an int, as in (short) 40000, passes
     * -25536, and the setter does no range check.
     */
    @Column(name = "COVERAGE_DURATION")
    private Short coverageDuration;
    /**
     * java.util.Date is mutable, and the getter returns this same object, so calling setTime on
     * the returned Date changes the entity's createDate as well.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "DATE_OF_PURCHASE", length = 256)
    private String dateOfPurchase;
    @Column(name = "EMAIL_ADDRESS", length = 256)
    private String emailAddress;
    /**
     * EMAIL_FLAG and ORVERRIDE_POC_FLAG are 256-length text rather than Character like STATUS_FLG,
     * so a flag here can hold more than one character.
     */
    @Column(name = "EMAIL_FLAG", length = 256)
    private String emailFlag;
    /**
     * The column name is given explicitly, so renaming this Java field would not change the mapped
     * column FISRT_NAME. Callers, however, reach it through getFisrtName and setFisrtName.
     */
    @Column(name = "FISRT_NAME", length = 256)
    private String fisrtName;
    @Column(name = "LAST_NAME", length = 256)
    private String lastName;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MARKET_ID", length = 64)
    private String marketId;
    /**
     * MESSAGE is one of the length-2000 text columns, along with PRODUCT_STATEMENT,
     * RE_COVERAGE_DURATION_STATEMENT, REMARK and RE_WARNING_MESSAGE. RE_URL uses 512, and most
     * other text columns use 256.
     */
    @Column(name = "MESSAGE", length = 2000)
    private String message;
    @Column(name = "MRC", length = 256)
    private String mrc;
    @Column(name = "ORVERRIDE_POC_FLAG", length = 256)
    private String orverridePocFlag;
    @Column(name = "PART_DESCRIPTION", length = 256)
    private String partDescription;
    /**
     * POC_DELIVERY_PREFERENCE, PURCHASE_MODE and TYPE are single Character fields with no declared
     * length, unlike the POC_LANGUAGE and POC_TYPE text columns. Null means no value was set.
     */
    @Column(name = "POC_DELIVERY_PREFERENCE")
    private Character pocDeliveryPreference;
    @Column(name = "POC_LANGUAGE", length = 256)
    private String pocLanguage;
    @Column(name = "POC_TYPE", length = 256)
    private String pocType;
    @Column(name = "PRIMARY_PHONE", length = 256)
    private String primaryPhone;
    @Column(name = "PRODUCT_DESCRIPTION", length = 256)
    private String productDescription;
    @Column(name = "PRODUCT_STATEMENT", length = 2000)
    private String productStatement;
    @Column(name = "PURCHASE_MODE")
    private Character purchaseMode;
    @Column(name = "PURCHASE_ORDER", length = 256)
    private String purchaseOrder;
    @Column(name = "RE_AGREEMENT_NUMBER", length = 256)
    private String reAgreementNumber;
    @Column(name = "RE_AVAILABILITY", length = 256)
    private String reAvailability;
    @Column(name = "RE_COVERAGE_DURATION_STATEMENT", length = 2000)
    private String reCoverageDurationStatement;
    /**
     * Several RE_ values come in pairs: a text column such as RE_CREDIT_RESELLER and a BigDecimal
     * column with the _NUM suffix. The setters keep no link between the two, so setting one leaves
     * the other as it was, and a caller that fills both must set each itself.
     */
    @Column(name = "RE_CREDIT_RESELLER", length = 256)
    private String reCreditReseller;
    @Column(name = "RE_CREDIT_RESELLER_NUM")
    private BigDecimal reCreditResellerNum;
    @Column(name = "RE_CURRENCY", length = 256)
    private String reCurrency;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Setting reNetPrice to "10.50" does not set reNetPriceNum. Turning that text into a number
     * with new BigDecimal("10.50") works, but the same call throws NumberFormatException for text
     * that is not a plain decimal.
     */
    @Column(name = "RE_NET_PRICE", length = 256)
    private String reNetPrice;
    @Column(name = "RE_NET_PRICE_NUM")
    private BigDecimal reNetPriceNum;
    @Column(name = "RE_OPERATION_ID", length = 64)
    private String reOperationId;
    @Column(name = "RE_PART_NUMBER", length = 256)
    private String rePartNumber;
    @Column(name = "RE_PART_TYPE", length = 256)
    private String rePartType;
    /**
     * RE_QUANTITY has no numeric twin, so the quantity exists only as text. Any arithmetic on it
     * needs parsing first, for example Integer.parseInt("3").
     */
    @Column(name = "RE_QUANTITY", length = 256)
    private String reQuantity;
    @Column(name = "RE_TAX", length = 256)
    private String reTax;
    @Column(name = "RE_TAX_NUM")
    private BigDecimal reTaxNum;
    @Column(name = "RE_TOTAL_FROM_ORDER", length = 256)
    private String reTotalFromOrder;
    @Column(name = "RE_TOTAL_FROM_ORDER_NUM")
    private BigDecimal reTotalFromOrderNum;
    @Column(name = "RE_URL", length = 512)
    private String reUrl;
    @Column(name = "RE_WARNING_MESSAGE", length = 2000)
    private String reWarningMessage;
    @Column(name = "SECONDARY_DEVICE_STK_ID", length = 64)
    private String secondaryDeviceStkId;
    @Column(name = "SECONDARY_SERIAL_NUMBER", length = 256)
    private String secondarySerialNumber;
    @Column(name = "SERIAL_NUMBER", length = 256)
    private String serialNumber;
    @Column(name = "STATE", length = 256)
    private String state;
    @Column(name = "TYPE")
    private Character type;
    /**
     * ZIP_CODE is text, so leading zeros, as in "01234", are kept where a numeric type would drop
     * them.
     */
    @Column(name = "ZIP_CODE", length = 256)
    private String zipCode;

    /**
     * The no-argument constructor leaves every field null. JPA providers create instances through
     * a constructor like this before filling the fields.
     */
    public RaeOrder() {
    }

    /**
     * Sets only recKey. Every other field, including createDate and statusFlg, stays null until
     * set, and a null argument is stored as is.
     */
    public RaeOrder(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Replaces the key outright with no null or duplicate check, so two instances can be given the
     * same recKey.
     */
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Returns null when no flag was set, so a comparison like getStatusFlg() == 'A' unboxes the
     * value and throws NullPointerException in that case.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAlternateDeviceId() {
        return alternateDeviceId;
    }

    public void setAlternateDeviceId(String alternateDeviceId) {
        this.alternateDeviceId = alternateDeviceId;
    }

    public String getAppcareApiType() {
        return appcareApiType;
    }

    public void setAppcareApiType(String appcareApiType) {
        this.appcareApiType = appcareApiType;
    }

    public String getAppcareSaleDate() {
        return appcareSaleDate;
    }

    public void setAppcareSaleDate(String appcareSaleDate) {
        this.appcareSaleDate = appcareSaleDate;
    }

    public String getCancellationDesc() {
        return cancellationDesc;
    }

    public void setCancellationDesc(String cancellationDesc) {
        this.cancellationDesc = cancellationDesc;
    }

    public String getCancellationReasonCode() {
        return cancellationReasonCode;
    }

    public void setCancellationReasonCode(String cancellationReasonCode) {
        this.cancellationReasonCode = cancellationReasonCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Short getCoverageDuration() {
        return coverageDuration;
    }

    public void setCoverageDuration(Short coverageDuration) {
        this.coverageDuration = coverageDuration;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes the caller makes to that Date show
     * up in createDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDateOfPurchase() {
        return dateOfPurchase;
    }

    public void setDateOfPurchase(String dateOfPurchase) {
        this.dateOfPurchase = dateOfPurchase;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailFlag() {
        return emailFlag;
    }

    public void setEmailFlag(String emailFlag) {
        this.emailFlag = emailFlag;
    }

    public String getFisrtName() {
        return fisrtName;
    }

    public void setFisrtName(String fisrtName) {
        this.fisrtName = fisrtName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * The same sharing applies to lastupdate. Nothing here refreshes it when other fields change,
     * so it holds only what a caller last set.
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

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMrc() {
        return mrc;
    }

    public void setMrc(String mrc) {
        this.mrc = mrc;
    }

    public String getOrverridePocFlag() {
        return orverridePocFlag;
    }

    public void setOrverridePocFlag(String orverridePocFlag) {
        this.orverridePocFlag = orverridePocFlag;
    }

    public String getPartDescription() {
        return partDescription;
    }

    public void setPartDescription(String partDescription) {
        this.partDescription = partDescription;
    }

    public Character getPocDeliveryPreference() {
        return pocDeliveryPreference;
    }

    public void setPocDeliveryPreference(Character pocDeliveryPreference) {
        this.pocDeliveryPreference = pocDeliveryPreference;
    }

    public String getPocLanguage() {
        return pocLanguage;
    }

    public void setPocLanguage(String pocLanguage) {
        this.pocLanguage = pocLanguage;
    }

    public String getPocType() {
        return pocType;
    }

    public void setPocType(String pocType) {
        this.pocType = pocType;
    }

    public String getPrimaryPhone() {
        return primaryPhone;
    }

    public void setPrimaryPhone(String primaryPhone) {
        this.primaryPhone = primaryPhone;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductStatement() {
        return productStatement;
    }

    public void setProductStatement(String productStatement) {
        this.productStatement = productStatement;
    }

    public Character getPurchaseMode() {
        return purchaseMode;
    }

    public void setPurchaseMode(Character purchaseMode) {
        this.purchaseMode = purchaseMode;
    }

    public String getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(String purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public String getReAgreementNumber() {
        return reAgreementNumber;
    }

    public void setReAgreementNumber(String reAgreementNumber) {
        this.reAgreementNumber = reAgreementNumber;
    }

    public String getReAvailability() {
        return reAvailability;
    }

    public void setReAvailability(String reAvailability) {
        this.reAvailability = reAvailability;
    }

    public String getReCoverageDurationStatement() {
        return reCoverageDurationStatement;
    }

    public void setReCoverageDurationStatement(String reCoverageDurationStatement) {
        this.reCoverageDurationStatement = reCoverageDurationStatement;
    }

    public String getReCreditReseller() {
        return reCreditReseller;
    }

    public void setReCreditReseller(String reCreditReseller) {
        this.reCreditReseller = reCreditReseller;
    }

    public BigDecimal getReCreditResellerNum() {
        return reCreditResellerNum;
    }

    public void setReCreditResellerNum(BigDecimal reCreditResellerNum) {
        this.reCreditResellerNum = reCreditResellerNum;
    }

    public String getReCurrency() {
        return reCurrency;
    }

    public void setReCurrency(String reCurrency) {
        this.reCurrency = reCurrency;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReNetPrice() {
        return reNetPrice;
    }

    public void setReNetPrice(String reNetPrice) {
        this.reNetPrice = reNetPrice;
    }

    public BigDecimal getReNetPriceNum() {
        return reNetPriceNum;
    }

    /**
     * Stores the number only. reNetPrice keeps its old text, so the pair can disagree, for example
     * "10.50" beside 12.
     */
    public void setReNetPriceNum(BigDecimal reNetPriceNum) {
        this.reNetPriceNum = reNetPriceNum;
    }

    public String getReOperationId() {
        return reOperationId;
    }

    public void setReOperationId(String reOperationId) {
        this.reOperationId = reOperationId;
    }

    public String getRePartNumber() {
        return rePartNumber;
    }

    public void setRePartNumber(String rePartNumber) {
        this.rePartNumber = rePartNumber;
    }

    public String getRePartType() {
        return rePartType;
    }

    public void setRePartType(String rePartType) {
        this.rePartType = rePartType;
    }

    public String getReQuantity() {
        return reQuantity;
    }

    public void setReQuantity(String reQuantity) {
        this.reQuantity = reQuantity;
    }

    public String getReTax() {
        return reTax;
    }

    public void setReTax(String reTax) {
        this.reTax = reTax;
    }

    public BigDecimal getReTaxNum() {
        return reTaxNum;
    }

    public void setReTaxNum(BigDecimal reTaxNum) {
        this.reTaxNum = reTaxNum;
    }

    public String getReTotalFromOrder() {
        return reTotalFromOrder;
    }

    public void setReTotalFromOrder(String reTotalFromOrder) {
        this.reTotalFromOrder = reTotalFromOrder;
    }

    public BigDecimal getReTotalFromOrderNum() {
        return reTotalFromOrderNum;
    }

    /**
     * The class computes no field from another, so this total is whatever the caller passes, not a
     * sum of reNetPriceNum and reTaxNum.
     */
    public void setReTotalFromOrderNum(BigDecimal reTotalFromOrderNum) {
        this.reTotalFromOrderNum = reTotalFromOrderNum;
    }

    public String getReUrl() {
        return reUrl;
    }

    public void setReUrl(String reUrl) {
        this.reUrl = reUrl;
    }

    public String getReWarningMessage() {
        return reWarningMessage;
    }

    public void setReWarningMessage(String reWarningMessage) {
        this.reWarningMessage = reWarningMessage;
    }

    public String getSecondaryDeviceStkId() {
        return secondaryDeviceStkId;
    }

    public void setSecondaryDeviceStkId(String secondaryDeviceStkId) {
        this.secondaryDeviceStkId = secondaryDeviceStkId;
    }

    public String getSecondarySerialNumber() {
        return secondarySerialNumber;
    }

    public void setSecondarySerialNumber(String secondarySerialNumber) {
        this.secondarySerialNumber = secondarySerialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Stores the text as given with no trimming or format check, so " 12345" with a leading space
     * is kept.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}

/*
 * Carries a wide customer-style record as a plain mutable JavaBean that any caller can fill or
 * read property by property. Every field is a nullable wrapper or reference type, and its @Column
 * annotation gives the column name and, for strings, a declared length. The public no-arg
 * constructor creates an instance with every property null. Each setter stores its argument
 * without validation, trimming or copying, and each getter returns the stored reference. There is
 * no shared state between properties and no call order to keep. The class is Serializable, so
 * instances can be passed whole between layers that serialize objects.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class NcustmasView implements Serializable {

    /**
     * A fixed serialVersionUID keeps already-serialized instances readable after recompiling.
     * Changing a field's type still makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, so equals is sensitive to scale: new BigDecimal("7").equals(new
     * BigDecimal("7.00")) is false. Use compareTo when matching keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values describe the columns only. setOrgId and setLocId accept a string of any
     * length, so a 9-character value sits in the bean unchanged and only meets the 8-character
     * limit where the column itself enforces it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TemporalType.TIMESTAMP keeps both the date and the time of day for docDate, instead of
     * truncating the value to a date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Character rather than char means an unset flag is null. A primitive would silently default
     * to the zero character. Unboxing a null flag into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The account id columns do not share one length: accId1 is declared at 32, accId2 to accId4
     * at 256, and accId5 to accId7 at 64. Moving a value between them can exceed the target's
     * declared length.
     */
    @Column(name = "ACC_ID1", length = 32)
    private String accId1;
    @Column(name = "ACC_ID2", length = 256)
    private String accId2;
    @Column(name = "ACC_ID3", length = 256)
    private String accId3;
    @Column(name = "ACC_ID4", length = 256)
    private String accId4;
    @Column(name = "ACC_ID5", length = 64)
    private String accId5;
    @Column(name = "ACC_ID6", length = 64)
    private String accId6;
    @Column(name = "ACC_ID7", length = 64)
    private String accId7;
    /**
     * bankAcc, bankId and bankName are independent properties. Setting one never fills or clears
     * another, so callers must keep them consistent themselves.
     */
    @Column(name = "BANK_ACC", length = 32)
    private String bankAcc;
    @Column(name = "BANK_ID", length = 16)
    private String bankId;
    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;
    /**
     * cat1Id to cat8Id are eight separate 16-character columns. There is no array or indexed
     * accessor, so code that loops over them must call each getter by name.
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
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    /**
     * Like the other Character flags, consignmentFlg holds one character or null. No code here
     * restricts which characters are allowed.
     */
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    @Column(name = "CONT_ACC_ID", length = 32)
    private String contAccId;
    /**
     * contStatment keeps the spelling of its CONT_STATMENT column. Tools that bind by property
     * name expect "contStatment", so correcting the spelling in one place and not the others
     * breaks that binding.
     */
    @Column(name = "CONT_GEN_INV")
    private Character contGenInv;
    @Column(name = "CONT_STATMENT")
    private Character contStatment;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * custId is declared at 16 characters while parentCustId is declared at 32. A parent id copied
     * into custId can therefore be longer than custId's declared column length.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "CUSTOMERGROUP_ID", length = 32)
    private String customergroupId;
    @Column(name = "CUSTSTATUS_FLG")
    private Character custstatusFlg;
    @Column(name = "DEF_PB")
    private Character defPb;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EPB_ID", length = 32)
    private String epbId;
    @Column(name = "INDUSTRY_ID", length = 32)
    private String industryId;
    /**
     * createUserId, lastupdateUserId and userId are three separate fields. No setter touches the
     * others, so a caller that updates the record must set lastupdateUserId explicitly.
     */
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LEAD_ID", length = 32)
    private String leadId;
    @Column(name = "PARENT_CUST_ID", length = 32)
    private String parentCustId;
    @Column(name = "PARTIAL_DLY_FLG")
    private Character partialDlyFlg;
    @Column(name = "PAY_ID", length = 32)
    private String payId;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * suppId is declared at 16 characters, and suppliercatId at 32.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * remark allows up to 2000 characters, one of the widest text columns here after emailAddr.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * accId8 is declared apart from accId1 to accId7. Field order has no effect on mapping because
     * every field names its column explicitly.
     */
    @Column(name = "ACC_ID8", length = 64)
    private String accId8;
    @Column(name = "BANK_NAME", length = 256)
    private String bankName;
    /**
     * Both credit limits are BigDecimal and may be null when never set. Arithmetic such as
     * creditLimit.subtract(x) throws NullPointerException unless the caller checks first.
     */
    @Column(name = "CREDIT_LIMIT")
    private BigDecimal creditLimit;
    @Column(name = "CREDIT_LIMIT_CONT")
    private BigDecimal creditLimitCont;
    /**
     * defDiscChr (text) and defDiscNum (number) are stored independently. Nothing here derives one
     * from the other or keeps them in step.
     */
    @Column(name = "DEF_DISC_CHR", length = 256)
    private String defDiscChr;
    @Column(name = "DEF_DISC_NUM")
    private BigDecimal defDiscNum;
    /**
     * formRecKey and srcRecKey use BigInteger while recKey uses BigDecimal. Converting between
     * them needs toBigInteger or new BigDecimal(bigInteger).
     */
    @Column(name = "FORM_REC_KEY")
    private BigInteger formRecKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SUB_BANK_ID", length = 64)
    private String subBankId;
    @Column(name = "SUB_BANK_NAME", length = 256)
    private String subBankName;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    /**
     * timeStamp is a String of up to 64 characters, not a Date. Any ordering of two values depends
     * on their text format through String.compareTo, not on chronological comparison.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * accCloseDay is a BigDecimal, so it can hold fractional values. Calling intValueExact on 15.5
     * throws ArithmeticException, while intValue silently truncates it to 15.
     */
    @Column(name = "ACC_CLOSE_DAY")
    private BigDecimal accCloseDay;
    /**
     * address1 to address4 are each declared at 256 characters and are stored as separate lines.
     * Nothing joins or splits them.
     */
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    @Column(name = "BANK_ACC_NAME", length = 256)
    private String bankAccName;
    @Column(name = "CO_REG_NO", length = 128)
    private String coRegNo;
    /**
     * distRate and dlyRatio are BigDecimal. With equals, 0.5 and 0.50 differ, so compare them with
     * compareTo.
     */
    @Column(name = "DIST_RATE")
    private BigDecimal distRate;
    @Column(name = "DLY_RATIO")
    private BigDecimal dlyRatio;
    /**
     * emailAddr is the widest column here at 4000 characters. The bean stores one string and does
     * not split or validate it.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;
    @Column(name = "FAX", length = 256)
    private String fax;
    /**
     * nameLang is declared at 512 characters, the same as name, so a value that fits one fits the
     * other.
     */
    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;
    @Column(name = "PHONE", length = 256)
    private String phone;
    /**
     * ref1 to ref8 are declared at 512 characters except ref5, which is declared at 256.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF5", length = 256)
    private String ref5;
    @Column(name = "REF6", length = 512)
    private String ref6;
    @Column(name = "REF7", length = 512)
    private String ref7;
    @Column(name = "REF8", length = 512)
    private String ref8;
    @Column(name = "REVENUE")
    private BigDecimal revenue;
    @Column(name = "SMS_PHONE", length = 256)
    private String smsPhone;
    @Column(name = "TAX_REF", length = 32)
    private String taxRef;
    @Column(name = "TERM_GRACE_PERIOD")
    private BigDecimal termGracePeriod;
    /**
     * totalemployee is text, not a number. Comparing values as strings gives "9".compareTo("10") >
     * 0, so parse them before any numeric comparison.
     */
    @Column(name = "TOTALEMPLOYEE", length = 256)
    private String totalemployee;
    @Column(name = "URL_ADDR", length = 128)
    private String urlAddr;

    /**
     * The public no-arg constructor lets reflective tools create an empty instance and then fill
     * it through the setters. No field is initialised here.
     */
    public NcustmasView() {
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
     * Returns the stored Date itself. Calling setTime on the result changes this bean's docDate
     * too.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date reference. Later changes the caller makes to that object show
     * through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Returns null when the flag was never set. Assigning the result to a char unboxes it and
     * throws NullPointerException in that case.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccId1() {
        return accId1;
    }

    public void setAccId1(String accId1) {
        this.accId1 = accId1;
    }

    public String getAccId2() {
        return accId2;
    }

    public void setAccId2(String accId2) {
        this.accId2 = accId2;
    }

    public String getAccId3() {
        return accId3;
    }

    public void setAccId3(String accId3) {
        this.accId3 = accId3;
    }

    public String getAccId4() {
        return accId4;
    }

    public void setAccId4(String accId4) {
        this.accId4 = accId4;
    }

    public String getAccId5() {
        return accId5;
    }

    public void setAccId5(String accId5) {
        this.accId5 = accId5;
    }

    public String getAccId6() {
        return accId6;
    }

    public void setAccId6(String accId6) {
        this.accId6 = accId6;
    }

    public String getAccId7() {
        return accId7;
    }

    public void setAccId7(String accId7) {
        this.accId7 = accId7;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Character getConsignmentFlg() {
        return consignmentFlg;
    }

    public void setConsignmentFlg(Character consignmentFlg) {
        this.consignmentFlg = consignmentFlg;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
    }

    public Character getContGenInv() {
        return contGenInv;
    }

    public void setContGenInv(Character contGenInv) {
        this.contGenInv = contGenInv;
    }

    public Character getContStatment() {
        return contStatment;
    }

    public void setContStatment(Character contStatment) {
        this.contStatment = contStatment;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
    }

    public Character getCuststatusFlg() {
        return custstatusFlg;
    }

    public void setCuststatusFlg(Character custstatusFlg) {
        this.custstatusFlg = custstatusFlg;
    }

    public Character getDefPb() {
        return defPb;
    }

    public void setDefPb(Character defPb) {
        this.defPb = defPb;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEpbId() {
        return epbId;
    }

    public void setEpbId(String epbId) {
        this.epbId = epbId;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getParentCustId() {
        return parentCustId;
    }

    public void setParentCustId(String parentCustId) {
        this.parentCustId = parentCustId;
    }

    public Character getPartialDlyFlg() {
        return partialDlyFlg;
    }

    public void setPartialDlyFlg(Character partialDlyFlg) {
        this.partialDlyFlg = partialDlyFlg;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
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

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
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

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccId8() {
        return accId8;
    }

    public void setAccId8(String accId8) {
        this.accId8 = accId8;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * May return null. Callers doing arithmetic must treat an unset limit separately from
     * BigDecimal.ZERO.
     */
    public BigDecimal getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(BigDecimal creditLimit) {
        this.creditLimit = creditLimit;
    }

    public BigDecimal getCreditLimitCont() {
        return creditLimitCont;
    }

    public void setCreditLimitCont(BigDecimal creditLimitCont) {
        this.creditLimitCont = creditLimitCont;
    }

    public String getDefDiscChr() {
        return defDiscChr;
    }

    public void setDefDiscChr(String defDiscChr) {
        this.defDiscChr = defDiscChr;
    }

    public BigDecimal getDefDiscNum() {
        return defDiscNum;
    }

    public void setDefDiscNum(BigDecimal defDiscNum) {
        this.defDiscNum = defDiscNum;
    }

    public BigInteger getFormRecKey() {
        return formRecKey;
    }

    public void setFormRecKey(BigInteger formRecKey) {
        this.formRecKey = formRecKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    /**
     * createDate is a mutable Date shared by reference, the same way as docDate.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigDecimal getAccCloseDay() {
        return accCloseDay;
    }

    public void setAccCloseDay(BigDecimal accCloseDay) {
        this.accCloseDay = accCloseDay;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getBankAccName() {
        return bankAccName;
    }

    public void setBankAccName(String bankAccName) {
        this.bankAccName = bankAccName;
    }

    public String getCoRegNo() {
        return coRegNo;
    }

    public void setCoRegNo(String coRegNo) {
        this.coRegNo = coRegNo;
    }

    public BigDecimal getDistRate() {
        return distRate;
    }

    public void setDistRate(BigDecimal distRate) {
        this.distRate = distRate;
    }

    public BigDecimal getDlyRatio() {
        return dlyRatio;
    }

    public void setDlyRatio(BigDecimal dlyRatio) {
        this.dlyRatio = dlyRatio;
    }

    /**
     * Returns the whole stored text unchanged. Any separation into several addresses is left to
     * the caller.
     */
    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRef5() {
        return ref5;
    }

    public void setRef5(String ref5) {
        this.ref5 = ref5;
    }

    public String getRef6() {
        return ref6;
    }

    public void setRef6(String ref6) {
        this.ref6 = ref6;
    }

    public String getRef7() {
        return ref7;
    }

    public void setRef7(String ref7) {
        this.ref7 = ref7;
    }

    public String getRef8() {
        return ref8;
    }

    public void setRef8(String ref8) {
        this.ref8 = ref8;
    }

    public BigDecimal getRevenue() {
        return revenue;
    }

    public void setRevenue(BigDecimal revenue) {
        this.revenue = revenue;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public void setSmsPhone(String smsPhone) {
        this.smsPhone = smsPhone;
    }

    public String getTaxRef() {
        return taxRef;
    }

    public void setTaxRef(String taxRef) {
        this.taxRef = taxRef;
    }

    public BigDecimal getTermGracePeriod() {
        return termGracePeriod;
    }

    public void setTermGracePeriod(BigDecimal termGracePeriod) {
        this.termGracePeriod = termGracePeriod;
    }

    /**
     * Returns the raw text. Integer.parseInt on it throws NumberFormatException for null-free but
     * non-numeric values, and for null.
     */
    public String getTotalemployee() {
        return totalemployee;
    }

    public void setTotalemployee(String totalemployee) {
        this.totalemployee = totalemployee;
    }

    public String getUrlAddr() {
        return urlAddr;
    }

    /**
     * The last property. Like every other setter it accepts null, which clears the value.
     */
    public void setUrlAddr(String urlAddr) {
        this.urlAddr = urlAddr;
    }
}

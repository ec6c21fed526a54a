/*
 * Holds one customer record as a flat set of nullable fields, each tagged with @Column to give its
 * column name and, for text, a maximum length. Data enters only through the two constructors and
 * the setters, and leaves through the matching getters. None of them validate, convert, trim or
 * cross-check values, so every rule on content lies with the callers. No field depends on another
 * and no call order is needed. The class is Serializable with a fixed version id and holds no
 * state beyond these fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * Equality and hashing are inherited from Object, so two instances carrying the same recKey are
 * still different objects in a HashSet or as map keys. Every field uses a reference type
 * (BigDecimal, String, Character, Short or Date), so an unset field reads as null rather than a
 * primitive default.
 */
public class Customer implements Serializable {

    /**
     * Fixed at 1L so Java serialization accepts streams written by earlier builds of this class,
     * as long as the field changes are compatible. Changing the number makes older serialized
     * instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Numeric record key kept as a BigDecimal. Nothing in this class assigns it, so it stays null
     * unless the one-argument constructor or setRecKey supplies it.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Kept as text of up to 64 characters rather than as a date type, so no parsing or ordering by
     * time happens here; the value is stored exactly as passed.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * orgId declares length 8, as do currId and taxId; these are the narrowest text columns in
     * this class.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * BigDecimal with no range check, so a negative, zero or fractional value such as 31.5 is kept
     * unchanged.
     */
    @Column(name = "ACC_CLOSE_DAY")
    private BigDecimal accCloseDay;

    /**
     * Declared with length 32, while accId2 through accId8 declare 256; the setters enforce
     * neither limit.
     */
    @Column(name = "ACC_ID1", length = 32)
    private String accId1;

    @Column(name = "ACC_ID2", length = 256)
    private String accId2;

    @Column(name = "ACC_ID3", length = 256)
    private String accId3;

    @Column(name = "ACC_ID4", length = 256)
    private String accId4;

    @Column(name = "ACC_ID5", length = 256)
    private String accId5;

    @Column(name = "ACC_ID6", length = 256)
    private String accId6;

    @Column(name = "ACC_ID7", length = 256)
    private String accId7;

    @Column(name = "ACC_ID8", length = 256)
    private String accId8;

    /**
     * The address is split over four separate lines of up to 256 characters each, with the same
     * column names and lengths as in CustomerAddr.
     */
    @Column(name = "ADDRESS1", length = 256)
    private String address1;

    @Column(name = "ADDRESS2", length = 256)
    private String address2;

    @Column(name = "ADDRESS3", length = 256)
    private String address3;

    @Column(name = "ADDRESS4", length = 256)
    private String address4;

    @Column(name = "ATTACH")
    private Character attach;

    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;

    @Column(name = "BANK_ID", length = 16)
    private String bankId;

    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;

    /**
     * cat1Id through cat8Id each declare length 16, half the 32 used by most other id columns in
     * this class.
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

    /**
     * cityId, stateId, countryId and zoneId use the same column names and 32-character lengths as
     * in CustomerAddr, so the two classes can hold the same location values.
     */
    @Column(name = "CITY_ID", length = 32)
    private String cityId;

    @Column(name = "CLASS_ID", length = 32)
    private String classId;

    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;

    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;

    @Column(name = "CONT_ACC_ID", length = 32)
    private String contAccId;

    @Column(name = "CONT_GEN_INV")
    private Character contGenInv;

    @Column(name = "CONT_STATMENT")
    private Character contStatment;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    /**
     * Stored exactly as given, scale included: new BigDecimal("1000.50") keeps scale 2 and is
     * neither rounded nor checked for sign.
     */
    @Column(name = "CREDIT_LIMIT")
    private BigDecimal creditLimit;

    /**
     * Free text of up to 256 characters, separate from the numeric creditLimit; neither setter
     * updates the other.
     */
    @Column(name = "CREDIT_LIMIT_CONT", length = 256)
    private String creditLimitCont;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * Declares length 16, the same column name and length as custId in CustomerAddr.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;

    @Column(name = "CUSTOMERGROUP_ID", length = 32)
    private String customergroupId;

    /**
     * Text form beside the numeric defDiscNum; the two are set independently and never reconciled
     * here.
     */
    @Column(name = "DEF_DISC_CHR", length = 256)
    private String defDiscChr;

    @Column(name = "DEF_DISC_NUM")
    private BigDecimal defDiscNum;

    @Column(name = "DEF_PB")
    private Character defPb;

    /**
     * distRate and dlyRatio are BigDecimal values stored as given, with no range or scale check.
     */
    @Column(name = "DIST_RATE")
    private BigDecimal distRate;

    @Column(name = "DLY_RATIO")
    private BigDecimal dlyRatio;

    @Column(name = "ECUSER_ID", length = 32)
    private String ecuserId;

    @Column(name = "ECUSER_PWD", length = 256)
    private String ecuserPwd;

    /**
     * At 4000 characters this is the longest column declared in the class.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;

    @Column(name = "EMAIL_ADDR_ACC", length = 256)
    private String emailAddrAcc;

    @Column(name = "EPB_ID", length = 32)
    private String epbId;

    @Column(name = "FAX", length = 256)
    private String fax;

    /**
     * Flag held as a Character and set only by callers; nothing here derives it from any other
     * field.
     */
    @Column(name = "HAVE_TRANSACTIONS")
    private Character haveTransactions;

    @Column(name = "INDUSTRY_ID", length = 32)
    private String industryId;

    @Column(name = "LEAD_ID", length = 32)
    private String leadId;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;

    /**
     * Plain text of up to 32 characters; no reference to another Customer object is held, so
     * resolving the parent is left to callers.
     */
    @Column(name = "PARENT_CUST_ID", length = 32)
    private String parentCustId;

    @Column(name = "PARTIAL_DLY_FLG")
    private Character partialDlyFlg;

    @Column(name = "PAY_ID", length = 32)
    private String payId;

    @Column(name = "PHONE", length = 256)
    private String phone;

    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;

    @Column(name = "REF1", length = 512)
    private String ref1;

    @Column(name = "REMARK", length = 2000)
    private String remark;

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

    @Column(name = "SMS_PHONE", length = 256)
    private String smsPhone;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    /**
     * Also present in CustomerAddr, but the two are separate fields and nothing here keeps them in
     * step.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    @Column(name = "SUB_BANK_ID", length = 32)
    private String subBankId;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "TAX_FLG")
    private Character taxFlg;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    @Column(name = "TAX_REF", length = 32)
    private String taxRef;

    /**
     * A Short holds -32768 to 32767. An int argument needs a cast, as in
     * setTermGracePeriod((short) 30), because Java does not narrow and box an int to Short in a
     * method call.
     */
    @Column(name = "TERM_GRACE_PERIOD")
    private Short termGracePeriod;

    @Column(name = "TERM_ID", length = 32)
    private String termId;

    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;

    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;

    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;

    @Column(name = "TYPE", length = 32)
    private String type;

    @Column(name = "VIP_ID", length = 32)
    private String vipId;

    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * lastupdate and createDate use java.util.Date, unlike the String timeStamp, so each carries
     * an instant to the millisecond.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    /**
     * Up to 128 characters, a width no other column in this class uses.
     */
    @Column(name = "CO_REG_NO", length = 128)
    private String coRegNo;

    @Column(name = "BANK_NAME", length = 256)
    private String bankName;

    @Column(name = "SUB_BANK_NAME", length = 256)
    private String subBankName;

    /**
     * Leaves every field null, recKey included.
     */
    public Customer() {
    }

    /**
     * Sets only recKey; every other field starts null.
     */
    public Customer(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Replaces the key with no check, so null or a value already held by another instance is
     * accepted.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getAccCloseDay() {
        return accCloseDay;
    }

    public void setAccCloseDay(BigDecimal accCloseDay) {
        this.accCloseDay = accCloseDay;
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

    public String getAccId8() {
        return accId8;
    }

    public void setAccId8(String accId8) {
        this.accId8 = accId8;
    }

    /**
     * Each address line is read on its own; no method here joins the four lines.
     */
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

    /**
     * May return null; assigning the result to a primitive char, as in char c = getAttach(), then
     * throws NullPointerException on unboxing.
     */
    public Character getAttach() {
        return attach;
    }

    public void setAttach(Character attach) {
        this.attach = attach;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    public BigDecimal getCreditLimit() {
        return creditLimit;
    }

    /**
     * A null argument clears the limit; no default value is substituted.
     */
    public void setCreditLimit(BigDecimal creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getCreditLimitCont() {
        return creditLimitCont;
    }

    public void setCreditLimitCont(String creditLimitCont) {
        this.creditLimitCont = creditLimitCont;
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

    public Character getDefPb() {
        return defPb;
    }

    public void setDefPb(Character defPb) {
        this.defPb = defPb;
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

    public String getEcuserId() {
        return ecuserId;
    }

    public void setEcuserId(String ecuserId) {
        this.ecuserId = ecuserId;
    }

    public String getEcuserPwd() {
        return ecuserPwd;
    }

    public void setEcuserPwd(String ecuserPwd) {
        this.ecuserPwd = ecuserPwd;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    /**
     * Accepts any text; a value longer than the declared 4000 characters is not rejected here.
     */
    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getEmailAddrAcc() {
        return emailAddrAcc;
    }

    public void setEmailAddrAcc(String emailAddrAcc) {
        this.emailAddrAcc = emailAddrAcc;
    }

    public String getEpbId() {
        return epbId;
    }

    public void setEpbId(String epbId) {
        this.epbId = epbId;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public Character getHaveTransactions() {
        return haveTransactions;
    }

    public void setHaveTransactions(Character haveTransactions) {
        this.haveTransactions = haveTransactions;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getName() {
        return name;
    }

    /**
     * Leaves nameLang untouched; the two names are set independently.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getSmsPhone() {
        return smsPhone;
    }

    /**
     * Separate from phone; setting one leaves the other unchanged.
     */
    public void setSmsPhone(String smsPhone) {
        this.smsPhone = smsPhone;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSubBankId() {
        return subBankId;
    }

    public void setSubBankId(String subBankId) {
        this.subBankId = subBankId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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

    public String getTaxRef() {
        return taxRef;
    }

    public void setTaxRef(String taxRef) {
        this.taxRef = taxRef;
    }

    /**
     * Returns null when unset, so unboxing the result into a short throws NullPointerException.
     */
    public Short getTermGracePeriod() {
        return termGracePeriod;
    }

    public void setTermGracePeriod(Short termGracePeriod) {
        this.termGracePeriod = termGracePeriod;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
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

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    /**
     * Not tied to setLastupdate, so the user id and the update time change only when each setter
     * is called.
     */
    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Returns the stored Date object itself, so a caller that modifies it also changes this
     * record.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes to that object show up
     * here.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Nothing here fills this field or lastupdate automatically; both stay null until a caller
     * sets them.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCoRegNo() {
        return coRegNo;
    }

    public void setCoRegNo(String coRegNo) {
        this.coRegNo = coRegNo;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * bankName and subBankName are stored apart from bankId and subBankId; no setter keeps a name
     * in step with its id.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }
}
